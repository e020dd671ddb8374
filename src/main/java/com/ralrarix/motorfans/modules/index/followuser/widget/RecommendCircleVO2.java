/*
 * Wraps a RecommendCircle for the recommendation page: the getters read the circle's fields on
 * each call, and the item id is its short topic id as text, e.g. 12 gives "12".
 */
package com.ralrarix.motorfans.modules.index.followuser.widget;

import com.ralrarix.motorfans.api.forum.RecommendCircle;

/**
 * A recommended circle (short topic) the user can tick to follow.
 */
public interface RecommendCircleVO2 extends IRecommendItem {

    int getShortTopicId();

    int getType();

    String getName();

    String getTitleImgs();

    boolean isSelected();

    void setSelected(boolean selected);

    class Impl implements RecommendCircleVO2 {
        private final RecommendCircle circle;
        /**
         * The tick lives here, not in the circle, and starts unticked; the page's check boxes
         * write it and each bind reads it back.
         */
        private boolean selected;

        public Impl(RecommendCircle circle) {
            this.circle = circle;
        }

        @Override
        public String getItemId() {
            return String.valueOf(circle.shortTopicId);
        }

        @Override
        public int getShortTopicId() {
            return circle.shortTopicId;
        }

        @Override
        public int getType() {
            return circle.type;
        }

        @Override
        public String getName() {
            return circle.name;
        }

        @Override
        public String getTitleImgs() {
            return circle.titleImgs;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
