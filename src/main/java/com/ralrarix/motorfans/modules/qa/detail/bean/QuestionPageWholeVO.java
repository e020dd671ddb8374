/*
 * Turns a QuestionDetailDTO into the view models of a question page: an optional cover, an
 * optional title, an author info card and grouped contents. newInstance builds the first three
 * directly. It then merges the content and link lists and hands them to transform, or to
 * transformUseMiniVideo when mini videos are wanted. Both transformers walk the items in order and
 * sort them by their type string into one joined text card, one image set and an ordered list of
 * link and video models.
 */
package com.ralrarix.motorfans.modules.qa.detail.bean;

import android.text.TextUtils;

import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.detail.voImpl.CoverVoImpl;
import com.ralrarix.motorfans.modules.detail.voImpl.LinkVoImpl;
import com.ralrarix.motorfans.modules.detail.voImpl.MiniVideoVOImpl;
import com.ralrarix.motorfans.modules.detail.voImpl.VideoVoImpl;
import com.ralrarix.motorfans.util.Transformation;

import java.util.ArrayList;
import java.util.List;

public class QuestionPageWholeVO {
    /**
     * Fields that newInstance leaves unset stay null, so consumers must check each one before use.
     */
    public CoverVoImpl coverVo;
    public QuestionTitleVOImpl  titleVo;
    public QuestionDetailInfoVOImpl infoVO;
    public QuestionContents questionContents;

    /**
     * Private, so instances come only from newInstance.
     */
    private QuestionPageWholeVO() {
    }

    public static QuestionPageWholeVO newInstance(QuestionDetailDTO data, boolean useMiniVideo) {
        QuestionPageWholeVO result = new QuestionPageWholeVO();

        // A null DTO yields an instance whose four fields are all null.
        if (null == data) return result;

        if (!TextUtils.isEmpty(data.getCover())) result.coverVo = new CoverVoImpl(data.getCover());
        if (!TextUtils.isEmpty(data.getTitle())) result.titleVo = new QuestionTitleVOImpl(data.getTitle());
        // Created for every non-null DTO, even when its author data is empty.
        result.infoVO = new QuestionDetailInfoVOImpl(data.getAutherImg(), data.getAuther(), data.getAutherId(),
            data.getViewCnt(), data.getGender(),data.getDateline(),data.getUpdateTime());

        List<ContentBean> list = new ArrayList<>();
        // Links are appended only when content is non-null. If content is null, questionContents
        // stays null and the links are ignored.
        if (data.getContent() != null) {
            list.addAll(data.getContent());
            if (data.getLink() != null) list.addAll(data.getLink());

            if (!useMiniVideo) result.questionContents = transform(list);
            else result.questionContents = transformUseMiniVideo(list);
        }


        return result;
    }

    public static QuestionPageWholeVO newInstance(QuestionDetailDTO data) {
        return newInstance(data, false);
    }

    /**
     * Holds the transformer output. textVo is null when no text was collected, imageSetVO is
     * always set but may be empty, and linkAndVideoVos is a non-null list in input order.
     */
    public static class QuestionContents {
        public PlainTextVOImpl textVo;
        public ImageSetVOImpl  imageSetVO;
        public List<ContentBean> linkAndVideoVos;
    }

    public static QuestionContents transform(List<? extends ContentBean> list, boolean ignored) {
        QuestionContents result = new QuestionContents();
        PlainTextVOImpl textVo = new PlainTextVOImpl();
        // Starting from the empty string lets the emptiness test below tell the first text piece
        // from later ones.
        textVo.content = "";
        ImageSetVOImpl imageSetVO = new ImageSetVOImpl();
        result.textVo = textVo;
        result.imageSetVO = imageSetVO;

        result.linkAndVideoVos = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            ContentBean contentBean = list.get(i);

            // Each item's type must be non-null, because a switch on a null String throws
            // NullPointerException. Types without a case are skipped.
            switch (contentBean.type) {
                case "1":
                    if (!TextUtils.isEmpty(contentBean.content)) {
                        // Plain and rich text grow together, joined by CRLF. For example, items
                        // with contents "a", "" and "b" give "a\r\nb", because the empty item is
                        // skipped.
                        if (!TextUtils.isEmpty(result.textVo.content)) {
                            result.textVo.content += "\r\n" + contentBean.content;
                            // The rich form of each piece comes from Transformation.getFinalTopic,
                            // using the application context and the item's shortTopicList.
                            result.textVo.richContent = TextUtils.concat(result.textVo.richContent,
                                "\r\n", Transformation.getFinalTopic(MyApplication.getInstance(),
                                contentBean.content, contentBean.shortTopicList));
                        } else {
                            result.textVo.content = contentBean.content;
                            result.textVo.richContent = Transformation.getFinalTopic(MyApplication.getInstance(),
                                contentBean.content, contentBean.shortTopicList);
                        }
                    }
                    break;
                case "2":
                    // The presence test is on img, but the entries added come from the images
                    // list.
                    if (!TextUtils.isEmpty(contentBean.img)){
                        result.imageSetVO.addEntities(contentBean.images);
                    }
                    break;
                case "5":
                    if (!TextUtils.isEmpty(contentBean.content)) {
                        LinkVoImpl linkVo = new LinkVoImpl(contentBean);
                        result.linkAndVideoVos.add(linkVo);
                    }
                    break;
                case "6":
                    // Items of type 6 and 7 are kept only when duration is non-empty. Type 7 also
                    // copies content into the video model.
                    if (!TextUtils.isEmpty(contentBean.duration)) {
                        VideoVoImpl videoVo = new VideoVoImpl();
                        videoVo.img = contentBean.img;
                        videoVo.duration = contentBean.duration;
                        videoVo.id = contentBean.id;
                        videoVo.link = contentBean.link;
                        result.linkAndVideoVos.add(videoVo);
                    }
                    break;
                case "7":
                    if (!TextUtils.isEmpty(contentBean.duration)) {
                        VideoVoImpl videoVo = new VideoVoImpl();
                        videoVo.img = contentBean.img;
                        videoVo.content = contentBean.content;
                        videoVo.duration = contentBean.duration;
                        videoVo.id = contentBean.id;
                        videoVo.link = contentBean.link;
                        result.linkAndVideoVos.add(videoVo);
                    }
                    break;
                default:
                    break;
            }
        }

        // Drops the text card when no type 1 item had content, so consumers can test textVo for
        // null.
        if (TextUtils.isEmpty(result.textVo.getPlainText())) result.textVo = null;

        return result;
    }

    /**
     * Handles types 1, 2 and 5 the same way transform does; only types 6 and 7 are treated
     * differently.
     */
    public static QuestionContents transformUseMiniVideo(List<? extends ContentBean> list, boolean ignored) {
        QuestionContents result = new QuestionContents();
        PlainTextVOImpl textVo = new PlainTextVOImpl();
        textVo.content = "";
        ImageSetVOImpl imageSetVO = new ImageSetVOImpl();
        result.textVo = textVo;
        result.imageSetVO = imageSetVO;

        result.linkAndVideoVos = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            ContentBean contentBean = list.get(i);

            switch (contentBean.type) {
                case "1":
                    if (!TextUtils.isEmpty(contentBean.content)) {
                        if (!TextUtils.isEmpty(result.textVo.content)) {
                            result.textVo.content += "\r\n" + contentBean.content;
                            result.textVo.richContent = TextUtils.concat(result.textVo.richContent,
                                "\r\n", Transformation.getFinalTopic(MyApplication.getInstance(),
                                contentBean.content, contentBean.shortTopicList));
                        } else {
                            result.textVo.content = contentBean.content;
                            result.textVo.richContent = Transformation.getFinalTopic(MyApplication.getInstance(),
                                contentBean.content, contentBean.shortTopicList);
                        }
                    }
                    break;
                case "2":
                    if (!TextUtils.isEmpty(contentBean.img)){
                        result.imageSetVO.addEntities(contentBean.images);
                    }
                    break;
                case "5":
                    if (!TextUtils.isEmpty(contentBean.content)) {
                        LinkVoImpl linkVo = new LinkVoImpl(contentBean);
                        result.linkAndVideoVos.add(linkVo);
                    }
                    break;
                case "6":
                case "7":
                    // Here both video types need a non-empty duration and a non-empty link.
                    // MiniVideoVOImpl.createMiniVideoBean builds the model from the whole item.
                    if (!TextUtils.isEmpty(contentBean.duration)&&!TextUtils.isEmpty(contentBean.link)) {
                        result.linkAndVideoVos.add(MiniVideoVOImpl.createMiniVideoBean(contentBean));
                    }
                    break;

                default:

                    break;
            }
        }

        if (TextUtils.isEmpty(result.textVo.getPlainText())) result.textVo = null;

        return result;
    }

    /**
     * newInstance calls the single-argument overloads of both transformers.
     */
    public static QuestionContents transformUseMiniVideo(List<? extends ContentBean> list) {
        return transformUseMiniVideo(list, true);
    }

    public static QuestionContents transform(List<? extends ContentBean> list) {
        return transform(list, true);
    }

}
