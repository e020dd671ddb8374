package com.ralrarix.motorfans.modules.video.list.bean;

import android.graphics.Point;

import com.ralrarix.motorfans.modules.video.VideoResolutionHelper;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.ItemEntityDTO;
import com.ralrarix.motorfans.modules.video.list.vh.NormalVideoVO;

import java.io.Serializable;
import java.util.List;

/**
 * One video of the video list, handed between screens (Serializable): what a card shows and where
 * its playback stands. Made from a feed card by group.BeanUtil.
 */
public class VideoListItemBean implements NormalVideoVO, Serializable {
    private static final long serialVersionUID = 1L;

    public int id;
    public String type;
    public CharSequence title;
    public CharSequence content;
    public AuthorEntity userInfo;
    public List<ItemEntityDTO.Link> link;
    public int digest;
    public CharSequence hintInfo;
    public List<ImageEntity> img;
    public String videoCover;
    public String videoUrl;
    public int videoDuration;
    public int relatedid;
    public String vodType;
    public int curPlaybackTime;
    public int praise;
    public int praisecnt;
    public int replycnt;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getContent() {
        return content;
    }

    @Override
    public AuthorEntity getUserInfo() {
        return userInfo;
    }

    @Override
    public List<ItemEntityDTO.Link> getLink() {
        return link;
    }

    @Override
    public int getDigest() {
        return digest;
    }

    @Override
    public CharSequence getHintInfo() {
        return hintInfo;
    }

    @Override
    public List<ImageEntity> getImg() {
        return img;
    }

    @Override
    public String getVideoCover() {
        return videoCover;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public int getVideoDuration() {
        return videoDuration;
    }

    @Override
    public int getRelatedid() {
        return relatedid;
    }

    @Override
    public String getVodType() {
        return vodType;
    }

    /** "1280*720" (any separator between the numbers) gives (1280, 720); unknown sizes 16:9. */
    @Override
    public Point parseResolution() {
        return VideoResolutionHelper.parseResolution(vodType, 0);
    }

    @Override
    public boolean isWideVideoInPortrait() {
        Point p = parseResolution();
        return p.x >= p.y;
    }

    @Override
    public int getCurPlaybackTime() {
        return curPlaybackTime;
    }

    @Override
    public int getPraise() {
        return praise;
    }

    @Override
    public int getPraisecnt() {
        return praisecnt;
    }

    @Override
    public int getReplycnt() {
        return replycnt;
    }
}
