package com.ralrarix.motorfans.modules.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.R;

/**
 * The bottom line of a home feed card: the "精" mark of an editors' pick, the "原创" mark of an
 * original post, the hint text (author, time, counts), and the × that offers "not interested".
 * Cards opened through their context (paradigm) show no ×.
 */
public class IndexItemBottomView extends LinearLayout {

    protected final TextView digestView;
    protected final TextView originalView;
    protected final TextView hintView;
    protected final ImageView removeView;

    public IndexItemBottomView(Context context) {
        this(context, null);
    }

    public IndexItemBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.app_view_index_item_bottom, this, true);
        digestView = findViewById(R.id.index_item_bottom_digest);
        originalView = findViewById(R.id.index_item_bottom_original);
        hintView = findViewById(R.id.index_item_bottom_hint);
        removeView = findViewById(R.id.index_item_bottom_remove);
    }

    public void setData(boolean digest, CharSequence hintInfo) {
        digestView.setVisibility(digest ? VISIBLE : GONE);
        originalView.setVisibility(GONE);
        hintView.setText(hintInfo);
        hintView.setVisibility(TextUtils.isEmpty(hintInfo) ? GONE : VISIBLE);
    }

    /**
     * @param type     the post's type (essay_detail, moment_detail...)
     * @param paradigm the card opens through its context: no ×
     */
    public void setData(boolean digest, boolean original, CharSequence hintInfo, String type, boolean paradigm) {
        setData(digest, hintInfo);
        originalView.setVisibility(original ? VISIBLE : GONE);
        removeView.setVisibility(paradigm ? GONE : VISIBLE);
    }

    /** The ×: the listener gets the × view, by which the popup is placed. */
    public void addOnClickRemoveListener(View.OnClickListener listener) {
        removeView.setOnClickListener(listener);
    }
}
