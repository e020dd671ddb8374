/*
 * Marks or unmarks the first video item in a detail page as the autoplay target. Article pages use
 * contentVo, and question pages use questionContents.linkAndVideoVos. Only the first VideoVO or
 * MiniVideoVO is touched, and later videos keep their state. A null page, a null question block or
 * a null or empty list returns without any change.
 */
package com.ralrarix.motorfans.modules.video;

import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.detail.voImpl.ArticleDetailVO2;
import com.ralrarix.motorfans.modules.global.vh.detailSet.VideoVO;
import com.ralrarix.motorfans.modules.global.vh.video.MiniVideoVO;
import com.ralrarix.motorfans.modules.qa.detail.bean.QuestionPageWholeVO;
import com.ralrarix.motorfans.util.Check;

public class DetailPageAutoPlayVideoPlugin {
    /**
     * The priority is applied only when the first video is a VideoVO. A MiniVideoVO receives only
     * the target flag.
     */
    public static void findFirstVideoAndSetPlay(ArticleDetailVO2 voGroup,int priority){
        if (voGroup == null ){
            return;
        }

        if (Check.isListNullOrEmpty(voGroup.contentVo)){
            return;
        }

        // The loop stops at the first video of either type. For example, with [text, MiniVideoVO,
        // VideoVO] only the MiniVideoVO is flagged.
        for (ContentBean it : voGroup.contentVo) {
            if (it instanceof VideoVO){
                ((VideoVO) it).setPlayTarget(true);
                ((VideoVO) it).setPriority(priority);
                break;
            }else if (it instanceof MiniVideoVO){
                ((MiniVideoVO) it).setPlayTarget(true);
                break;
            }
        }
    }

    /**
     * This finds the same first item as the play version, so calling it on the same page clears
     * that item's target flag.
     */
    public static void findFirstVideoAndSetNotPlay(ArticleDetailVO2 voGroup,int priority){
        if (voGroup == null ){
            return;
        }

        if (Check.isListNullOrEmpty(voGroup.contentVo)){
            return;
        }

        for (ContentBean it : voGroup.contentVo) {
            if (it instanceof VideoVO){
                ((VideoVO) it).setPlayTarget(false);
                ((VideoVO) it).setPriority(priority);
                break;
            }else if (it instanceof MiniVideoVO){
                ((MiniVideoVO) it).setPlayTarget(false);
                break;
            }
        }
    }

    private static boolean isVideo(ContentBean it){
        return it instanceof VideoVO || it instanceof MiniVideoVO;
    }

    /**
     * The question-page version sets no priority when it marks a VideoVO.
     */
    public static void findFirstVideoAndSetPlay(  QuestionPageWholeVO voGroup) {
        if (voGroup == null ){
            return;
        }

        if (voGroup.questionContents == null){
            return;
        }
        if (Check.isListNullOrEmpty(voGroup.questionContents.linkAndVideoVos)){
            return;
        }

        for (ContentBean it : voGroup.questionContents.linkAndVideoVos) {
            if (it instanceof VideoVO){
                VideoVO c = (VideoVO) it;
                c.setPlayTarget(true);
                break;
            }else if (it instanceof MiniVideoVO){
                ((MiniVideoVO) it).setPlayTarget(true);
                break;
            }
        }
    }

    public static void findFirstVideoAndSetNotPlay( QuestionPageWholeVO voGroup) {
        if (voGroup == null ){
            return;
        }
        if (voGroup.questionContents == null){
            return;
        }

        if (Check.isListNullOrEmpty(voGroup.questionContents.linkAndVideoVos)){
            return;
        }

        // On question pages, unmarking a VideoVO also resets its priority to 0.
        for (ContentBean it : voGroup.questionContents.linkAndVideoVos) {
            if (it instanceof VideoVO){
                ((VideoVO) it).setPlayTarget(false);
                ((VideoVO) it).setPriority(0);
                break;
            }else if (it instanceof MiniVideoVO){
                ((MiniVideoVO) it).setPlayTarget(false);
                break;
            }
        }
    }
}
