/*
 * Wraps a list of Story items. Each Story is a StoryCardVO that gives its cover url and a video
 * flag and binds itself to a view holder. equals and hashCode on both classes compare every field,
 * the DTO's through the list's element-wise equality.
 */
package com.ralrarix.motorfans.modules.mine.index.bean;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.mine.index.vh.StoryCardVO;

import java.util.List;
import java.util.Objects;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The user's latest publications (stories) as the Mine tab lists them.
 */
public class UserStoriesDTO {
    private List<Story> details;

    public List<Story> getDetails() {
        return details;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserStoriesDTO)) return false;
        return Objects.equals(details, ((UserStoriesDTO) o).details);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null list, which agrees with equals treating two null
        // lists as equal.
        return Objects.hashCode(details);
    }

    /** One publication: its cover and whether it is a video. */
    public static class Story implements StoryCardVO {
        private String id;
        private String cover;
        private String type;

        @Override
        public String getStoryCoverUrl() {
            return cover;
        }

        @Override
        public boolean isVideo() {
            // Only the exact lowercase type "video" counts; a null type gives false because equals
            // is called on the literal.
            return "video".equals(type);
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
            // A null holder is skipped; otherwise the holder receives this Story as its data.
            if (viewHolder != null) {
                viewHolder.setData(this);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Story)) return false;
            Story story = (Story) o;
            return Objects.equals(id, story.id) && Objects.equals(cover, story.cover) && Objects.equals(type, story.type);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, cover, type);
        }
    }
}
