/*
 * Binds the store detail screen's views in the ButterKnife pattern. The constructor looks up each
 * view by id under a root view (by default the activity's decor view) and assigns it to a field of
 * the activity, checking the type where one is given. unbind then clears the same fields and the
 * stored activity. The binding can be cleared only once.
 */
package com.ralrarix.motorfans.map;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderen.android.ui.ScrollableViewPager;
import com.google.android.flexbox.FlexboxLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.carbarn.compare.pool.CompareSelectNestedView;
import com.ralrarix.motorfans.ui.widget.banner.AutoLooperBanner;
import com.ralrarix.motorfans.ui.widget.marquee.SimpleMarqueeView;
import com.ralrarix.motorfans.ui.widget.score.ScoreBarView;
import com.ralrarix.motorfans.view.CondensedTextView;
import com.milero.ui.pagerslidingtabstrip.MPagerSlidingTabStrip;

public class StoreDetailActivity_ViewBinding implements Unbinder {
    /**
     * Also serves as the bound flag: it is non-null from construction until unbind.
     */
    private StoreDetailActivity activity;


    public StoreDetailActivity_ViewBinding(StoreDetailActivity activity) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    public StoreDetailActivity_ViewBinding(StoreDetailActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted field name appears in that error message.
        this.activity.mNestedView = Utils.findRequiredViewAsType(view, R.id.layout_nested_scroll, "field 'mNestedView'", CompareSelectNestedView.class);
        this.activity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        this.activity.tvDistance = Utils.findRequiredViewAsType(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        this.activity.flowLayout = Utils.findRequiredViewAsType(view, R.id.flowLayout, "field 'flowLayout'", FlexboxLayout.class);
        this.activity.ivCover2 = Utils.findRequiredViewAsType(view, R.id.iv_cover2, "field 'ivCover2'", ImageView.class);
        this.activity.ivCover3 = Utils.findRequiredViewAsType(view, R.id.iv_cover3, "field 'ivCover3'", ImageView.class);
        this.activity.ivCover1 = Utils.findRequiredViewAsType(view, R.id.iv_cover1, "field 'ivCover1'", ImageView.class);
        this.activity.tvPhotoNum = Utils.findRequiredViewAsType(view, R.id.tv_photo_num, "field 'tvPhotoNum'", TextView.class);
        this.activity.viewPhoto = Utils.findRequiredViewAsType(view, R.id.layout_photo, "field 'viewPhoto'", RelativeLayout.class);
        this.activity.tvLocation = Utils.findRequiredViewAsType(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        // Bound without a type check, so this field is held as a plain View. The same applies to
        // mLayoutDiscount, mShareView, vLineView and vTabLineView.
        this.activity.mTextGo = Utils.findRequiredView(view, R.id.tv_go, "field 'mTextGo'");
        this.activity.layoutContact = Utils.findRequiredViewAsType(view, R.id.layout_contact, "field 'layoutContact'", FrameLayout.class);
        this.activity.tvDetail = Utils.findRequiredViewAsType(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        this.activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabLayout'", MPagerSlidingTabStrip.class);
        // This id comes from another module's R class. The lookup still searches the same root
        // view.
        this.activity.viewPager = Utils.findRequiredViewAsType(view, com.fenrovio.libcustomerservice.R.id.viewPager, "field 'viewPager'", ScrollableViewPager.class);
        this.activity.mLayoutDiscount = Utils.findRequiredView(view, R.id.motor_info_fl_bargain, "field 'mLayoutDiscount'");
        this.activity.agencyActivitySimpleMarqueeView = Utils.findRequiredViewAsType(view, R.id.motor_info_marquee_bargain, "field 'agencyActivitySimpleMarqueeView'", SimpleMarqueeView.class);
        this.activity.mLayoutScore = Utils.findRequiredViewAsType(view, R.id.motor_info_layout_score, "field 'mLayoutScore'", LinearLayout.class);
        this.activity.mTextScore = Utils.findRequiredViewAsType(view, R.id.motor_info_tv_score, "field 'mTextScore'", CondensedTextView.class);
        this.activity.mScoreBarView = Utils.findRequiredViewAsType(view, R.id.motor_info_score_bar, "field 'mScoreBarView'", ScoreBarView.class);
        this.activity.vUsedCarNumberTV = Utils.findRequiredViewAsType(view, R.id.agency_header_tv_secondhand, "field 'vUsedCarNumberTV'", TextView.class);
        this.activity.rlSecondHand = Utils.findRequiredViewAsType(view, R.id.agency_header_rl_secondhand, "field 'rlSecondHand'", RelativeLayout.class);
        this.activity.mShareView = Utils.findRequiredView(view, R.id.img_right, "field 'mShareView'");
        this.activity.vTitleTV = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'vTitleTV'", TextView.class);
        // Also uses an id from another module's R class.
        this.activity.vBackIV = Utils.findRequiredViewAsType(view, com.zenderen.base.R.id.img_back, "field 'vBackIV'", ImageView.class);
        this.activity.mBanner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'mBanner'", AutoLooperBanner.class);
        this.activity.vLineView = Utils.findRequiredView(view, R.id.view_line_location, "field 'vLineView'");
        this.activity.vTabLineView = Utils.findRequiredView(view, R.id.tab_line, "field 'vTabLineView'");
    }

    @Override
    public void unbind() {
        StoreDetailActivity target = this.activity;
        // A second unbind throws IllegalStateException, because the first one left activity null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Nulling each field drops the activity's references to the bound views.
        target.mNestedView = null;
        target.tvName = null;
        target.tvDistance = null;
        target.flowLayout = null;
        target.ivCover2 = null;
        target.ivCover3 = null;
        target.ivCover1 = null;
        target.tvPhotoNum = null;
        target.viewPhoto = null;
        target.tvLocation = null;
        target.mTextGo = null;
        target.layoutContact = null;
        target.tvDetail = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.mLayoutDiscount = null;
        target.agencyActivitySimpleMarqueeView = null;
        target.mLayoutScore = null;
        target.mTextScore = null;
        target.mScoreBarView = null;
        target.vUsedCarNumberTV = null;
        target.rlSecondHand = null;
        target.mShareView = null;
        target.vTitleTV = null;
        target.vBackIV = null;
        target.mBanner = null;
        target.vLineView = null;
        target.vTabLineView = null;
    }
}
