package com.ralrarix.motorfans.modules.detail.voImpl;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.entity.base.VodInfoEntity;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.global.vh.video.MiniVideoVO;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.ImageUtil;
import com.ralrarix.mtvideo.res.StringUrlRes;
import com.ralrarix.mtvideo.res.VideoRes;
import com.zenderen.android.util.CommonUtil;

/**
 * A video inside a content (types "6"/"7") played in the list by a MiniVideoView: its play link,
 * cover, duration (seconds) and id come from the content bean; it keeps how far it was played and
 * whether it is the one to play. A cover wider than tall marks a wide video (landscape card).
 */
public class MiniVideoVOImpl extends ContentBean implements MiniVideoVO, DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {

    /** Home-button orientation of the recording (1: home down, i.e. shown unrotated). */
    private static final int ORIENTATION_HOME_DOWN = 1;

    private int playbackSeconds;
    private boolean playTarget;
    private boolean needResumeWhenAttach;
    private Boolean wideInPortrait;

    public static MiniVideoVOImpl createMiniVideoBean(ContentBean bean) {
        MiniVideoVOImpl vo = new MiniVideoVOImpl();
        vo.id = bean.id;
        vo.type = bean.type;
        vo.content = bean.content;
        vo.contentDesc = bean.contentDesc;
        vo.img = bean.img;
        vo.images = bean.images;
        vo.link = bean.link;
        vo.duration = bean.duration;
        vo.relationType = bean.relationType;
        vo.relatedId = bean.relatedId;
        return vo;
    }

    /** Whether the video is wider than tall (judged by its cover), so it shows in the landscape card. */
    public boolean isWideVideoInPortrait() {
        if (wideInPortrait == null) {
            int[] size = ImageUtil.getMomentImgSize(getCoverPath());
            wideInPortrait = size[0] >= size[1];
        }
        return wideInPortrait;
    }

    @Override
    public VideoRes getVideoRes() {
        return new StringUrlRes(link);
    }

    @Override
    public int getOrientation() {
        return ORIENTATION_HOME_DOWN;
    }

    @Override
    public String getCoverPath() {
        return Check.isListNullOrEmpty(images) ? img : images.get(0).imgUrl;
    }

    @Override
    public String getVideoFileId() {
        return id;
    }

    @Override
    public int getVideoDuration() {
        return CommonUtil.toInt(duration);
    }

    @Override
    public int getPlaybackSeconds() {
        return playbackSeconds;
    }

    @Override
    public void setPlaybackSeconds(int playbackSeconds) {
        this.playbackSeconds = playbackSeconds;
    }

    @Override
    public boolean isPlayTarget() {
        return playTarget;
    }

    @Override
    public void setPlayTarget(boolean playTarget) {
        this.playTarget = playTarget;
    }

    @Override
    public boolean isNeedResumeWhenAttach() {
        return needResumeWhenAttach;
    }

    @Override
    public void setNeedResumeWhenAttach(boolean needResumeWhenAttach) {
        this.needResumeWhenAttach = needResumeWhenAttach;
    }

    /** The clip as the mini-video list plays it. */
    @Override
    public VodInfoEntity createVodInfoEntity() {
        VodInfoEntity entity = new VodInfoEntity();
        entity.id = CommonUtil.toInt(id);
        entity.link = link;
        entity.duration = duration;
        entity.images = images;
        return entity;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> viewHolder) {
        viewHolder.setData(this);
    }
}
