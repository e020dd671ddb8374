/*
 * Shows a sign-in widget driven by a DataVO. The whole view stays hidden while no data is set;
 * otherwise it shows either a signed panel with tomorrow's reward and the day count, or an
 * unsigned panel with a sign button showing today's reward. setData stores the data, toggles the
 * view's visibility and redraws both panels through updateViews, which invalidate also calls. Taps
 * on the sign button are forwarded to an optional OnSignClickedListener.
 */
package com.ralrarix.motorfans.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrarix.motorfans.R;

/**
 * 签到功能view
 */
public class SignView extends FrameLayout {

    @BindView(R.id.view_sign_btn_sign)
    TextView btnSign;
    @BindView(R.id.view_sign_tv_hint1)
    TextView tvHint1;
    @BindView(R.id.view_sign_tv_hint2)
    TextView tvHint2;
    @BindView(R.id.view_sign_ll_signed)
    RelativeLayout llSigned;

    @BindView(R.id.view_sign_tv_hint3)
    TextView tvHasSigned;
    @BindView(R.id.view_sign_ll_unsigned)
    LinearLayout llUnsigned;

    private OnSignClickedListener clickListener;

    /**
     * Source of every displayed value. It is read again on each updateViews call, so callers can
     * change what it returns and call invalidate to refresh the view.
     */
    private DataVO data;

    public interface OnSignClickedListener {
        void onSignClicked(SignView view, View btn);
    }

    /**
     * Supplies the reward amounts as preformatted strings, plus the day count, which is used both
     * in the text and to choose the button alignment.
     */
    public interface DataVO {
        String willEarnToday();

        String willEarnTomorrow();

        int haveSignedDays();

        boolean hasSigned();
    }

    public SignView(Context context) {
        super(context);
        this.initViews(context, null);
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context, attrs);
    }

    public SignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context, attrs);
    }

    public SignView(Context context, AttributeSet attrs,
                    int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        View rootView = this.inflate(context, R.layout.app_layout_sign_view, this);

        // ButterKnife fills the @BindView fields through SignView_ViewBinding; the returned
        // Unbinder is not kept.
        ButterKnife.bind(SignView.this, rootView);

        llSigned.setVisibility(GONE);
        llUnsigned.setVisibility(GONE);

        // The whole view starts hidden until setData receives non-null data.
        this.setVisibility(GONE);

        btnSign.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is null-checked on each click, so taps before
                // setOnSignClickedListener are ignored.
                if (clickListener != null) clickListener.onSignClicked(SignView.this, view);
            }
        });
    }


    @Override
    public void invalidate() {
        // Every invalidate also rebuilds the text and the panel visibility from the current data.
        super.invalidate();
        this.updateViews();
    }

    public void setData(DataVO newData) {
        this.data = newData;
        if (newData != null) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
        this.updateViews();
    }

    public DataVO getDataVO() {
        return this.data;
    }

    private void updateViews() {
        if (this.data == null) {
            llSigned.setVisibility(GONE);
            llUnsigned.setVisibility(GONE);
            return;
        }
        // Signed state: tvHint1 shows tomorrow's reward and tvHint2 the day count; for example, 5
        // and 3 give 明日签到+5能量 and 已签3天.
        if (this.data.hasSigned()) {
            llSigned.setVisibility(VISIBLE);
            llUnsigned.setVisibility(GONE);

            tvHint1.setText("明日签到+" + this.data.willEarnTomorrow() + "能量");
            tvHint2.setText("已签" + this.data.haveSignedDays() + "天");
        } else {
            llSigned.setVisibility(GONE);
            llUnsigned.setVisibility(VISIBLE);

            btnSign.setText("签到 +" + this.data.willEarnToday());
            int signedCount = this.data.haveSignedDays();
            btnSign.setVisibility(VISIBLE);
            // With a positive count, for example 2, the days text 已签2天 is shown and the button
            // text is right-aligned. With 0 or a negative count, the days text is hidden and the
            // button text is centered.
            if (signedCount > 0) {
                tvHasSigned.setVisibility(VISIBLE);
                tvHasSigned.setText("已签" + signedCount + "天");
                btnSign.setGravity(Gravity.RIGHT);
            } else {
                btnSign.setGravity(Gravity.CENTER);
                tvHasSigned.setVisibility(GONE);
            }
        }
    }


    public void setOnSignClickedListener(OnSignClickedListener newListener) {
        this.clickListener = newListener;
    }

}
