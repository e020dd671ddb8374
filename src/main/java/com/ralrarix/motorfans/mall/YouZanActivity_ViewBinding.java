/*
 * Connects YouZanActivity's fields and click handlers to its views and removes them again. The
 * constructor looks up the share image, the title text and the browser by id, and attaches
 * debounced click listeners that call onShareClick and onBackImageClick. The one-argument
 * constructor searches from the activity window's decor view. unbind clears the fields and
 * listeners; a second call throws.
 */
package com.ralrarix.motorfans.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.youzan.androidsdkx5.YouzanBrowser;

public class YouZanActivity_ViewBinding implements Unbinder {
    private YouZanActivity target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View shareView;
    private View backView;

    public YouZanActivity_ViewBinding(YouZanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YouZanActivity_ViewBinding(final YouZanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.view_image_share, "field 'mImageShare' and method 'onShareClick'");
        target.mImageShare = Utils.castView(view, R.id.view_image_share, "field 'mImageShare'", ImageView.class);
        shareView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap
        // triggers one onShareClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareClick();
            }
        });
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.view_text_title, "field 'mTextTitle'", TextView.class);
        target.mYouZanBrowser = Utils.findRequiredViewAsType(source, R.id.browser, "field 'mYouZanBrowser'", YouzanBrowser.class);


        // The back image is only clicked, never stored in the activity, so it is looked up without
        // a cast.
        view = Utils.findRequiredView(source, R.id.img_back_round, "method 'onBackImageClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackImageClick();
            }
        });

    }

    @Override
    public void unbind() {
        YouZanActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageShare = null;
        target.mTextTitle = null;
        target.mYouZanBrowser = null;

        shareView.setOnClickListener(null);
        shareView = null;
        backView.setOnClickListener(null);
        backView = null;

    }
}
