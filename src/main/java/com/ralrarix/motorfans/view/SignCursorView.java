/*
 * Shows day progress as a picture progress bar of fixed width, with a value label slid along above
 * it and a "value/21" counter. The bar width comes from the first attribute of its styleable at
 * construction and is applied to the bar's layout params. setValue positions the label, fills both
 * texts and updates the bar.
 */
package com.ralrarix.motorfans.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.Utility;

public class SignCursorView extends LinearLayout {
    private static final String TAG="SignCursorView";
    private static final int DEFAULT_SIZE =240;

    //总天数
    int maxValue;
    //当前天数
    int value;

    /**
     * 进度条宽度
     */
    float width;

    @BindView(R.id.view_value)
    TextView vValueTV;

    @BindView(R.id.pb_progress)
    PictureProgressBar vPictureProgressBarView;

    @BindView(R.id.fl_value_container)
    FrameLayout vValueContainerFL;

    @BindView(R.id.tv_count)
    TextView vCountTV;

    public SignCursorView(Context context) {
        this(context,null);
    }

    public SignCursorView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SignCursorView(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        TypedArray array=context.obtainStyledAttributes(attrs, R.styleable.SignCursorViewStyle);
        // Reads index 0 of the styleable; when the attribute is absent DEFAULT_SIZE is used as a
        // raw pixel width, not dp.
        width=array.getDimension(0,DEFAULT_SIZE);
        array.recycle();
        initView();
    }

    private void initView() {
        View rootView=LayoutInflater.from(getContext()).inflate(R.layout.view_sign_cursor,this);
        ButterKnife.bind(this,rootView);
        // The progress bar's parent in the inflated layout must be a LinearLayout, otherwise this
        // cast fails.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) vPictureProgressBarView.getLayoutParams();
        layoutParams.width= (int) width;
        vPictureProgressBarView.setLayoutParams(layoutParams);

        vPictureProgressBarView.setGradientStartColor(ContextCompat.getColor(getContext(),R.color.ce5332c));
        vPictureProgressBarView.setGradientEndColor(ContextCompat.getColor(getContext(),R.color.ce5332c));
    }

    /**
     * maxValue must be positive, since zero makes the margin division throw ArithmeticException.
     * The fields keep the raw value, while the label, counter and bar use a copy capped at 21.
     */
    public void setValue(int maxValue, int value) {
        this.maxValue = maxValue;
        this.value = value;

        if (value>21) value=21;

        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) vValueContainerFL.getLayoutParams();
        int size=width>0?(int) width:Utility.dip2px(240f);
        // Integer division places the label's left edge at the filled length, pulled back by 20dp
        // and clamped at 0. For example, width 240 px, maxValue 21 and value 7 give 240/21 = 11
        // and 11*7 = 77; if 20dp converts to 40 px the margin is 37.
        int marginLeft=size/maxValue*value-Utility.dip2px(20f);
        layoutParams.setMargins(marginLeft<0?0:marginLeft,0,0,0);
        vValueContainerFL.setLayoutParams(layoutParams);

        vValueTV.setText(String.valueOf(value));
        // The denominator stays 21 whatever maxValue is.
        vCountTV.setText(value+"/21");
        vPictureProgressBarView.setMax(maxValue);
        vPictureProgressBarView.setProgress(value);
        // After the new max and progress, the gradient is reset and both the bar and the root of
        // the view tree are redrawn.
        vPictureProgressBarView.resetGradient();
        vPictureProgressBarView.invalidate();
        getRootView().invalidate();
    }
}
