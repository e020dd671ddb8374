/*
 * A collapsible sign-in date widget that inflates its layout into itself, gives the layout's two
 * RecyclerViews to a SignDatePresenter, and switches between a full container and a compact one.
 * The presenter is created first and receives this view as its ISignDateView. Left and right arrow
 * clicks are forwarded to the presenter. The presenter can update the date label and arrow
 * visibility through setDate and setArrowState, and can open the view through expand. The boolean
 * expanded is the only toggle state, and fold and expand do nothing when the view is already in
 * the requested state.
 */
package com.ralrarix.motorfans.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.mine.mvp.SignDatePresenter;

public class SignDateView extends FrameLayout implements SignDatePresenter.ISignDateView {
    private SignDatePresenter presenter;

    /**
     * Starts false, so the first click on the operate icon calls expand.
     */
    private boolean expanded;

    private LinearLayout allContainer;        // 展开的父容器
    private LinearLayout simpleContainer;     // 折叠的父容器

    private TextView dateText;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private ImageView operateIcon;

    public SignDateView(Context context) {
        super(context);
        initViews();
    }

    public SignDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SignDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public SignDateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // The presenter must exist before the recycler setup below, which uses it without a null
        // check.
        initPresenter();

        View root = LayoutInflater.from(getContext())
                .inflate(R.layout.view_date_sign, this);

        allContainer = root.findViewById(R.id.view_all);
        simpleContainer = root.findViewById(R.id.view_simple);

        RecyclerView rvAll = root.findViewById(R.id.rv_all);
        RecyclerView rvSimple = root.findViewById(R.id.rv_simple);

        dateText = root.findViewById(R.id.tv_date);
        leftArrow = root.findViewById(R.id.iv_change_l);
        rightArrow = root.findViewById(R.id.iv_change_r);
        operateIcon = root.findViewById(R.id.iv_operate);


        // Each RecyclerView is set up separately, one for the full container and one for the
        // compact container.
        this.presenter.initAllRecycler(rvAll);
        this.presenter.initSimpleRecycler(rvSimple);

        bindListeners();
    }

    private void bindListeners() {
        leftArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onLeftClick();
            }
        });

        rightArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onRightClick();
            }
        });

        operateIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only collapsing through the icon notifies the presenter, via onClickFold;
                // expanding through the icon does not call it.
                if (expanded) {
                    fold();
                    presenter.onClickFold();
                } else {
                    expand();
                }
            }
        });
    }

    public void fold() {
        // Returning early keeps repeated calls from redoing the visibility and icon changes.
        if (!expanded) return;

        expanded = false;

        // Exactly one of the two containers stays visible, and the icon image is swapped to match
        // the new state.
        allContainer.setVisibility(GONE);
        simpleContainer.setVisibility(VISIBLE);
        operateIcon.setImageResource(R.drawable.xiala);
    }

    @Override
    public void expand() {
        // Implements the interface method, so the presenter can open the full view; the guard
        // makes a second call a no-op.
        if (expanded) return;

        expanded = true;

        allContainer.setVisibility(VISIBLE);
        simpleContainer.setVisibility(GONE);
        operateIcon.setImageResource(R.drawable.shanghua);
    }

    public void initPresenter() {
        // The null check lets this public method be called again without replacing the existing
        // presenter.
        if (null == this.presenter) {
            this.presenter = new SignDatePresenter(this);
        }
    }

    @Override
    public Context getAttachedContext() {
        return getContext();
    }

    public SignDatePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setDate(String text) {
        this.dateText.setText(text);
    }

    @Override
    public void setArrowState(int leftState, int rightState) {
        // Both values go straight to setVisibility, so callers must pass View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        this.leftArrow.setVisibility(leftState);
        this.rightArrow.setVisibility(rightState);
    }
}
