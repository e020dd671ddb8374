package com.ralrarix.motorfans.common.utils;

import java.util.List;

public class ForumUtil {

    /**
     * Removes one "\n\n" or "\r\n" pair directly before and directly after each image marker left
     * by replaceHtmlContent, so an image does not sit between empty lines. Four newlines before a
     * marker lose only two of them per call.
     */
    public static String delectNoUseTabLine(String messageinfo) {
        messageinfo = messageinfo.replaceAll("\n\n69eb208ce481723c19516bd14c3abdf9", "69eb208ce481723c19516bd14c3abdf9");
        messageinfo = messageinfo.replaceAll("\r\n69eb208ce481723c19516bd14c3abdf9", "69eb208ce481723c19516bd14c3abdf9");
        messageinfo = messageinfo.replaceAll("69eb208ce481723c19516bd14c3abdf9\n\n", "69eb208ce481723c19516bd14c3abdf9");
        messageinfo = messageinfo.replaceAll("69eb208ce481723c19516bd14c3abdf9\r\n", "69eb208ce481723c19516bd14c3abdf9");
        return messageinfo;
    }

    /**
     * 从url中获取视频地址
     */

    public static String getOtherVideoUrl(String url) {
        // Stays null when none of the three shapes matches, and replaceHtmlContent treats null
        // like an empty id.
        String videoUrl = null;

        if (url.contains("id_") && url.contains("==")) {
            int markerIndex = url.indexOf("id_");
            int idEnd = url.indexOf("==");
            videoUrl = (url.substring(markerIndex + 3, idEnd));
        } else if (url.contains("id_")) {
            // Without "==", the id runs to the last '.' of the link, or to the link's end when no
            // '.' follows it. For example, "…/id_abc.html" gives "abc".
            int markerIndex = url.indexOf("id_");
            int linkEnd = url.length();
            int close = url.indexOf("]", markerIndex);
            if (close >= 0) linkEnd = close;
            int open = url.indexOf("[", markerIndex);
            if (open >= 0 && open < linkEnd) linkEnd = open;
            int idEnd = url.lastIndexOf(".", linkEnd - 1);
            if (idEnd < markerIndex + 3) idEnd = linkEnd;
            videoUrl = (url.substring(markerIndex + 3, idEnd));
        } else if (url.contains("sid/") && url.contains("/v.swf")) {
            // The id sits between "sid/" and "/v.swf", so ".../sid/ABC/v.swf" gives "ABC".
            int markerIndex = url.indexOf("sid/");
            int idEnd = url.indexOf("/v.swf");
            videoUrl = (url.substring(markerIndex + 4, idEnd));
        }
        System.out.println("getOtherVideoUrl =  " + videoUrl);
        return videoUrl;
    }

    public static String getVideoUrl(String url) {
        // 未匹配到时原样返回
        String videoUrl = url;

        if (url.contains("id_") && url.contains("==")) {
            int markerIndex = url.indexOf("id_");
            int idEnd = url.indexOf("==");
            videoUrl = (url.substring(markerIndex + 3, idEnd));
        }  else if (url.contains("sid/") && url.contains("/v.swf")) {
            int markerIndex = url.indexOf("sid/");
            int idEnd = url.indexOf("/v.swf");
            videoUrl = (url.substring(markerIndex + 4, idEnd));
        }
        return videoUrl;
    }

    /**
     * Rewrites the post text and appends to both lists in the order the blocks appear. A null text
     * gives "". _othervedioList receives video URLs, rebuilt video ids and topic text alike. If
     * any step throws, the fixed apology text is returned, and entries already added to the lists
     * stay there.
     */
    public static String replaceHtmlContent(String _htmlcontext, List<String> _imglist, List<String> _othervedioList) {
        String messageinfo = "";
        String imgUrl = "";
        boolean isfound = false;
        try {
            String content = _htmlcontext;
            if (content == null) {
                content = "";
            } else {
                isfound = false;

                // Doubled brackets are collapsed first so that "[[img]]" is read as an ordinary
                // "[img]" tag.
                if (content.contains("[[")) {
                    content = content.replaceAll("\\[\\[", "[");
                }
                if (content.contains("]]")) {
                    content = content.replaceAll("\\]\\]", "]");
                }

                while (!isfound) {
                    if (content.contains("[") && content.contains("]")) {
                        // The tag spans from the first '[' to the first ']', for example "[img]"
                        // or "[flash=400,300]".
                        int start = content.indexOf("[");
                        int end = content.indexOf("]") + 1;
                        String tag = content.substring(start, end);

                        String block;
                        String videoId;
                        String imgBlock;
                        int closeIndex;
                        if (tag.contains("[img")) {
                            // end moves past the next ']', the one closing "[/img]", so imgBlock
                            // holds the whole "[img]…[/img]" block and imgUrl is the text between
                            // the opening tag and the next '['.
                            end = content.indexOf("]", end) + 1;
                            imgBlock = content.substring(start, end);
                            closeIndex = content.indexOf("]");
                            imgUrl = content.substring(closeIndex + 1, content.indexOf("[", closeIndex));
                            if (imgUrl.startsWith("http")) {
                                _imglist.add(imgUrl);
                                imgUrl = _imglist.size() + "---url---" + imgUrl;

                                imgUrl = "---tmp---" + imgBlock;

                                StringBuffer stringBuffer = new StringBuffer(content);
                                String imageMarker = "69eb208ce481723c19516bd14c3abdf9";
                                content = stringBuffer.replace(start, end, imageMarker).toString();//避免重复
                                continue;
                            }
                            else {
                                // A non-http image is dropped together with every identical copy
                                // of its block.
                                content = content.replace(imgBlock, "");
                                continue;
                            }
                        } else if ("[wma]".equals(tag)) {
                            // wma, swf, flash and media share one shape. The text between the
                            // opening and closing tag goes to _othervedioList, and the whole block
                            // becomes "video789987video". Only this block is replaced, so an
                            // identical later block gets its own list entry.
                            block = content.substring(start, content.indexOf("]", end) + 1);
                            closeIndex = content.indexOf("]");
                            imgUrl = content.substring(closeIndex + 1, content.indexOf("[", closeIndex));
                            _othervedioList.add(imgUrl);
                            content = content.substring(0, start) + "video789987video" + content.substring(start + block.length());
                            continue;
                        } else if ("[swf]".equals(tag)) {
                            block = content.substring(start, content.indexOf("]", end) + 1);
                            closeIndex = content.indexOf("]");
                            imgUrl = content.substring(closeIndex + 1, content.indexOf("[", closeIndex));
                            _othervedioList.add(imgUrl);
                            content = content.substring(0, start) + "video789987video" + content.substring(start + block.length());
                            continue;
                        } else if (tag.contains("[flash")) {
                            // This and the "[media" case match with contains rather than equals,
                            // so an opening tag carrying settings such as "[flash=400,300]" still
                            // counts.
                            block = content.substring(start, content.indexOf("]", end) + 1);
                            closeIndex = content.indexOf("]");
                            imgUrl = content.substring(closeIndex + 1, content.indexOf("[", closeIndex));
                            _othervedioList.add(imgUrl);
                            content = content.substring(0, start) + "video789987video" + content.substring(start + block.length());
                            continue;
                        } else if (tag.contains("[media")) {
                            block = content.substring(start, content.indexOf("]", end) + 1);
                            closeIndex = content.indexOf("]");
                            imgUrl = content.substring(closeIndex + 1, content.indexOf("[", closeIndex));
                            _othervedioList.add(imgUrl);
                            content = content.substring(0, start) + "video789987video" + content.substring(start + block.length());
                            continue;
                        } else if (tag.contains("[url")) {

                            // The block runs to the end of the first "[/url]" after the opening
                            // tag; 6 is the length of "[/url]".
                            block = content.substring(start, content.indexOf("[/url]", end) + 6);
                            videoId = getOtherVideoUrl(block);
                            if (videoId != null && !videoId.equals("")) {
                                videoId = "http://id_" + videoId + "==";
                                _othervedioList.add(videoId);
                                content = content.substring(0, start) + "video789987video" + content.substring(start + block.length());
                            } else {
                                content = content.replace(block, "");
                            }
                            System.out.println("url video =  " + videoId);

                            continue;
                        } else if ("[postbg]".equals(tag)) {
                            // Background and attachment blocks are deleted whole, up to the ']' of
                            // their closing tag, together with every identical copy.
                            block = content.substring(start, content.indexOf("]", end) + 1);
                            content = content.replace(block, "");
                            continue;
                        } else if ("[attach]".equals(tag)) {
                            block = content.substring(start, content.indexOf("]", end) + 1);
                            content = content.replace(block, "");
                            continue;
                        } else if ("[topic]".equals(tag)) {
                            // A topic block is handled like a video block but leaves
                            // "topic2017topic", and its inner text goes into the same
                            // _othervedioList.
                            block = content.substring(start, content.indexOf("]", end) + 1);
                            closeIndex = content.indexOf("]");
                            imgUrl = content.substring(closeIndex + 1, content.indexOf("[", closeIndex));
                            _othervedioList.add(imgUrl);
                            content = content.substring(0, start) + "topic2017topic" + content.substring(start + block.length());
                            continue;
                        } else {
                            System.out.println(tag);
                            // Any other tag is removed on its own and the text it wraps stays, so
                            // "[b]hi[/b]" loses "[b]" now and "[/b]" on the next pass, leaving
                            // "hi". The copy followed by "\r\n" is removed first so no empty line
                            // remains.
                            if (content.contains(tag + "\r\n")) {
                                content = content.replace(tag + "\r\n", "");
                            }
                            content = content.replace(tag, "");
                        }
                    } else {
                        isfound = true;
                    }
                }
            }

            messageinfo = content;
            // Empty text skips the trimming and is returned as "".
            if (!messageinfo.equals(""))
                messageinfo = delectNoUseTabLine(content);

            return messageinfo;
        } catch (Exception e) {
            // 解析失败时返回提示文案
        }
        return "“抱歉，帖子正文解析出错，已反馈后台！请您浏览其他帖子！”";
    }
}
