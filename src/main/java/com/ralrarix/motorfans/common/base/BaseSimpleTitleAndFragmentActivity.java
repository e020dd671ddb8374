/*
 * Base screen that inflates a title-bar layout, shows one fragment supplied by the subclass, and
 * sets up the bar's title, right text and right image from overridable hooks. onCreate sets the
 * content view before any lookup and gives the intent extras to the fragment as arguments. It
 * swaps the fragment into the container, picks which right-side views to show, and routes their
 * clicks and the back button to overridable methods. setTopVisible runs last.
 */
package com.ralrarix.motorfans.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.BaseActiviy;
import com.ralrarix.motorfans.BaseFragment;
import com.ralrarix.motorfans.R;

@Deprecated
public abstract class BaseSimpleTitleAndFragmentActivity extends BaseActiviy {
    protected TextView mTvTitle, mRightTextView;
    protected RelativeLayout mTopBarLayout;
    protected ImageView mRightView;

    protected abstract BaseFragment makeFragment();

    protected abstract String getCustomTitle();

    /**
     * An overriding layout must still contain every id used in onCreate, since the views are cast
     * and used without null checks.
     */
    public int getInflateLayoutId() {
        return R.layout.simple_title_with_fragment;
    }

    public void setTopVisible(){};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getInflateLayoutId());
        findViewById(R.id.txt_nav_back).setVisibility(View.VISIBLE);
        mTopBarLayout = (RelativeLayout) findViewById(R.id.txt_top_head);
        mTvTitle = (TextView) findViewById(R.id.id_title);
       mRightView = (ImageView) findViewById(R.id.id_right);
        // Only a positive id replaces the image; the default -1 keeps the layout's own image.
        if (getRightImageResource()>0) mRightView.setImageResource(getRightImageResource());

        // A null or empty title hides the title view entirely.
        if (!TextUtils.isEmpty(getCustomTitle())) {
            mTvTitle.setText(getCustomTitle());
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        mRightTextView = (TextView) findViewById(R.id.id_right_title);
        //设置fregment
        BaseFragment fragment = makeFragment();
        setFragmentArguments(fragment);
        // commit is asynchronous, so the fragment is not yet attached when onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                fragment, fragment.getLogTag()).commit();

        // Three cases: both right views shown with the right title; a non-empty right title alone
        // with the image hidden; or no text, with the image shown unless showRightViewVisible
        // returns false.
        if (showRightTextAndImageView()){
            mRightTextView.setVisibility(View.VISIBLE);
            mRightView.setVisibility(View.VISIBLE);
            mRightTextView.setText(getRightTitle());
        }else if(!TextUtils.isEmpty(getRightTitle())){
            mRightTextView.setVisibility(View.VISIBLE);
            mRightTextView.setText(getRightTitle());
            mRightView.setVisibility(View.GONE);
        }else{
            mRightTextView.setVisibility(View.GONE);
            mRightView.setVisibility((!showRightViewVisible()) ? View.GONE : View.VISIBLE );
        }
        mRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightViewClick();
            }
        });
        mRightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightTextClick();
            }
        });
        findViewById(R.id.txt_nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBack();
            }
        });
        setTopVisible();
    }

    protected void setFragmentArguments(BaseFragment fragment) {
        // If the intent has no extras, getExtras returns null and the fragment gets no arguments.
        fragment.setArguments(getIntent().getExtras());
    }

    public void clickBack() {
        finish();
    }

    public boolean showRightViewVisible() {
        return true;
    }

    public boolean showRightTextAndImageView() {
        return false;
    }

    public int getRightImageResource() {
        return -1;
    }
    public String getRightTitle(){
        return null;
    }
    public void onRightViewClick() {

    }

    public void onRightTextClick() {

    }

    protected String getCustomRightText() {
        return "";
    }
}
