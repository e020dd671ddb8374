/*
 * Home page top bar with a search box, a news button with an unread badge, a menu button, and
 * either a login text or an avatar. It inflates its layout into itself and binds the views when
 * constructed. It forwards search, news and menu taps to the one OnSearchViewClickListener set
 * through addOnClickListener. notifyChange restyles the bar for a scroll state and ratio, moving
 * between a transparent white-icon look and an opaque colorPrimary look with dark icons.
 * displayAsLogin, displayAsLoginOut and bindNewsNum switch the login and badge views.
 */
package com.ralrarix.motorfans.modules.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderen.android.log.L;
import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.view.NumBadge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 首页头部顶部view
 * 1.如果有banner,该顶部有三种滑动状态；
 * 2.banner长悬浮蒙层,当scrollY<该view高度时,对banner竖向形成悬浮遮罩，当达到导航处，以白色完全遮挡；
 *
 * 该导航支持黑白两种风格，
 *
 * 对于banner的interact.
 * 滑动 根据scrollY距离最终determine 逻辑层state,确定state 之后，将触动具体逻辑
 */
public class HomeSearchLayout extends FrameLayout {
    FrameLayout.LayoutParams layoutParams;
    /**
     * Null until addOnClickListener runs; each click handler checks for null and then ignores the
     * tap.
     */
    OnSearchViewClickListener searchClickListener;
    /**
     * DEFAULT_HEIGHT_DP (50) converted to pixels through Utility.dip2px.
     */
    int defaultHeight = Utility.dip2px(DEFAULT_HEIGHT_DP);

    @BindView(R.id.ll_search)
    FrameLayout vSearchBgLL;
    @BindView(R.id.home_search_ll)
    LinearLayout vSearchLL;
    @BindView(R.id.home_iv_search)
    ImageView vSearchIV;
    @BindView(R.id.home_tv_search)
    TextView vSearchTV;
    @BindView(R.id.fl_news)
    FrameLayout vNewsFL;
    @BindView(R.id.news_num)
    NumBadge vNewsNum;
    @BindView(R.id.iv_news)
    ImageView vNewsIV;
    @BindView(R.id.tv_login)
    TextView vLoginTV;
    @BindView(R.id.iv_user)
    MotorGenderView vCircleImageView;
    @BindView(R.id.home_menu_iv)
    FrameLayout vMenuFL;

    public static final String TAG = "HomeSearchLayout";

    /**
     * State values passed to notifyChange; as interface constants they are compile-time ints and
     * can serve as switch labels.
     */
    public @interface ScrollState{
        int SCROLL_ON_BANNER = 0;//banner上捕捉到滑动
        int SCROLL_ON_TOPVIEW = 1;//banner上捕捉到滑动,经测试，描述更准确
        int SUCKED_TOP = 2;//到达最顶端
        int SUCKED_TAB = 3;//吸附到tab
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility{
    }

    /**
     * Only one listener is held at a time; the three methods map to the search box, news and menu
     * taps.
     */
    public interface OnSearchViewClickListener{
        void onSearchClick();
        void onNewsClick();
        void onMenueClick();
    }

    private static final int DEFAULT_HEIGHT_DP = 50;

    public HomeSearchLayout(Context context) {
        this(context, null);
    }

    public HomeSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to this FrameLayout;
     * binding must come before the click listeners are set, because the fields are null until
     * then.
     */
    private void initView(){
        //1.Init View
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.app_home_search_layout, this));

        //2.Add Click Listeners
        vSearchBgLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchClickListener != null){
                    searchClickListener.onSearchClick();
                }
            }
        });
        vNewsFL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchClickListener != null){
                    searchClickListener.onNewsClick();
                }
            }
        });
        vMenuFL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchClickListener != null){
                    searchClickListener.onMenueClick();
                }
            }
        });

        //3.init para
        vSearchBgLL.setAlpha(1.0f);
    }

    /**
     * For SCROLL_ON_BANNER the ratio picks the look: exactly 0 gives the transparent bar with
     * white icons; 1 or more gives opaque colorPrimary with dark icons; anything else keeps the
     * colorPrimary background but sets alpha to the ratio, floored at 0.1. For example, 0.05 gives
     * alpha 0.1, 0.4 gives 0.4, and a negative ratio gives 0.1. The other three states ignore the
     * ratio.
     */
    public void notifyChange(@Visibility int state,final float ratio){
        if (layoutParams == null)layoutParams = (FrameLayout.LayoutParams)vSearchLL.getLayoutParams();
        L.e(TAG,"notifyChange ," +
                "state :"+state
                +" ,ratio :"+ratio);
        switch (state){
            case ScrollState.SCROLL_ON_BANNER:
                // Uses exact float equality, so only a ratio of exactly 0 gets the transparent
                // look.
                if (ratio == 0){//ratio==0代表在顶部,透明处理
                    vSearchBgLL.setAlpha(1f);
                    vSearchBgLL.setBackgroundColor(getResources().getColor(R.color.transparent));
                    vNewsIV.setImageResource(R.drawable.icon_nav_news_w);
                    vLoginTV.setTextColor(getResources().getColor(R.color.white));
                    vSearchLL.setBackgroundResource(R.drawable.bg_search_home_transparent);
                    vSearchIV.setImageResource(R.drawable.home_search_transparent);
                    vSearchTV.setTextColor(getResources().getColor(R.color.white));
                }else if (ratio >= 1){//大于1,纯色 不透明处理控制。
                    vSearchBgLL.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    vSearchBgLL.setAlpha(1f);
                    vNewsIV.setImageResource(R.drawable.icon_nav_news);
                    vLoginTV.setTextColor(getResources().getColor(R.color.colorBottomNormalTextColor));
                    vSearchLL.setBackgroundResource(R.drawable.bg_search_home);
                    vSearchIV.setImageResource(R.drawable.icon_nav_search);
                    vSearchTV.setTextColor(getResources().getColor(R.color.colorTextHint));
                }else {//底色不变，透明度结合形成顶部悬浮
                    vSearchBgLL.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    // The 0.1 floor keeps a faint bar visible even just below the top.
                    vSearchBgLL.setAlpha(ratio<0.1?0.1f:ratio);
                    vLoginTV.setTextColor(getResources().getColor(R.color.colorBottomNormalTextColor));
                    vNewsIV.setImageResource(R.drawable.icon_nav_news);
                    vSearchLL.setBackgroundResource(R.drawable.bg_search_home_transparent);
                    vSearchIV.setImageResource(R.drawable.home_search_transparent);
                    vSearchTV.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            // Same as the opaque ratio >= 1 look, except that vLoginTV keeps whatever color it had
            // before.
            case ScrollState.SCROLL_ON_TOPVIEW:
                vSearchBgLL.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                vSearchBgLL.setAlpha(1f);
                vNewsIV.setImageResource(R.drawable.icon_nav_news);
                vSearchLL.setBackgroundResource(R.drawable.bg_search_home);
                vSearchIV.setImageResource(R.drawable.icon_nav_search);
                vSearchTV.setTextColor(getResources().getColor(R.color.colorTextHint));
                break;
            // Same as the ratio == 0 look: transparent background, white icons and text.
            case ScrollState.SUCKED_TOP:
                vSearchBgLL.setAlpha(1f);
                vSearchBgLL.setBackgroundColor(getResources().getColor(R.color.transparent));
                vNewsIV.setImageResource(R.drawable.icon_nav_news_w);
                vLoginTV.setTextColor(getResources().getColor(R.color.white));
                vSearchLL.setBackgroundResource(R.drawable.bg_search_home_transparent);
                vSearchIV.setImageResource(R.drawable.home_search_transparent);
                vSearchTV.setTextColor(getResources().getColor(R.color.white));
                break;
            // Only the hint color and background change; alpha, icons and the search box
            // background stay as the previous call left them.
            case ScrollState.SUCKED_TAB:
                //使用纯色,而非不透明，以遮挡底色
                vSearchTV.setTextColor(getResources().getColor(R.color.colorTextHint));
                vSearchBgLL.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
    }

    /**
     * Opaque look matching the ratio >= 1 branch, except that alpha is not reset. A bar left
     * partly faded by notifyChange keeps that alpha.
     */
    public void setDefaultStyle() {
        if (layoutParams == null)layoutParams = (FrameLayout.LayoutParams)vSearchLL.getLayoutParams();
        vSearchBgLL.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        vNewsIV.setImageResource(R.drawable.icon_nav_news);
        vSearchLL.setBackgroundResource(R.drawable.bg_search_home);
        vSearchIV.setImageResource(R.drawable.icon_nav_search);
        vSearchTV.setTextColor(getResources().getColor(R.color.colorTextHint));
        vLoginTV.setTextColor(getResources().getColor(R.color.colorBottomNormalTextColor));
    }

    /**
     * Reads MyApplication.userInfo directly, so it must only be called when user info is set; the
     * avatar replaces the login text.
     */
    public void displayAsLogin() {
        vLoginTV.setVisibility(GONE);
        vCircleImageView.setVisibility(VISIBLE);
        vCircleImageView.setData("3", MyApplication.userInfo.getAvatar());
    }

    /**
     * Also hides the badge; a later bindNewsNum with a nonzero count shows it again.
     */
    public void displayAsLoginOut() {
        vLoginTV.setVisibility(VISIBLE);
        vCircleImageView.setVisibility(GONE);
        vNewsNum.setVisibility(View.GONE);
    }

    /**
     * Zero hides the badge. Any other value, negative included, shows it through
     * updateWithFriendlyMode with 99 as the second argument.
     */
    public void bindNewsNum(int newsNum) {
        if (newsNum == 0) {
            vNewsNum.setVisibility(View.GONE);
        } else {
            vNewsNum.setVisibility(View.VISIBLE);
            vNewsNum.updateWithFriendlyMode(newsNum, 99);
        }
    }

    public void setSearchText(String hintText){
        vSearchTV.setText(hintText);
    }

    /**
     * Replaces any earlier listener; passing null turns the three click forwards into no-ops.
     */
    public void addOnClickListener(OnSearchViewClickListener searchClickListener){
        this.searchClickListener = searchClickListener;
    }

}
