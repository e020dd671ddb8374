/*
 * Binds one store row in a list: the Creator inflates the row layout and passes its callback and
 * locus type into each holder, and setData fills the logo, name, address, distance, brand tags and
 * score from a MotorAgencyVO2. The holder keeps the bound VO so its click listeners can hand that
 * item to ItemInteract, and a row click also opens ServiceSosDetailAct with the shop id. Because
 * holders are recycled, setData resets every view it touches, including clearing the label layout
 * before adding tags.
 */
package com.ralrarix.motorfans.cars.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.OnSingleClickListener;
import com.google.android.flexbox.FlexboxLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.vo.StoreScoreVO;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.ui.dialog.ShowDialog;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.map.MapConst;
import com.ralrarix.motorfans.map.detail.sos.ServiceSosDetailAct;
import com.ralrarix.motorfans.map.vo.StoreType;
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.BrandInfo;
import com.ralrarix.motorfans.ui.widget.score.ScoreBarView;
import com.ralrarix.motorfans.util.Check;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MotorAgencyVH2 extends AbsViewHolder2<MotorAgencyVO2> {    //4s门店vh
    /**
     * Last item passed to setData; the row and phone click listeners read it, so a click acts on
     * whichever item is currently bound.
     */
    private MotorAgencyVO2 vo;
    private final ItemInteract interact;
    public ImageView logoView;
    public TextView recommendOtherView;
    public TextView agencyNameView;
    public TextView is4sView;
    public FlexboxLayout labelLayout;
    public TextView addressView;
    public TextView distanceView;
    public TextView phoneView;
    public TextView labelView;
    public ScoreBarView scoreBarView;
    public TextView scoreView;
    /**
     * Fixed per Creator; setData hides the brand tags when it is 1, 5 or 7.
     */
    @MapConst.LocusType
    private int locusType;
    private ShowDialog shopDialog;

    /**
     * Private, so holders come only from Creator, which supplies the inflated row layout these
     * view ids are looked up in.
     */
    private MotorAgencyVH2(View itemView, ItemInteract interact, @MapConst.LocusType int locusType) {
        super(itemView);
        logoView = itemView.findViewById(R.id.iv_logo);
        recommendOtherView = itemView.findViewById(R.id.tv_recommend_other);
        agencyNameView = itemView.findViewById(R.id.tv_agency_name);
        is4sView = itemView.findViewById(R.id.tv_4s);
        labelLayout = itemView.findViewById(R.id.flexboxLayout);
        addressView = itemView.findViewById(R.id.tv_address);
        distanceView = itemView.findViewById(R.id.tv_distance);
        phoneView = itemView.findViewById(R.id.tv_phone_no);
        labelView = itemView.findViewById(R.id.tv_label);
        scoreBarView = itemView.findViewById(R.id.moment_score_view);
        scoreView = itemView.findViewById(R.id.tv_score_bar_label);

        // Hidden at creation; setData never changes its visibility.
        phoneView.setVisibility(View.GONE);
        this.interact = interact;
        this.locusType = locusType;
        itemView.setOnClickListener(this::onRootClick);
        phoneView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View view) {
                // Both checks guard a click that arrives before any data is bound or when no
                // callback was supplied.
                if(null!=vo&&null!=interact){
                    interact.onPhoneClick(vo);
                }

            }
        });

        // The divider is drawn only between tags, not before the first or after the last.
        labelLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_item_agency));
        labelLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
    }


    /**
     * Overwrites every view on each bind, since a recycled holder still carries the previous
     * item's text, colours, sizes and tags.
     */
    @Override
    public void setData(MotorAgencyVO2 vo) {
        this.vo = vo;
        ImageLoader.Factory.with(logoView)
                .custom(logoView,
                        new RequestOptions()
                                .transform(new MultiTransformation<>(
                                                new CenterCrop(),
                                                new RoundedCorners(6))
                                )
                ).loadImg(logoView,this.vo.getLogo(),R.drawable.agency_moren,R.drawable.agency_moren);

        // Without a callback the city is empty, so the recommendation text is formatted with an
        // empty string.
        String currentCity = interact != null ? interact.getCurrentCity() : "";
        recommendOtherView.setText(getContext().getString(R.string.car_agency_recommend_other, currentCity));
        recommendOtherView.setVisibility(vo.isOtherFlag() ? View.VISIBLE : View.GONE);
        agencyNameView.setText(CommonUtil.isNull(this.vo.getShopName()));
        // A checked item gets the brand colour for its name; others use the primary text colour.
        agencyNameView.setTextColor(vo.isCheck() ? ContextCompat.getColor(getContext(), R.color.colorAppBrand) : ContextCompat.getColor(getContext(), R.color.colorTextFirst));
        // Only the exact string "1" shows the badge; null, empty or any other value hides it.
        is4sView.setVisibility(TextUtils.equals("1", this.vo.getIs4s()) ? View.VISIBLE : View.GONE);

        // Parts are joined with no separator, e.g. province "P", city "C", district "D" and
        // address "12 Road" give "PCD12 Road".
        CharSequence address = TextUtils.concat(vo.getProvince(), vo.getCity(), vo.getDistrict(), vo.getAddress());
        addressView.setText(CommonUtil.isNull(address.toString()));
        distanceView.setText(getContext().getString(R.string.car_agency_distance_km, CommonUtil.isNull(vo.getDistance())));

        // Cleared before bindBrands adds tags; without this, tags from earlier binds would pile up
        // in a recycled row.
        labelLayout.removeAllViews();
        // 这几种轨迹类型下不展示品牌标签
        if(locusType==1||locusType==5||locusType==7){
            labelView.setVisibility(View.GONE);
        }else {
            bindBrands();
        }

        // A score shows only when the VO exists and isEmptyScore is false; both branches set the
        // text size and typeface so a recycled row never keeps the other branch's style.
        StoreScoreVO storeScoreVO = this.vo.getStoreScoreVO();
        if (null != storeScoreVO && !storeScoreVO.isEmptyScore()) {
            scoreView.setText(storeScoreVO.getShopScore());
            scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            scoreView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            scoreBarView.setScore(storeScoreVO.floatShopScore());
        } else {
            scoreView.setText("暂无");
            scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            scoreView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            scoreBarView.setScore(0f);
        }

    }

    /**
     * Adds one inflated tag per brand with a non-empty name; labelView is shown whenever the list
     * has entries, even if every name is then skipped.
     */
    private void bindBrands() {
        if (null == vo.getBrandInfoList() || Check.isListNullOrEmpty(vo.getBrandInfoList())) {
            labelView.setVisibility(View.GONE);
            return;
        }
        labelView.setVisibility(View.VISIBLE);
        for (int i = 0; i < vo.getBrandInfoList().size(); i++) {
            final BrandInfo brand = vo.getBrandInfoList().get(i);
            // Blank names are skipped rather than producing empty tags.
            if (TextUtils.isEmpty(CommonUtil.isNull(brand.brandName))) continue;
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_agency_label, labelLayout, false);
            view.setText(CommonUtil.isNull(brand.brandName));
            labelLayout.addView(view);
        }
    }

    /**
     * Builds type tags in the same label layout, skipping blank names and type ids 2, 3 and 10; id
     * 8 gets a leading icon and its own colour, while every other tag has its drawable cleared and
     * the primary text colour.
     */
    private void bindStoreTypes() {
        if (null == vo
                || Check.isListNullOrEmpty(vo.getTypes())) return;

        for (int i = 0; i < vo.getTypes().size(); i++) {
            final StoreType type = vo.getTypes().get(i);
            if (TextUtils.isEmpty(CommonUtil.isNull(type.typeName))) continue;
            if (2 == type.typeId
                    || 3 == type.typeId
                    || 10 == type.typeId) {
                // 不展示这3类标签
                continue;
            }

            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_agency_label, labelLayout, false);
            if(8==type.typeId){
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_region,0,0,0);
                view.setTextColor(getContext().getResources().getColor(R.color.c398FEA));
            }else{
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                view.setTextColor(getContext().getResources().getColor(R.color.colorTextFirst));
            }
            view.setText(CommonUtil.isNull(type.typeName));
            labelLayout.addView(view);
        }

    }

    /**
     * 查看4s门店详情
     */
    private void onRootClick(View view) {
        // The callback is notified first, then the detail screen is started with the shop id
        // turned into a string.
        if (vo != null && interact != null) {
            interact.onItemClick(vo);
        }
        ServiceSosDetailAct.Companion.actionStart(getContext(), String.valueOf(vo.getShopId()));
    }



    /**
     * Callbacks the host supplies through Creator; this holder calls onItemClick, onPhoneClick and
     * getCurrentCity.
     */
    public interface ItemInteract {
        /* 4s门店被点击 */
        void onItemClick(MotorAgencyVO2 vo);
        /* 电话被点击 */
        void onPhoneClick(MotorAgencyVO2 vo);
        /* 拨打 */
        void onCallClick(MotorAgencyVO2 vo);
        /* 全部条件都满足 */
        void onAllCheckLegal(MotorAgencyVO2 vo);

        /* 获取当前选中的城市 */
        String getCurrentCity();
    }

    /**
     * Factory the list uses to make holders; every holder it creates shares its callback and locus
     * type.
     */
    public static final class Creator extends ViewHolderCreator {
        private final MotorAgencyVH2.ItemInteract interact;
        @MapConst.LocusType
        private final int locusType;

        /**
         * Defaults the locus type to 2, which is not one of the values that hide brand tags.
         */
        public Creator(MotorAgencyVH2.ItemInteract interact) {
            this(interact, 2);
        }

        public Creator(MotorAgencyVH2.ItemInteract interact, @MapConst.LocusType int locusType) {
            this.interact = interact;
            this.locusType = locusType;
        }

        /**
         * Inflates with attachToRoot false so the list attaches the row itself.
         */
        @Override
        public AbsViewHolder2<MotorAgencyVO2> createViewHolder(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_agency_motor, parent,false);
            return new MotorAgencyVH2(itemView, interact, locusType);
        }
    }


}
