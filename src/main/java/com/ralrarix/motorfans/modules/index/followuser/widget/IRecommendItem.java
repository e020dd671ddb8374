package com.ralrarix.motorfans.modules.index.followuser.widget;

/**
 * An item of the recommendation page, known by its id (the ids already shown are sent when asking
 * for other recommendations).
 */
public interface IRecommendItem {
    String getItemId();
}
