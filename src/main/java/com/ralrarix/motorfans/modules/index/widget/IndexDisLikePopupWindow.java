/*
 * A focusable popup, built from the dislike layout, that sends its three taps (dislike, except
 * user, report) to one listener and draws one of four arrow images toward its anchor. Callers make
 * it with create, set a listener, may hide the report row with setReportEnable, and pick the arrow
 * with displayAsStyle before showing it. Each click handler reads the listener field when tapped,
 * so the listener can be set after construction.
 */
package com.ralrarix.motorfans.modules.index.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrarix.motorfans.R;

import butterknife.ButterKnife;

/**
 * The "not interested" popup of a feed post: hide the post, hide the author's posts, or report the
 * post. An arrow points at the × that opened it; displayAsStyle says which (0 top right, 1 bottom
 * right, 2 bottom centre, 3 top centre), i.e. whether the popup sits below or above the ×.
 */
public class IndexDisLikePopupWindow extends PopupWindow {

    public interface OnDisLikeClickListener {
        void onDislikeClicked();

        void onExceptUserClicked();

        void onReportClicked();
    }

    ImageView vTopRightIV;
    ImageView vBottomRightIV;
    ImageView vBottomCenterIV;
    ImageView vTopCenterIV;
    LinearLayout vTopArrowLL;
    LinearLayout vBottomArrowLL;
    View vDisLikeView;
    TextView vCheckBox;
    private final View vReportView;

    private OnDisLikeClickListener listener;

    public static IndexDisLikePopupWindow create(Activity activity) {
        View content = LayoutInflater.from(activity).inflate(R.layout.app_popwin_index_dislike, null, false);
        return new IndexDisLikePopupWindow(content);
    }

    private IndexDisLikePopupWindow(View content) {
        // Wraps the content size and passes true for focusable, so the popup takes touches and key
        // events while shown.
        super(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ButterKnife.bind(this, content);
        vReportView = content.findViewById(R.id.view_report);
        // A transparent background drawable, together with outside touch, lets taps outside the
        // popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        vDisLikeView.setOnClickListener(v -> {
            if (listener != null) listener.onDislikeClicked();
        });
        vCheckBox.setOnClickListener(v -> {
            if (listener != null) listener.onExceptUserClicked();
        });
        vReportView.setOnClickListener(v -> {
            if (listener != null) listener.onReportClicked();
        });
    }

    public void setOnDisLikeClickListener(OnDisLikeClickListener listener) {
        this.listener = listener;
    }

    /** Reporting is offered only for other people's posts. */
    public void setReportEnable(boolean enable) {
        vReportView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void displayAsStyle(int style) {
        // Styles 0 and 3 use the top arrow row; any other value, unlisted numbers included, uses
        // the bottom row.
        boolean top = style == 0 || style == 3;
        vTopArrowLL.setVisibility(top ? View.VISIBLE : View.GONE);
        vBottomArrowLL.setVisibility(top ? View.GONE : View.VISIBLE);
        // Arrows that are not chosen are INVISIBLE rather than GONE, so each row keeps its size;
        // for example, style 2 shows only the bottom-centre arrow.
        vTopRightIV.setVisibility(style == 0 ? View.VISIBLE : View.INVISIBLE);
        vTopCenterIV.setVisibility(style == 3 ? View.VISIBLE : View.INVISIBLE);
        vBottomRightIV.setVisibility(style == 1 ? View.VISIBLE : View.INVISIBLE);
        vBottomCenterIV.setVisibility(style == 2 ? View.VISIBLE : View.INVISIBLE);
    }
}
