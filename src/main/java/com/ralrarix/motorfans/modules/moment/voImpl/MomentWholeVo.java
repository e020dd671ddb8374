/*
 * Deprecated aggregate of one moment's parts: user, content, images, link, circles, location,
 * video, reply list, motor model info and score. Builder fills the parts and the shared item
 * fields, and the title is taken from the content text at build time. updatePraise and
 * updateFollow change the held reply-list and user objects in place, so anything reading those
 * same objects sees the new values.
 */
package com.ralrarix.motorfans.modules.moment.voImpl;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.moment.vh.MomentItemVO2;
import com.ralrarix.motorfans.modules.moment.vh.MomentScoreVO2;

import osp.leobert.android.pandora.rv.DataSet;

@Deprecated
public class MomentWholeVo extends BaseItemVo implements MomentItemVO2 {

    /**
     * Package-private and nullable. A part not given to the builder stays null.
     */
    UserVoImpl userVo;
    MomentMotorModelInfoVO2Impl motorModelInfoVo;
    MomentScoreVO2.Impl momentScoreVo;
    ContentVoImpl contentVo;
    ImageVoImpl imageVo;
    LinkVoImpl linkVo;
    CirclerFromVoImpl circlerFromVo;
    LocationVoImpl locationVo;
    VideoVoImpl videoVo;
    ReplyListVoImpl replyListVo;



    /**
     * The title copies contentVo.content once, so later changes to the content object do not
     * update it. Without a content part, the title is "".
     */
    private MomentWholeVo(Builder builder) {
        setUserVo(builder.userVo);
        setContentVo(builder.contentVo);
        setImageVo(builder.imageVo);
        setLinkVo(builder.linkVo);
        setCirclerFromVo(builder.circlerFromVo);
        setLocationVo(builder.locationVo);
        setVideoVo(builder.videoVo);
        setReplyListVo(builder.replyListVo);
        setDigest(builder.digest);
        setLastScore(builder.lastScore);
        setId(builder.id);
        setType(builder.type);
        setTitle(builder.contentVo == null ? "" : builder.contentVo.content);
        setParadigm(builder.paradigm);
        setMomentScoreVo(builder.momentScoreVo);
        setMotorModelInfoVo(builder.motorModelInfoVo);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public UserVoImpl getUserVo() {
        return userVo;
    }

    public MomentMotorModelInfoVO2Impl getMotorModelInfoVo() {
        return this.motorModelInfoVo;
    }

    public MomentScoreVO2.Impl getMomentScoreVo() {
        return momentScoreVo;
    }


    public void setMotorModelInfoVo(MomentMotorModelInfoVO2Impl motorModelInfoVo) {
        this.motorModelInfoVo = motorModelInfoVo;
    }

    public void setMomentScoreVo(MomentScoreVO2.Impl momentScoreVo) {
        this.momentScoreVo = momentScoreVo;
    }

    public void setUserVo(UserVoImpl userVo) {
        this.userVo = userVo;
    }

    public ContentVoImpl getContentVo() {
        return contentVo;
    }

    public void setContentVo(ContentVoImpl contentVo) {
        this.contentVo = contentVo;
    }

    public ImageVoImpl getImageVo() {
        return imageVo;
    }

    public void setImageVo(ImageVoImpl imageVo) {
        this.imageVo = imageVo;
    }

    public LinkVoImpl getLinkVo() {
        return linkVo;
    }

    public void setLinkVo(LinkVoImpl linkVo) {
        this.linkVo = linkVo;
    }

    public CirclerFromVoImpl getCirclerFromVo() {
        return circlerFromVo;
    }

    public void setCirclerFromVo(CirclerFromVoImpl circlerFromVo) {
        this.circlerFromVo = circlerFromVo;
    }

    public LocationVoImpl getLocationVo() {
        return locationVo;
    }

    public void setLocationVo(LocationVoImpl locationVo) {
        this.locationVo = locationVo;
    }

    public VideoVoImpl getVideoVo() {
        return videoVo;
    }

    public void setVideoVo(VideoVoImpl videoVo) {
        this.videoVo = videoVo;
    }

    public ReplyListVoImpl getReplyListVo() {
        return replyListVo;
    }

    public void setReplyListVo(ReplyListVoImpl replyListVo) {
        this.replyListVo = replyListVo;
    }



    @Override
    public void setDigest(int digest) {
        this.digest = digest;
    }

    @Override
    public int getDigest() {
        return digest;
    }

    /**
     * Does nothing without a reply list. A state of 1 adds one to praisecnt, and any other state
     * subtracts one. For example, a count of 5 becomes 6 with state 1, or 4 with state 0.
     */
    @Override
    public void updatePraise(int state) {
        if (this.replyListVo == null) return;
        replyListVo.praise = state;
        if (state == 1) {
            replyListVo.praisecnt++;
        } else {
            replyListVo.praisecnt--;
        }

    }

    /**
     * Needs a user part: unlike updatePraise, there is no null check, so a missing userVo throws
     * NullPointerException.
     */
    @Override
    public void updateFollow(int followType) {
        this.getUserVo().followType = followType;
    }


    @Override
    public boolean paradigm() {
        return paradigm;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }

    /**
     * Returns this object itself, so callers that hold only the MomentItemVO2 interface can reach
     * the concrete parts.
     */
    @Override
    public MomentWholeVo getMomentWholeVo() {
        return this;
    }

    /**
     * Unset fields keep Java defaults: null parts, digest 0 and paradigm false. These reach the
     * built object unchanged.
     */
    @SuppressWarnings("Duplicates")
    public static final class Builder {
        private UserVoImpl userVo;
        public String id;
        public String type;
        private ContentVoImpl contentVo;
        private ImageVoImpl imageVo;
        private VideoVoImpl videoVo;
        private LinkVoImpl linkVo;
        private CirclerFromVoImpl circlerFromVo;
        private LocationVoImpl locationVo;
        private ReplyListVoImpl replyListVo;
        private int digest;
        public String lastScore;
        public boolean paradigm;
        MomentMotorModelInfoVO2Impl motorModelInfoVo;
        MomentScoreVO2.Impl momentScoreVo;

        private Builder() {
        }

        public Builder userVo(UserVoImpl val) {
            userVo = val;
            return this;
        }

        public Builder contentVo(ContentVoImpl val) {
            contentVo = val;
            return this;
        }

        public Builder imageVo(ImageVoImpl val) {
            imageVo = val;
            return this;
        }

        public Builder linkVo(LinkVoImpl val) {
            linkVo = val;
            return this;
        }

        public Builder circlerFromVo(CirclerFromVoImpl val) {
            circlerFromVo = val;
            return this;
        }

        public Builder locationVo(LocationVoImpl val) {
            locationVo = val;
            return this;
        }
        public Builder videoVo(VideoVoImpl videoVo) {
            this.videoVo = videoVo;
            return this;
        }
        public Builder replyListVo(ReplyListVoImpl val) {
            replyListVo = val;
            return this;
        }

        public Builder digest(int val) {
            digest = val;
            return this;
        }

        public Builder lastScore(String val) {
            lastScore = val;
            return this;
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder type(String val) {
            type = val;
            return this;
        }

        public Builder paradigm(boolean paradigm) {
            this.paradigm = paradigm;
            return this;
        }

        public Builder motorModelInfoVo(MomentMotorModelInfoVO2Impl motorModelInfoVo) {
            this.motorModelInfoVo = motorModelInfoVo;
            return this;
        }

        public Builder momentScoreVo(MomentScoreVO2.Impl momentScoreVo) {
            this.momentScoreVo = momentScoreVo;
            return this;
        }

        /**
         * Each call creates a new MomentWholeVo that shares the part objects held by the builder.
         */
        public MomentWholeVo build() {
            return new MomentWholeVo(this);
        }
    }

}
