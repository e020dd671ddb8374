package com.ralrarix.motorfans.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenderen.android.util.Md5;
import com.ralrarix.motorfans.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Loads pictures into views through Glide: network pictures with a placeholder, rounded or round
 * (avatars) ones, local files, and downloads to a folder. The static adapter* methods are the
 * layouts' data-binding loaders.
 */
public class ImageLoader {
    /** The default rounding of pictures in lists, in dp. */
    public static final int DEFAULT_ROUND_CORNER_DP = 4;

    /** Told when a download ends. */
    public interface DownloadListener {
        void onDownloaded(File file);

        void onFailed(Throwable error);
    }

    /** Makes the loader of a context, view, activity or fragment. */
    /** Whether an image may be loaded for a context: not for a finishing or destroyed page (Glide refuses those). */
    public static final class Preconditions {
        private Preconditions() {
        }

        public static boolean canLoad(Context context) {
            if (context == null) return false;
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return !activity.isFinishing() && !activity.isDestroyed();
            }
            return true;
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public static ImageLoader with(Context context) {
            return new ImageLoader(Glide.with(context));
        }

        public static ImageLoader with(Activity activity) {
            return new ImageLoader(Glide.with(activity));
        }

        public static ImageLoader with(Fragment fragment) {
            return new ImageLoader(Glide.with(fragment));
        }

        public static ImageLoader with(View view) {
            return new ImageLoader(Glide.with(view));
        }
    }

    private final RequestManager manager;
    /** Options that loadImg and lazy of this loader apply too (custom(ImageView, RequestOptions)); may be null. */
    private RequestOptions extraOptions;

    private ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    /** The request manager, for requests built by the caller (load, apply, placeholder, into). */
    public RequestManager custom(ImageView imageView) {
        return manager;
    }

    /** A loader whose loadImg and lazy also apply the options (e.g. a centre crop with rounded corners). */
    public ImageLoader custom(ImageView imageView, RequestOptions options) {
        ImageLoader loader = new ImageLoader(manager);
        loader.extraOptions = options;
        return loader;
    }

    /** The picture at the url, with the placeholder while loading and on failure. */
    public void loadImg(ImageView imageView, String url, @DrawableRes int placeholder) {
        loadImg(imageView, url, placeholder, placeholder);
    }

    public void loadImg(ImageView imageView, String url, @DrawableRes int placeholder, @DrawableRes int error) {
        if (imageView == null) return;
        RequestBuilder<Drawable> request = manager.load(url);
        if (extraOptions != null) request = request.apply(extraOptions);
        request.placeholder(placeholder).error(error).fallback(error).into(imageView);
    }

    /** The picture at the url with the default placeholder, centre-cropped. */
    public void lazy(ImageView imageView, String url) {
        if (imageView == null) return;
        manager.load(url).apply(extraOptions != null ? extraOptions : new RequestOptions().centerCrop())
                .placeholder(R.drawable.base_image_placeholder).error(R.drawable.base_image_placeholder).into(imageView);
    }

    /** The picture at the url, centre-cropped with rounded corners of radiusDp. */
    public void foobar(ImageView imageView, String url, int radiusDp) {
        if (imageView == null) return;
        manager.load(url).apply(newCenterCropRoundConner(radiusDp))
                .placeholder(R.drawable.base_image_placeholder).error(R.drawable.base_image_placeholder).into(imageView);
    }

    /** The picture at url with the given placeholder and error pictures; listener hears the load (may be null). */
    public void foobar(ImageView imageView, String url, @DrawableRes int placeholder, @DrawableRes int error,
                       @Nullable com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> listener) {
        if (imageView == null) return;
        manager.load(url).placeholder(placeholder).error(error).listener(listener).into(imageView);
    }

    public void file(ImageView imageView, File file) {
        file(imageView, file, false);
    }

    /** A local picture file; skipCache reads it again even if a picture of that path is cached (e.g. rewritten). */
    public void file(ImageView imageView, File file, boolean skipCache) {
        if (imageView == null || file == null) return;
        if (skipCache) {
            manager.load(file).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
        } else {
            manager.load(file).into(imageView);
        }
    }

    /** A local picture at the path, cached once decoded. */
    public void loadLocalImageWithCache(ImageView imageView, String path) {
        if (imageView == null || TextUtils.isEmpty(path)) return;
        manager.load(new File(path)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.base_image_placeholder).into(imageView);
    }

    /** Downloads the picture at the url into the folder (named after the url's MD5); the listener may be null. */
    public void download(Context context, final File saveDir, final String url, @Nullable final DownloadListener listener) {
        if (TextUtils.isEmpty(url) || saveDir == null) return;
        manager.downloadOnly().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                try {
                    if (!saveDir.exists()) saveDir.mkdirs();
                    File target = new File(saveDir, Md5.calculateMD5(url));
                    copy(resource, target);
                    if (listener != null) listener.onDownloaded(target);
                } catch (Exception e) {
                    if (listener != null) listener.onFailed(e);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) listener.onFailed(new IllegalStateException("download failed: " + url));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static void copy(File from, File to) throws Exception {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
    }

    /** Centre-crop with corners rounded by the default radius. */
    public static RequestOptions newDefaultCenterCropRoundConner() {
        return newCenterCropRoundConner(DEFAULT_ROUND_CORNER_DP);
    }

    /** Centre-crop with corners rounded by radiusDp. */
    public static RequestOptions newCenterCropRoundConner(int radiusDp) {
        int px = Math.max(1, Utility.dip2px(radiusDp));
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(px));
    }

    /** An avatar: round, with the default avatar while loading and on failure. */
    public static void adapterLoadAvatar(ImageView imageView, String url) {
        if (imageView == null) return;
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.base_avatar_default).error(R.drawable.base_avatar_default).into(imageView);
    }

    public static void adapterLoadImg(ImageView imageView, String url) {
        if (imageView == null) return;
        Glide.with(imageView).load(url).placeholder(R.drawable.base_image_placeholder)
                .error(R.drawable.base_image_placeholder).into(imageView);
    }

    /** Centre-crop with corners of radiusDp. */
    public static void adapterLoadImg2(ImageView imageView, String url, int radiusDp) {
        if (imageView == null) return;
        Glide.with(imageView).load(url).apply(newCenterCropRoundConner(radiusDp))
                .placeholder(R.drawable.base_image_placeholder).error(R.drawable.base_image_placeholder).into(imageView);
    }

    /** Corners of radiusDp without cropping; a radius below 1 keeps square corners. */
    public static void adapterLoadImg4(ImageView imageView, String url, int radiusDp) {
        if (imageView == null) return;
        RequestOptions options = radiusDp > 0 ? new RequestOptions().transform(new RoundedCorners(Utility.dip2px(radiusDp))) : new RequestOptions();
        Glide.with(imageView).load(url).apply(options)
                .placeholder(R.drawable.base_image_placeholder).error(R.drawable.base_image_placeholder).into(imageView);
    }

    /** The picture with the given picture on failure. */
    public static void adapterLoadImg5(ImageView imageView, String url, @DrawableRes int error) {
        if (imageView == null) return;
        Glide.with(imageView).load(url).placeholder(error).error(error).fallback(error).into(imageView);
    }

    /** Centre-crop with corners of radiusDp and the placeholder. */
    public static void adapterLoadImgWithHolder(ImageView imageView, String url, int radiusDp, @DrawableRes int holder) {
        if (imageView == null) return;
        Glide.with(imageView).load(url).apply(newCenterCropRoundConner(radiusDp))
                .placeholder(holder).error(holder).fallback(holder).into(imageView);
    }

    /** Keeps the picture shown until the new one is loaded (the holder only when there is none). */
    public static void adapterLoadPrevious(ImageView imageView, String url, @DrawableRes int holder) {
        if (imageView == null) return;
        Drawable previous = ownCopy(imageView, imageView.getDrawable());
        if (previous != null) {
            Glide.with(imageView).load(url).placeholder(previous).error(holder).into(imageView);
        } else {
            Glide.with(imageView).load(url).placeholder(holder).error(holder).into(imageView);
        }
    }

    /** A drawable with its own bitmap, so it stays valid after the view's former request gives its bitmap back to the pool. */
    private static Drawable ownCopy(ImageView imageView, Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) return drawable;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (bitmap == null || bitmap.isRecycled()) return null;
        Bitmap copy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
        return copy != null ? new BitmapDrawable(imageView.getResources(), copy) : null;
    }

    /** The picture in its own size (no scaling transformation). */
    public static void adapterOriginalImage(ImageView imageView, String url, @DrawableRes int holder) {
        if (imageView == null) return;
        Glide.with(imageView).load(url).dontTransform().placeholder(holder).error(holder).into(imageView);
    }

    /** A drawable resource; 0 clears the view. */
    public static void adapterStaticDrawableRes(ImageView imageView, @DrawableRes int resId) {
        if (imageView == null) return;
        if (resId == 0) imageView.setImageDrawable(null);
        else imageView.setImageResource(resId);
    }
}
