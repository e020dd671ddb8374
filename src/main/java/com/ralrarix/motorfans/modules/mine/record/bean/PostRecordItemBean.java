package com.ralrarix.motorfans.modules.mine.record.bean;

import android.text.TextUtils;

import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.modules.at.core.HighlightPositionVO;
import com.ralrarix.motorfans.modules.global.time.TimeFormatChain;

import java.io.Serializable;
import java.util.List;

/**
 * One of the user's records (a post, a reply, a joined topic) as the server lists it; the record
 * cards (TextVOImpl, ImageVOImpl, VideoVOImpl) are made from it.
 */
public class PostRecordItemBean implements Serializable {

    protected int id;
    /** Type of the content the record opens (e.g. "moment_detail"). */
    protected String type;
    protected String title;
    protected String content;
    protected List<ImageEntity> img;
    /** How many pictures the content has (decimal text, may be empty). */
    protected String imageCount;
    /** Length of the video in seconds (decimal text, may be empty). */
    protected String duration;
    /** When it was posted, in seconds. */
    protected long dateline;
    protected int replycnt;
    /** The users the title mentions. */
    protected List<HighlightPositionVO> highlightPositionList;

    public PostRecordItemBean() {
    }

    /** A copy of base (the cards wrap the listed record). */
    public PostRecordItemBean(PostRecordItemBean base) {
        this.id = base.id;
        this.type = base.type;
        this.title = base.title;
        this.content = base.content;
        this.img = base.img;
        this.imageCount = base.imageCount;
        this.duration = base.duration;
        this.dateline = base.dateline;
        this.replycnt = base.replycnt;
        this.highlightPositionList = base.highlightPositionList;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public List<ImageEntity> getImg() {
        return img;
    }

    /** The title, or the text when the record has none. */
    public CharSequence getTitle() {
        return TextUtils.isEmpty(title) ? content : title;
    }

    /** When it was posted and how many replied, e.g. "12-05 · 3 回复". */
    public CharSequence getInfo() {
        String time = dateline > 0 ? TimeFormatChain.getDefaultHandler().format(dateline * 1000) : "";
        return (TextUtils.isEmpty(time) ? "" : time + " · ") + replycnt + getReplyDisplayStr();
    }

    /** The word after the reply count. */
    protected String getReplyDisplayStr() {
        return " 回复";
    }
}
