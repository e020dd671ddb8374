package com.ralrarix.motorfans.entity.car;

/**
 * Whether the user follows a model (the style page's favourite state): isFavorite is how many
 * follows of the user's the model has, 0 or 1.
 */
public class FavoriteResultEntity {
    public int isFavorite;

    public boolean favorite() {
        return isFavorite > 0;
    }
}
