/*
 * Turns a set of pictures taken around a motor into a drag-to-turn image. RotateController loads
 * every path through Glide, waits until each load has finished or failed, keeps the loaded bitmaps
 * in list order and shows the first; only then does onTouchEvent take over touches, mapping the
 * sideways distance from the down point to a picture index. Until the controller is ready, the
 * view handles touches as a plain ImageView.
 */
package com.ralrarix.motorfans.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralrarix.motorfans.common.utils.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The image of a motor that the 360° view turns (MotorRotateActivity); on the model page
 * (MotorDetailActivity2) it shows the model's picture. Once its controller has loaded the pictures
 * taken around the motor, a sideways drag turns the motor: one picture further every 8dp.
 */
public class RotateImageView extends AppCompatImageView {

    private final RotateController controller = new RotateController();

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RotateController getController() {
        return controller;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!controller.isReady()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                controller.startDrag(event.getX());
                // Stops a scrolling parent from taking the sideways drag; up and cancel hand
                // interception back.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                controller.dragTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Loads the pictures of the turn (in order around the motor) and shows the one the drag reaches. */
    public class RotateController {
        private final List<Bitmap> frames = new ArrayList<>();
        private OnRotateActionListener listener;
        private boolean ready;
        private int current;
        private float dragStartX;
        private int dragStartFrame;
        private int loading;
        private Bitmap[] pending;

        public void setActionistener(OnRotateActionListener listener) {
            this.listener = listener;
        }

        /**
         * @param paths the pictures in turning order
         * @param local true when the paths are files on the phone, false for web addresses
         */
        public void loadImageList(List<String> paths, boolean local) {
            // Not ready while loading, so touches fall through and a drag does not index the
            // cleared list.
            ready = false;
            frames.clear();
            current = 0;
            final Bitmap[] loaded = new Bitmap[paths.size()];
            // pending marks the newest load; callbacks from an earlier call hold another array and
            // are ignored in oneDone.
            pending = loaded;
            loading = paths.size();
            // An empty list reports ready to the listener at once, yet the view stays not ready
            // and keeps its old image.
            if (loading == 0) {
                if (listener != null) listener.onSourceReady();
                return;
            }
            for (int i = 0; i < paths.size(); i++) {
                final int index = i;
                Object model = local ? new File(paths.get(i)) : paths.get(i);
                Glide.with(getContext()).asBitmap().load(model).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        loaded[index] = resource;
                        oneDone(loaded);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed picture still counts down, so one bad path does not hold the
                        // others back; its slot stays null and is skipped.
                        oneDone(loaded);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        }

        private void oneDone(Bitmap[] loaded) {
            if (loaded != pending) return;
            loading--;
            if (loading > 0) return;
            for (Bitmap bitmap : loaded) {
                if (bitmap != null) frames.add(bitmap);
            }
            // If every load failed, the listener is still told, but ready stays false and drags do
            // nothing.
            ready = !frames.isEmpty();
            if (ready) show(0);
            if (listener != null) listener.onSourceReady();
        }

        boolean isReady() {
            return ready;
        }

        void startDrag(float x) {
            dragStartX = x;
            dragStartFrame = current;
        }

        void dragTo(float x) {
            // The cast cuts toward zero, so less than one 8dp step turns nothing; a drag to the
            // right moves to lower indices.
            int steps = (int) ((x - dragStartX) / Utility.dip2px(8));
            int size = frames.size();
            // Adding size before the second modulo keeps the index non-negative, as Java's % keeps
            // the sign: 36 frames, start 2, steps 3 gives (-1 % 36 + 36) % 36 = 35.
            show(((dragStartFrame - steps) % size + size) % size);
        }

        private void show(int index) {
            current = index;
            setImageBitmap(frames.get(index));
        }
    }
}
