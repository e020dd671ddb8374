/*
 * Moves one MTVideoView into a fixed container and back out again, calling an optional extension
 * after each move. bind records the view, detaches it from any current parent and adds it with the
 * stored layout params. unbind removes the recorded view and returns it. The recorded view is not
 * cleared, so a second unbind removes and reports the same view again.
 */
package com.ralrarix.mtvideo.adapter;

import android.view.ViewGroup;

import com.ralrarix.mtvideo.MTVideoView;

@Deprecated
public class AdapterMtVideoViewBinder {

    private ViewGroup.LayoutParams layoutParams;
    private ViewGroup container;
    private MTVideoView mtVideoHolder;
    private IBinderExtension extension;

    public AdapterMtVideoViewBinder(ViewGroup container, ViewGroup.LayoutParams layoutParams, IBinderExtension extension) {
        this.container = container;
        this.layoutParams = layoutParams;
        this.extension = extension;
    }

    /**
     * Affects only later bind calls; a view that is already bound keeps the params it was added
     * with.
     */
    public void resetLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void bind(MTVideoView view) {
        mtVideoHolder = view;
        // An Android view can have only one parent, and addView throws if it already has one, so
        // the view is first removed from its old parent.
        if (mtVideoHolder.getParent() instanceof ViewGroup) {
            ((ViewGroup) mtVideoHolder.getParent()).removeView(mtVideoHolder);
        }
        container.addView(mtVideoHolder, layoutParams);
        if (extension != null) {
            extension.onBind(view);
        }
    }

    public MTVideoView unbind() {
        // Before any bind this returns null and leaves the container untouched.
        if (mtVideoHolder != null) {
            container.removeView(mtVideoHolder);
            if (extension != null) {
                extension.onUnbind(mtVideoHolder);
            }
        }
        return mtVideoHolder;
    }

    public MTVideoView getMtVideoHolder() {
        return mtVideoHolder;
    }

    public interface IBinderExtension {
        void onBind(MTVideoView mtVideoHolder);

        void onUnbind(MTVideoView mtVideoHolder);
    }
}
