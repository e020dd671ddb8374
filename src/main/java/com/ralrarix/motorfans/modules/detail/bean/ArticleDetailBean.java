package com.ralrarix.motorfans.modules.detail.bean;

import androidx.annotation.Nullable;

import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.VodInfoEntity;

import java.util.List;

/**
 * A post (essay, moment, opinion...) as its detail page shows it: title and text, pictures and
 * video, its author, the time, the counts and the user's praise and collect states.
 */
public class ArticleDetailBean {
    public int id;
    public String type;
    public String subject;
    public String content;
    public List<ImageEntity> img;
    public List<VodInfoEntity> vodInfo;
    public AuthorEntity userInfo;
    /** Post time in seconds. */
    public long dateline;
    public int praise;
    public int praisecnt;
    public int replycnt;
    public int collectStatus;

    /** The post's (first) video, or null. */
    @Nullable
    public VodInfoEntity getVideo() {
        return vodInfo == null || vodInfo.isEmpty() ? null : vodInfo.get(0);
    }
}
