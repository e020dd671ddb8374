/*
 * A capture panel that switches between two overlays: a before state with the compose button,
 * close icon and hint, and an after state with the cancel and confirm icons. Every constructor
 * inflates the layout into this frame and starts in the before state. A ComposeActionRule passed
 * to initWithRule configures the compose button. Callers attach listeners directly to the public
 * close, cancel and confirm image views.
 */
package com.ralrarix.motorfans.ugc.media.capture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.ugc.R;

public class CapturePanelView extends FrameLayout{
    private RelativeLayout rlStateBefore;
    private ComposeButton composeButton;
    private TextView tvHint;
    private RelativeLayout rlStateAfter;

    public ImageView imgClose;

    public ImageView imgCancel;
    public ImageView imgConfirm;

    private Context mContext;

    public CapturePanelView(Context context) {
        super(context);
        init(context);
    }

    public CapturePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CapturePanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.mContext = context;
        // Passing this as the root attaches the inflated children to the panel, which the
        // findViewById lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.ugc_layout_capture_panel_view,this);

        rlStateBefore = findViewById(R.id.panel_state_before);
        composeButton = findViewById(R.id.panel_compose_btn);
        imgClose = findViewById(R.id.panel_close);
        tvHint = findViewById(R.id.capture_hint);

        rlStateAfter = findViewById(R.id.panel_state_after);
        imgCancel = findViewById(R.id.panel_cancel);
        imgConfirm = findViewById(R.id.panel_confirm);

        // This must run after every lookup, because it touches both state layouts, the hint and
        // the close icon.
        asStateBefore();
    }

    /**
     * 根据规则初始化
     * @param rule
     */
    public void initWithRule(ComposeActionRule rule){
        // The rule must not be null, or this call throws a NullPointerException.
        rule.loadComposeBtnRule(composeButton);
    }

    public void showHint(){
        tvHint.setVisibility(View.VISIBLE);
        // This raises the hint above its siblings in its parent's drawing order, so an overlapping
        // view cannot cover it.
        tvHint.bringToFront();
    }

    public void setHint(String hint){
        tvHint.setText(hint);
    }

    public void hideHint(){
        tvHint.setVisibility(View.GONE);
    }

    public void asStateBefore(){
        rlStateBefore.setVisibility(VISIBLE);
        rlStateAfter.setVisibility(GONE);
        rlStateBefore.bringToFront();
        // The hint returns on each switch back to this state, because asStateAfter hides it.
        showHint();
        imgClose.setVisibility(View.VISIBLE);
    }

    public void asStateAfter(){
        hideHint();
        rlStateBefore.setVisibility(View.GONE);
        rlStateAfter.setVisibility(View.VISIBLE);
        rlStateAfter.bringToFront();
    }
}
