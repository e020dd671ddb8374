/*
 * Binds a dealer row and forwards its taps. Creator inflates the row and passes in the page's
 * ItemInteractV2 and whether test rides are offered. The constructor registers every click
 * listener once, and each listener reads the current vo at tap time, so setData only has to swap
 * vo and refresh the views. setData decides what each part shows from the dealer's Agency: address
 * and distance, brand labels through bindBrands, the score through bindScore, the week rank, the
 * first activity, and the contact buttons. The contact buttons depend on whether the dealer pays
 * for the listing and has a phone. Pages that handle only some taps can extend
 * ItemInteractV2.Impl.
 */
package com.ralrarix.motorfans.cars.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.zenderen.android.util.CommonUtil;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.business.ad.vh.AdAgencyVO;
import com.ralrarix.motorfans.cars.agency.AgencyWeChatDialog;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.cars.vo.CarportActivityItem;
import com.ralrarix.motorfans.cars.vo.StoreScoreVO;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.BrandInfo;
import com.ralrarix.motorfans.ui.widget.score.ScoreBarView;
import com.ralrarix.motorfans.util.Check;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A dealer (shop) row with its actions: logo, name, brands, address and distance, its score, the
 * week's rank, its first activity, and the WeChat / phone / ask-price / test-ride buttons. Taps go to the
 * page's {@link ItemInteractV2}.
 */
public class MotorStoreVH2 extends AbsViewHolder2<MotorAgencyVO2> {

    // Bound by MotorStoreVH2_ViewBinding.
    ImageView mImageLogo;
    TextView tvRecommendOther;
    TextView tvAgencyName;
    FlexboxLayout flexboxLayout;
    TextView tvLocation;
    TextView tvDistance;
    View layoutPhone;
    TextView mTextAskPrice;
    TextView vTrailTV;
    LinearLayout vSpecialLL;
    TextView vSpecialTV;
    TextView tvAdView;
    View vDistanceSpaceView;
    LinearLayout vScoreStyle1;
    LinearLayout vScoreStyle2;
    LinearLayout vWeekRankLL;
    TextView vWeekRankTV;
    TextView vScoreRightTV;
    ScoreBarView vRightScoreBarView;
    TextView vScoreCenterTV;
    ScoreBarView vCenterScoreBarView;
    LinearLayout vCenterInfoLL;
    ImageView vAuthorTV;
    ImageView vHaloAuthorIV;
    LinearLayout vTelAndAskLL;
    TextView vAskPriceSingleTV;
    TextView vNoCarTV;
    TextView vWeChatTV;

    /**
     * May be null; every listener and the city lookup check it before use.
     */
    private final ItemInteractV2 interact;
    /** Whether the page offers test rides (the button shows for dealers that have them). */
    private final boolean showTrialRun;
    /**
     * The row's current data, null until the first setData. Listeners read it when tapped, so a
     * recycled row acts on the dealer it now shows.
     */
    private MotorAgencyVO2 vo;

    private MotorStoreVH2(View itemView, ItemInteractV2 interact, boolean showTrialRun) {
        super(itemView);
        this.interact = interact;
        this.showTrialRun = showTrialRun;
        itemView.setOnClickListener(v -> {
            if (vo != null && interact != null) interact.onItemClick(getContext(), vo);
        });
        layoutPhone.setOnClickListener(v -> {
            if (vo != null && interact != null) interact.onPhoneClick(getContext(), vo);
        });
        // One handler serves both ask-price buttons: the one beside the phone and the one shown
        // alone.
        View.OnClickListener askPrice = v -> {
            if (vo != null && interact != null) interact.getPrice(getContext(), vo);
        };
        mTextAskPrice.setOnClickListener(askPrice);
        vAskPriceSingleTV.setOnClickListener(askPrice);
        vTrailTV.setOnClickListener(v -> {
            if (vo != null && interact != null) interact.onTrailRunClick(getContext(), vo);
        });
        // Looked up again by id, replacing the bound view, before its listener is set.
        vWeChatTV = itemView.findViewById(R.id.tv_wechat);
        vWeChatTV.setOnClickListener(v -> {
            if (vo != null && interact != null) interact.onWeChatClick(getContext(), vo);
        });
        vSpecialLL.setOnClickListener(v -> {
            // The activity is taken from the current dealer at tap time; with no vo or no
            // activity, the tap does nothing.
            CarportActivityItem activity = vo == null ? null : firstActivity(vo.asAgency());
            if (activity != null && interact != null) interact.onActivityClick(getContext(), vo, activity.id);
        });
        // Brand labels wrap onto more lines and get a divider only between neighbours.
        flexboxLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_item_agency));
        flexboxLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
        flexboxLayout.setFlexWrap(com.google.android.flexbox.FlexWrap.WRAP);
    }

    @Override
    public void setData(MotorAgencyVO2 data) {
        this.vo = data;
        Agency agency = data.asAgency();
        ImageLoader.Factory.with(mImageLogo).loadImg(mImageLogo, data.getLogo(), R.drawable.agency_moren, R.drawable.agency_moren);

        String city = interact == null ? null : interact.getCurrentCity();
        // The text is set on every bind with the interact's city, but shown only for dealers
        // flagged as outside it.
        tvRecommendOther.setText(getContext().getString(R.string.car_agency_recommend_other, CommonUtil.isNull(city)));
        tvRecommendOther.setVisibility(data.isOtherFlag() ? View.VISIBLE : View.GONE);
        tvAgencyName.setText(CommonUtil.isNull(data.getShopName()));
        // Only rows that are AdAgencyVO instances get the ad mark.
        tvAdView.setVisibility(data instanceof AdAgencyVO ? View.VISIBLE : View.GONE);
        vAuthorTV.setVisibility(agency.isBrandAuth() ? View.VISIBLE : View.GONE);
        vHaloAuthorIV.setVisibility(agency.hasAppointType(Agency.TYPE_CERTIFIED) ? View.VISIBLE : View.GONE);

        tvLocation.setText(CommonUtil.isNull(agency.getCompleteAddress()));
        // Text and visibility are reset on each bind because rows are recycled, and the spacer
        // hides together with the distance.
        boolean hasDistance = !TextUtils.isEmpty(CommonUtil.isNull(data.getDistance()));
        tvDistance.setText(getContext().getString(R.string.car_agency_distance_km, CommonUtil.isNull(data.getDistance())));
        tvDistance.setVisibility(hasDistance ? View.VISIBLE : View.GONE);
        vDistanceSpaceView.setVisibility(hasDistance ? View.VISIBLE : View.GONE);

        bindBrands(data);
        bindScore(data.getStoreScoreVO());

        // A rank counts only when it is non-empty after CommonUtil.isNull; otherwise the rank
        // block hides.
        boolean ranked = !TextUtils.isEmpty(CommonUtil.isNull(agency.weekRank));
        vWeekRankLL.setVisibility(ranked ? View.VISIBLE : View.GONE);
        vWeekRankTV.setText(getContext().getString(R.string.car_agency_week_rank, CommonUtil.isNull(agency.weekRank)));

        CarportActivityItem activity = firstActivity(agency);
        vSpecialLL.setVisibility(activity == null ? View.GONE : View.VISIBLE);
        vSpecialTV.setText(activity == null ? "" : CommonUtil.isNull(activity.activityContent));

        // A dealer that does not pay for the listing takes no calls or price requests here.
        boolean sells = !agency.isNotPayedAgency();
        // For example, a paying dealer with a phone shows the phone and ask-price group, a paying
        // dealer without a phone shows only the single ask-price button, and a non-paying dealer
        // shows neither.
        boolean hasTel = !TextUtils.isEmpty(CommonUtil.isNull(agency.tel));
        vTelAndAskLL.setVisibility(sells && hasTel ? View.VISIBLE : View.GONE);
        vAskPriceSingleTV.setVisibility(sells && !hasTel ? View.VISIBLE : View.GONE);
        // The test-ride button needs all three: the page offers test rides, the dealer pays, and
        // the dealer has test rides.
        vTrailTV.setVisibility(showTrialRun && sells && agency.isTrialRun() ? View.VISIBLE : View.GONE);
        // The WeChat button needs a paying dealer with a non-empty WeChat id.
        vWeChatTV.setVisibility(sells && !TextUtils.isEmpty(agency.merchantWechat) ? View.VISIBLE : View.GONE);
        // Asked for one model (goodId): a dealer without it for a test ride may not have the model.
        vNoCarTV.setVisibility(!agency.isTrialRun() && !TextUtils.isEmpty(agency.goodId) ? View.VISIBLE : View.GONE);
    }

    private void bindBrands(MotorAgencyVO2 data) {
        // Old labels are removed first, since the row may be recycled from another dealer.
        flexboxLayout.removeAllViews();
        if (Check.isListNullOrEmpty(data.getBrandInfoList())) {
            flexboxLayout.setVisibility(View.GONE);
            return;
        }
        for (BrandInfo brand : data.getBrandInfoList()) {
            // Null brands and brands whose name is empty after CommonUtil.isNull add no label.
            if (brand == null || TextUtils.isEmpty(CommonUtil.isNull(brand.brandName))) continue;
            TextView label = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_agency_label, flexboxLayout, false);
            label.setText(brand.brandName);
            flexboxLayout.addView(label);
        }
        // Hidden when no label was added, for example when the list holds only nameless brands.
        flexboxLayout.setVisibility(flexboxLayout.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /** A scored dealer shows its score on the right; one without a score says so in the middle. */
    private void bindScore(StoreScoreVO score) {
        // A null score counts as unscored, the same as one that isEmptyScore reports empty.
        boolean scored = score != null && !score.isEmptyScore();
        vScoreStyle1.setVisibility(scored ? View.VISIBLE : View.GONE);
        vScoreStyle2.setVisibility(scored ? View.GONE : View.VISIBLE);
        if (scored) {
            vScoreRightTV.setText(score.getFormatShopScore());
            vRightScoreBarView.setScore(score.floatShopScore());
        } else {
            vScoreCenterTV.setText(R.string.car_agency_score_none);
            // The centre bar is set to 0 on each bind so a recycled row keeps no earlier score.
            vCenterScoreBarView.setScore(0f);
        }
    }

    private static CarportActivityItem firstActivity(Agency agency) {
        // No agency or no activities gives null; otherwise only the first activity is used.
        return agency == null || Check.isListNullOrEmpty(agency.activityList) ? null : agency.activityList.get(0);
    }

    /** Taps on a dealer row. */
    public interface ItemInteractV2 {
        void onItemClick(Context context, MotorAgencyVO2 vo);

        void onPhoneClick(Context context, MotorAgencyVO2 vo);

        void getPrice(Context context, MotorAgencyVO2 vo);

        /** The dealer's activity (its id) was tapped. */
        void onActivityClick(Context context, MotorAgencyVO2 vo, String activityId);

        void onTrailRunClick(@NonNull Context context, @NonNull MotorAgencyVO2 vo);

        /** The city the list is for (the "recommended from elsewhere" hint names it). */
        String getCurrentCity();

        /** The dealer's WeChat was asked for. */
        void onWeChatClick(Context context, MotorAgencyVO2 vo);

        /** Does nothing for the taps a page does not handle. */
        abstract class Impl implements ItemInteractV2 {
            @Override
            public void onItemClick(Context context, MotorAgencyVO2 vo) {
            }

            @Override
            public void onPhoneClick(Context context, MotorAgencyVO2 vo) {
            }

            @Override
            public void getPrice(Context context, MotorAgencyVO2 vo) {
            }

            @Override
            public void onActivityClick(Context context, MotorAgencyVO2 vo, String activityId) {
            }

            @Override
            public void onTrailRunClick(@NonNull Context context, @NonNull MotorAgencyVO2 vo) {
            }

            @Override
            public String getCurrentCity() {
                return "";
            }

            /** Opens the dialog that copies the dealer's WeChat id. */
            @Override
            public void onWeChatClick(Context context, MotorAgencyVO2 vo) {
                // Nothing opens without a context, a row and its agency.
                if (context == null || vo == null || vo.asAgency() == null) return;
                // Passes getCurrentCity, so a subclass that overrides it gives the dialog its
                // city.
                new AgencyWeChatDialog(context, vo.asAgency(), getCurrentCity(), null).show();
            }
        }
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteractV2 interact;
        /**
         * False unless setShowTrialRun is called. The value is read when each row is created, so a
         * later change affects only new rows.
         */
        private boolean showTrialRun;

        public Creator(ItemInteractV2 interact) {
            this.interact = interact;
        }

        /** Rows of a page that books test rides show the test-ride button. */
        public Creator setShowTrialRun(boolean showTrialRun) {
            // Returns this so the call can be chained after the constructor.
            this.showTrialRun = showTrialRun;
            return this;
        }

        @Override
        public AbsViewHolder2<MotorAgencyVO2> createViewHolder(ViewGroup parent) {
            // Inflated against the parent to get its layout params but not attached; the
            // RecyclerView attaches it.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_motor_store, parent, false);
            return new MotorStoreVH2(itemView, interact, showTrialRun);
        }
    }
}
