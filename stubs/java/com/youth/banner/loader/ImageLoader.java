// Stand-in for the banner library's (com.youth.banner 1.4.x) image loader; that version is served by no registry.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes and fills the view of each banner page. Callers override either form of displayImage (the
 * banner calls the View form, which hands ImageViews to the ImageView form) and may override
 * createImageView.
 */
public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public void displayImage(Context context, Object path, View imageView) {
        if (imageView instanceof ImageView) {
            displayImage(context, path, (ImageView) imageView);
        }
    }

    public void displayImage(Context context, Object path, ImageView imageView) {
    }
}
