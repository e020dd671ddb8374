/*
 * Deprecated chat-detail response. data holds both participants' name, avatar and gender, plus the
 * ordered message list. Each message carries sender id, timestamp, delete status, text and pm/pl
 * ids.
 */
package com.ralrarix.motorfans.entity;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class ChatDetailEntity extends SimpleResult {

    public DataBean data;

    public static class DataBean implements Serializable {

        public String author;
        public String avatar;
        public String gender;
        public String oppositeAuthor;
        public String oppositeAvatar;
        public String oppositeGender;
        public String oppositeId;//目前抽象为userId
        public List<UcpmMessageList> ucpmMessageList;

        /**
         * Each entry repeats the opposite avatar and gender, so a row can render without
         * consulting the outer bean.
         */
        public static class UcpmMessageList implements Serializable {

            public int authorid;
            public long dateline;
            public int delstatus;
            public String message;
            public int pmid;
            public int plid;
            public String oppositeAvatar;
            public String oGender;
        }
    }
}
