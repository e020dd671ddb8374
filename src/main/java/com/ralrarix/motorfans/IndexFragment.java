/*
 * Shows one drawable resource in an ImageView, either as a still bitmap or as a GIF played once.
 * newInstance stores the resource id in the arguments; onViewCreated reads it back and loads the
 * still image with Glide. loadGif loads the same resource as an animation into an ImageViewTarget,
 * which plays it one time and then makes a given TextView visible. The target field is shared
 * state: loadBitmap and onDestroy release any playing GIF before dropping the reference.
 */
package com.ralrarix.motorfans;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class IndexFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the drawable id.
     */
    private static final String ARG_DRAWABLE = "intent_bundle_drawable";
    private ImageView imageView;

    @DrawableRes
    private int drawableRes;
    /**
     * Target from the latest loadGif call, or null while the still image is shown.
     */
    private ImageViewTarget target;
    public static IndexFragment newInstance(@DrawableRes int drawable) {
        Bundle args = new Bundle();
        args.putInt(ARG_DRAWABLE, drawable);
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //图片
    public void loadBitmap(){
        // Stops and recycles a playing GIF before the still image replaces it, so its end callback
        // cannot reveal the TextView afterwards.
        if (target != null){
            target.release();
            target = null;
        }
        // DiskCacheStrategy.NONE keeps this resource out of Glide's disk cache.
        Glide.with(imageView).asBitmap().load(drawableRes)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    public void loadGif(TextView view){
        // Needs onViewCreated to have run, since imageView is dereferenced. The current drawable
        // is the placeholder, so the still frame stays visible while the GIF decodes, and both the
        // memory and disk caches are skipped.
        RequestBuilder<GifDrawable> requestBuilder = Glide.with(imageView).asGif().
                load(drawableRes).
                skipMemoryCache(true).
                placeholder(imageView.getDrawable()).
                diskCacheStrategy(DiskCacheStrategy.NONE);
        target = requestBuilder.into(new ImageViewTarget(imageView,view));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_index_imageview, container, false);
    }
    /**
     * Glide target that plays the loaded GIF one time and then shows animatedView; release lets
     * the fragment stop it early.
     */
    public class ImageViewTarget extends CustomViewTarget<ImageView,GifDrawable>{

        private GifDrawable gifDrawable;

        public ImageViewTarget(@NonNull final ImageView view,final TextView animatedView) {
            super(view);
            this.animatedView = animatedView;
        }

        private TextView animatedView;
        /**
         * Clears the callbacks, stops and recycles the GIF, then drops the reference, so a second
         * call does nothing.
         */
        public void release(){
            if (this.gifDrawable != null ){
                this.gifDrawable.clearAnimationCallbacks();
                this.gifDrawable.stop();
                this.gifDrawable.recycle();
                this.gifDrawable = null;
            }
        }
        @Override
        public void onResourceCleared(@Nullable Drawable placeholder) {
            // Exceptions from clearing the image are caught and ignored.
            try{
                this.view.setImageDrawable(null);
            }catch (Exception e){
            }
        }

        @Override
        public void onResourceLoading(@Nullable Drawable placeholder) {
            try{
                this.view.setImageDrawable(placeholder);
            }catch (Exception e){
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {

        }

        @Override
        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
            // The resource is stopped, limited to one loop and restarted from frame zero, so it
            // plays a single time from the beginning.
            this.gifDrawable = resource;
            this.gifDrawable.stop();
            this.gifDrawable.setLoopCount(1);
            Animatable2Compat.AnimationCallback  animationCallback = new Animatable2Compat.AnimationCallback(){
                @Override
                public void onAnimationStart(Drawable drawable) {
                    super.onAnimationStart(drawable);
                }

                @Override
                public void onAnimationEnd(Drawable drawable) {
                    super.onAnimationEnd(drawable);
                    // After the single loop ends, the TextView passed to loadGif becomes visible.
                    animatedView.setVisibility(View.VISIBLE);
                }
            };
            this.gifDrawable.registerAnimationCallback(animationCallback);
            this.gifDrawable.startFromFirstFrame();
            this.view.setImageDrawable(gifDrawable);
        }
    }

    @Override
    public void onDestroy() {
        // Releases any GIF before the fragment is destroyed, so its callback no longer reaches the
        // TextView.
        if (target != null){
            target.release();
            target = null;
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        imageView = view.findViewById(R.id.id_imageview);
        Bundle args = getArguments();
        // Without arguments nothing is loaded, drawableRes stays zero and the ImageView keeps what
        // the layout gives it.
        if (args != null ){
            drawableRes = args.getInt(ARG_DRAWABLE);
            loadBitmap();
        }
        
    }
}
