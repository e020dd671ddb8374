/*
 * Base LinearLayout for widgets, providing a rounded, center-cropped image loader and a typed
 * shorthand for findViewById.
 */
package com.ralrarix.motorfans.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.spdao.DayNightDao;

public class BaseView extends LinearLayout {
    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the URL converted by GlideUrlFactory.webp, shows the day/night placeholder while
     * loading, and shows the large failed image both for a null model and on error; resId is not
     * used.
     */
    protected void loadImg(ImageView imageView, String url, int resId){

        ImageLoader.Factory.with(imageView)
                .custom(imageView)
                .load(GlideUrlFactory.webp(url))
                .apply(ImageLoader.newDefaultCenterCropRoundConner())
                .placeholder(DayNightDao.getPlaceHolderId())
                .fallback(DayNightDao.getLoadFailedLargeImageId())
                .error(DayNightDao.getLoadFailedLargeImageId())
                .into(imageView);
    }

    /**
     * The generic return type lets callers assign the result to any View subtype without a cast.
     */
    protected <T extends View> T $(View target, int resId){
        return target.findViewById(resId);
    }
}
