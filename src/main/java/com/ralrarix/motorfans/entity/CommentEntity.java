/*
 * Comment-list response. Each DataBean holds a comment's ids, titles, text, counts, author
 * details, image URLs and whether the viewer praised it.
 */
package com.ralrarix.motorfans.entity;

import java.util.List;

public class CommentEntity extends SimpleResult {

    public List<DataBean> data;

    public static class DataBean {
        /**
         * Defaults to 0 unless set, so beans built from JSON without this key share one item type.
         */
        public int itemType = 0;
        public int id;
        public int routeid;
        public String title;
        public String itemTitile;
        public String content;
        public int dateline;
        public int replycnt;
        public int viewcnt;
        public int knockcnt;
        public int praisecnt;//点赞数
        public String auther;
        public int autherid;
        public String autherimg;
        public int gender;
        public List<String> imgs;
        public int praise;//0表示无点赞,1 表示点赞
    }
}
