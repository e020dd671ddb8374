/*
 * Converts the video cards of the feeds into the beans the video screens take, with static methods
 * only and no shared state. The three revert methods each build a VodInfoEntity, through vod() for
 * the two index cards and taken from the post for an IndexDTO, and then pass it with the card's
 * text, author and counts to miniMoment(), which assembles the DyMiniMomentVoImpl. The two copy
 * methods fill a VideoListItemBean field by field from the card, with no helper.
 */
package com.ralrarix.motorfans.group;

import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.IndexDTO;
import com.ralrarix.motorfans.entity.base.VodInfoEntity;
import com.ralrarix.motorfans.modules.global.vh.feedflow.video.VideoVo;
import com.ralrarix.motorfans.modules.index.vh.video.IndexMainVideoVO2;
import com.ralrarix.motorfans.modules.index.vh.video.IndexSubVideoVO2;
import com.ralrarix.motorfans.modules.video.list.bean.VideoListItemBean;
import com.ralrarix.motorfans.modules.video.list.vh.NormalVideoVO;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniMomentVoImpl;
import com.zenderen.android.util.CommonUtil;

import java.util.Collections;
import java.util.List;

/**
 * Turns the video cards of the feeds into the beans the video screens take: a short video
 * (DyMiniMomentVoImpl) for the mini-video list, a VideoListItemBean for the video list.
 */
public final class BeanUtil {
    private BeanUtil() {
    }

    public static DyMiniMomentVoImpl revertIndexMainVideoVO2ToDyMiniMomentVoImpl(IndexMainVideoVO2 vo) {
        // vod() sets fileId to the parsed related id; the next line replaces it with the card's
        // own video file id, passing that related id as the second argument of toInt.
        VodInfoEntity vod = vod(vo.getImg(), vo.getVideoUrl(), vo.getVideoDuration(), vo.getRelatedid(), vo.getVodType());
        vod.fileId = CommonUtil.toInt(vo.getVideoFileId(), vod.fileId);
        return miniMoment(CommonUtil.toInt(vo.getId()), vo.getType(), vo.getTitle(), vo.getContent(), vo.getUserInfo(),
                vo.getImg(), vod, vo.getPraise(), vo.getPraisecnt(), vo.getReplycnt());
    }

    public static DyMiniMomentVoImpl revertIndexSubVideoVO2ToDyMiniMomentVoImpl(IndexSubVideoVO2 vo) {
        VodInfoEntity vod = vod(vo.getImg(), vo.getVideoUrl(), vo.getVideoDuration(), vo.getRelatedid(), vo.getVodType());
        // A sub card has no video file id here, so fileId keeps the value vod() gave it, the
        // parsed related id.
        return miniMoment(CommonUtil.toInt(vo.getId()), vo.getType(), vo.getTitle(), vo.getContent(), vo.getUserInfo(),
                vo.getImg(), vod, vo.getPraise(), vo.getPraisecnt(), vo.getReplycnt());
    }

    /** A feed post with a video (its first vodInfo; none gives an empty video). */
    public static DyMiniMomentVoImpl revertIndexDTOToDyMiniMomentVoImpl(IndexDTO dto) {
        // Only the first vodInfo is used, and any later ones are dropped; miniMoment() takes
        // relatedId from this vod's id, so an empty VodInfoEntity also gives that field's default.
        VodInfoEntity vod = dto.vodInfo == null || dto.vodInfo.isEmpty() ? new VodInfoEntity() : dto.vodInfo.get(0);
        return miniMoment(dto.id, dto.type, dto.subject, dto.content, dto.userInfo, dto.img, vod,
                dto.praise, dto.praisecnt, dto.replycnt);
    }

    public static VideoListItemBean copyVideoVO2VideoItemBean(VideoVo vo) {
        VideoListItemBean bean = new VideoListItemBean();
        bean.id = vo.getId();
        bean.type = vo.getType();
        bean.title = vo.getTitle();
        // The bean's content comes from the card's subject, not from a content field.
        bean.content = vo.getSubject();
        bean.userInfo = vo.getUserInfo();
        bean.hintInfo = vo.getHintInfo();
        bean.img = vo.getImg();
        // The cover is the card's 600 url and the play address its jump link, and relatedid is
        // parsed from the card's string.
        bean.videoCover = vo.getCover600Url();
        bean.videoUrl = vo.getJumpLink();
        bean.videoDuration = vo.getOrgDuration();
        bean.relatedid = CommonUtil.toInt(vo.getRelatedid());
        bean.vodType = vo.getVodType();
        bean.praise = vo.getPraise();
        bean.praisecnt = vo.getPraisecnt();
        bean.replycnt = vo.getReplycnt();
        return bean;
    }

    /**
     * Unlike the VideoVo copy, this one also carries link, digest and the current playback time,
     * so the video list can go on from the same position.
     */
    public static VideoListItemBean copyNormalVideoVo2VideoItemBean(NormalVideoVO vo) {
        VideoListItemBean bean = new VideoListItemBean();
        bean.id = vo.getId();
        bean.type = vo.getType();
        bean.title = vo.getTitle();
        bean.content = vo.getContent();
        bean.userInfo = vo.getUserInfo();
        bean.link = vo.getLink();
        bean.digest = vo.getDigest();
        bean.hintInfo = vo.getHintInfo();
        bean.img = vo.getImg();
        bean.videoCover = vo.getVideoCover();
        bean.videoUrl = vo.getVideoUrl();
        bean.videoDuration = vo.getVideoDuration();
        bean.relatedid = vo.getRelatedid();
        bean.vodType = vo.getVodType();
        bean.curPlaybackTime = vo.getCurPlaybackTime();
        bean.praise = vo.getPraise();
        bean.praisecnt = vo.getPraisecnt();
        bean.replycnt = vo.getReplycnt();
        return bean;
    }

    private static VodInfoEntity vod(List<ImageEntity> images, String url, int seconds, String relatedId, String vodType) {
        VodInfoEntity vod = new VodInfoEntity();
        vod.images = images;
        vod.link = url;
        // The duration is kept as a decimal string of seconds, e.g. 95 gives "95".
        vod.duration = String.valueOf(seconds);
        vod.id = CommonUtil.toInt(relatedId);
        // The file id starts out as the related id; only the main-card path overrides it.
        vod.fileId = vod.id;
        vod.vodType = vodType;
        return vod;
    }

    /** A missing author gives empty names and author id 0. */
    private static DyMiniMomentVoImpl miniMoment(int id, String type, CharSequence title, CharSequence content,
                                                 AuthorEntity author, List<ImageEntity> images, VodInfoEntity vod,
                                                 int praise, int praiseCount, int replyCount) {
        // Null title or content becomes "", the gender int is turned into its string form, the vod
        // is wrapped in a one-element list (Collections.singletonList, which is fixed-size), and
        // relatedId repeats vod.id so it matches that list's entry.
        return DyMiniMomentVoImpl.newBuilder()
                .id(id)
                .type(type)
                .title(title == null ? "" : title.toString())
                .content(content == null ? "" : content.toString())
                .auther(author != null ? author.auther : "")
                .autherid(author != null ? author.autherid : 0)
                .autherimg(author != null ? author.autherimg : "")
                .gender(author != null ? String.valueOf(author.gender) : "")
                .image(images)
                .vodInfo(Collections.singletonList(vod))
                .relatedId(vod.id)
                .praise(praise)
                .praisecnt(praiseCount)
                .replycnt(replyCount)
                .build();
    }
}
