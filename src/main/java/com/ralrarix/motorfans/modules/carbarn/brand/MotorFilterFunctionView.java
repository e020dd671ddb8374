/*
 * A filter bar with three tappable sections: type, displacement and price. Tapping one turns its
 * label to the highlight colour and its arrow to the up icon, while the other two fall back to the
 * default colour and the down icon. Every constructor inflates the layout into this frame, and the
 * ButterKnife bindings and click listeners are set up afterwards in onFinishInflate. A tap also
 * notifies the optional listener with the matching callback, and reset returns all three sections
 * to the default look.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrarix.motorfans.R;

/**
 * Extends FrameLayout only to host the inflated layout; which section is highlighted is held in
 * the label colours and arrow icons, not in a field.
 */
@Deprecated
public class MotorFilterFunctionView extends FrameLayout {
    /**
     * Root returned by inflate. Because this view is passed as parent, inflate attaches the layout
     * and returns this view, so bindings search its children.
     */
    private View contentView;

    @BindView(R.id.layout_car_type)
    LinearLayout mTypeLayout;

    @BindView(R.id.layout_car_displacement)
    LinearLayout mDisplacementLayout;

    @BindView(R.id.layout_car_price)
    LinearLayout mPriceLayout;

    @BindView(R.id.img_type_arrow)
    ImageView mTypeArrow;

    @BindView(R.id.img_displacement_arrow)
    ImageView mDisplacementArrow;

    @BindView(R.id.img_price_arrow)
    ImageView mPriceArrow;

    @BindView(R.id.id_type)
    TextView mTypeTxt;

    @BindView(R.id.id_displacement)
    TextView mDisplacementTxt;

    @BindView(R.id.id_price)
    TextView mPriceTxt;

    public MotorFilterFunctionView(Context context) {
        super(context);
        initView();
    }

    public MotorFilterFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MotorFilterFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        contentView = inflate(getContext(), R.layout.app_view_motor_filter_function, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The @BindView fields stay null until this runs, so the listeners below, reset and
        // setThirdText all depend on it having been called.
        ButterKnife.bind(this, contentView);

        //类型点击事件
        mTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three handlers follow the same pattern: select the tapped section, deselect
                // the other two, then notify. This one reads colours through
                // getResources().getColor while the others use ContextCompat; both resolve the
                // same color resources.
                mTypeTxt.setTextColor(getResources().getColor(R.color.ce5332c));
                mTypeArrow.setImageResource(R.drawable.shangjian);
                mDisplacementTxt.setTextColor(getResources().getColor(R.color.colorTextFirst));
                mDisplacementArrow.setImageResource(R.drawable.icon_page_down_20);
                mPriceTxt.setTextColor(getResources().getColor(R.color.colorTextFirst));
                mPriceArrow.setImageResource(R.drawable.icon_page_down_20);

                // The listener is optional; without one, a tap only changes the look.
                if (null != itemClickListener) {
                    itemClickListener.onTypeClicked();
                }
            }
        });

        //排量点击事件
        mDisplacementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTypeTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextFirst));
                mTypeArrow.setImageResource(R.drawable.icon_page_down_20);
                mDisplacementTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.ce5332c));
                mDisplacementArrow.setImageResource(R.drawable.shangjian);
                mPriceTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextFirst));
                mPriceArrow.setImageResource(R.drawable.icon_page_down_20);

                if (null != itemClickListener) {
                    itemClickListener.onDisplacementClicked();
                }
            }
        });

        //价格点击事件
        mPriceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTypeTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextFirst));
                mTypeArrow.setImageResource(R.drawable.icon_page_down_20);
                mDisplacementTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextFirst));
                mDisplacementArrow.setImageResource(R.drawable.icon_page_down_20);
                mPriceTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.ce5332c));
                mPriceArrow.setImageResource(R.drawable.shangjian);

                if (null != itemClickListener) {
                    itemClickListener.onPriceClicked();
                }
            }
        });
    }


    /**
     * Read at tap time, so a listener set after inflation still receives clicks.
     */
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * One callback per section, fired after that section's highlight has been applied.
     */
    public interface OnItemClickListener {
        void onTypeClicked();

        void onDisplacementClicked();

        void onPriceClicked();
    }

    /**
     * Clears any highlight without notifying the listener and leaves every label text unchanged.
     */
    public void reset() {
        mTypeTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextFirst));
        mTypeArrow.setImageResource(R.drawable.icon_page_down_20);
        mDisplacementTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextFirst));
        mDisplacementArrow.setImageResource(R.drawable.icon_page_down_20);
        mPriceTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextFirst));
        mPriceArrow.setImageResource(R.drawable.icon_page_down_20);
    }

    /**
     * Replaces the displacement label's text. reset and the click handlers change only its colour,
     * so the text stays until it is set again.
     */
    public void setThirdText(String text) {
        this.mDisplacementTxt.setText(text);
    }
}
