package com.ralrarix.motorfans.cars.view;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.Nullable;

/**
 * The rank numbers left of the rows of a ranking (the hot list's numbers), the ranks coming from
 * the RankIndexIgnore.
 */
public class RankIndexDecoration extends HotIndexDecoration {

    public RankIndexDecoration(@Nullable Typeface typeface, final RankIndexIgnore ignore) {
        super(typeface, new Interact() {
            @Override
            public boolean ignore(int position) {
                return ignore.ignore(position);
            }

            @Override
            public int realPos(int position) {
                return ignore.rankIndex(position) - 1;
            }
        });
    }

    /** The rankings' condensed italic font (assets/fonts/condensed.ttf); null when it can't be read. */
    @Nullable
    public static Typeface getDefaultTypeFace(Context context) {
        try {
            return Typeface.create(Typeface.createFromAsset(context.getAssets(), "fonts/condensed.ttf"), Typeface.ITALIC);
        } catch (Exception e) {
            return null;
        }
    }
}
