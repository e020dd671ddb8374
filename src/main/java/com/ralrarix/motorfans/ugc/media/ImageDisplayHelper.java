/*
 * Sends image loading for video files and URLs to one static loader that the app registers. Both
 * loadImage overloads delegate to that loader. With no loader registered they log an error and
 * leave the ImageView as it is. Registering again replaces the loader, and registering null turns
 * loading off.
 */
package com.ralrarix.motorfans.ugc.media;

import android.widget.ImageView;

import com.zenderen.android.log.L;

import java.io.File;

public class ImageDisplayHelper {
    public interface ImageLoaderInterface {
        void load(File videoFile, ImageView imageView);
        void load(String url, ImageView imageView);
    }

    private static ImageLoaderInterface imageLoaderInterface;

    public static void setImageLoaderInterface(ImageLoaderInterface anImageLoaderInterface) {
        imageLoaderInterface = anImageLoaderInterface;
    }

    public static void loadImage(File videoFileBean, ImageView iemImageView) {
        if (imageLoaderInterface != null) {
            imageLoaderInterface.load(videoFileBean, iemImageView);
        } else {
            L.e("ImageDisplayHelper is not initialized");
        }
    }

    public static void loadImage(String videoFileBean, ImageView iemImageView) {
        if (imageLoaderInterface != null) {
            imageLoaderInterface.load(videoFileBean, iemImageView);
        } else {
            L.e("ImageDisplayHelper is not initialized");
        }
    }
}
