/*
 * Draws a two-part sort bar, displacement and price, inflated into this FrameLayout. Each part's
 * click handler is wired once in initView. It highlights its own text and turns its arrow up, puts
 * the other part back to the normal colour with a down arrow, and only then calls the listener, so
 * the bar already shows the new choice when the listener reacts. Before the first tap neither part
 * is chosen, and reset returns to that state without a callback.
 */
package com.ralrarix.motorfans.modules.carbarn.brand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.ralrarix.motorfans.R;

/**
 * The sort bar of a brand's model list: by displacement or by price. A tap highlights that part,
 * turns its arrow up, restores the other part, then tells the listener.
 */
public class MotorOrderFunctionView extends FrameLayout {
    /**
     * Inflating with this as root attaches the layout, and the root is returned, so this holds the
     * view itself; ButterKnife binds the fields below against it.
     */
    private View contentView;

    // Bound by MotorOrderFunctionView_ViewBinding.
    LinearLayout mDisplacementLayout;
    LinearLayout mPriceLayout;
    ImageView mDisplacementArrow;
    ImageView mPriceArrow;
    TextView mDisplacementTxt;
    TextView mPriceTxt;

    /**
     * Null until setOnItemClickListener is called; both handlers check it, so earlier taps only
     * change the look.
     */
    private OnItemClickListener itemClickListener;

    public MotorOrderFunctionView(Context context) {
        super(context);
        // Every constructor goes through initView, so the view is inflated and wired whether built
        // in code or from XML.
        initView();
    }

    public MotorOrderFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MotorOrderFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        contentView = inflate(getContext(), R.layout.app_view_motor_order_function, this);
        // Must come before the listeners below, which use the layout, arrow and text fields this
        // fills.
        ButterKnife.bind(this, contentView);
        mDisplacementLayout.setOnClickListener(v -> {
            select(mDisplacementTxt, mDisplacementArrow);
            // Unselecting the other part keeps at most one part marked after any tap.
            unselect(mPriceTxt, mPriceArrow);
            if (itemClickListener != null) itemClickListener.onDisplacementClicked();
        });
        mPriceLayout.setOnClickListener(v -> {
            select(mPriceTxt, mPriceArrow);
            unselect(mDisplacementTxt, mDisplacementArrow);
            if (itemClickListener != null) itemClickListener.onPriceClicked();
        });
    }

    private void select(TextView text, ImageView arrow) {
        text.setTextColor(ContextCompat.getColor(getContext(), R.color.brand_order_selected));
        arrow.setImageResource(R.drawable.brand_order_arrow_up);
    }

    private void unselect(TextView text, ImageView arrow) {
        text.setTextColor(ContextCompat.getColor(getContext(), R.color.brand_order_normal));
        arrow.setImageResource(R.drawable.brand_order_arrow_down);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Both parts back to unselected; the listener is not told. */
    public void reset() {
        // Unlike a tap, this leaves neither part chosen.
        unselect(mDisplacementTxt, mDisplacementArrow);
        unselect(mPriceTxt, mPriceArrow);
    }

    public interface OnItemClickListener {
        void onDisplacementClicked();

        void onPriceClicked();
    }
}
