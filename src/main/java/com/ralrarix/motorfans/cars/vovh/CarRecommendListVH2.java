/*
 * Row view holder that shows recommended cars in a horizontal RecyclerView, backed by a Pandora
 * data set bound to an RvAdapter2. setData replaces the inner list with the bound value object's
 * cars. Tapping a car logs a tracking event, uploads an ad click when the item is an ad, then
 * opens the car detail screen. When the inner list stops scrolling, the first and last visible
 * positions and the bound value object are passed to the ItemInteract given to the Creator.
 */
package com.ralrarix.motorfans.cars.vovh;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.MotorDetailActivity2;
import com.ralrarix.motorfans.cars.vo.MotorDetailRecommendCar;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.data.advertisement.AdActionPresenter;
import com.ralrarix.motorfans.data.advertisement.AdClickCtr;
import com.ralrarix.motorfans.modules.log.MotorLogManager;

import java.util.ArrayList;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class CarRecommendListVH2 extends AbsViewHolder2<CarRecommendListVO2> {
    public RecyclerView            recyclerView;
    /**
     * Registers MotorDetailRecommendCar to the CarRecommendItemVH2 creator, so each car in the
     * inner list gets that item holder.
     */
    private PandoraRealRvDataSet<MotorDetailRecommendCar> dataSet;
    private RvAdapter2<PandoraRealRvDataSet<MotorDetailRecommendCar>> adapter;
    public ItemInteract interact;
    /**
     * Last bound value object, reported along with scroll positions; null until setData runs.
     */
    private CarRecommendListVO2 vo;

    private void initRecyclerView() {
        // Uses recyclerView, so bindViews must already have assigned it when the constructor calls
        // this.
        this.dataSet = new PandoraRealRvDataSet<>(Pandora.real());
        this.dataSet.registerDVRelation(MotorDetailRecommendCar.class, new CarRecommendItemVH2.Creator(this::onRecommendClick));
        adapter = new RvAdapter2<>(dataSet);
        // Binds the real data set to the adapter so later changes to the data set reach the list
        // shown.
        Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(), adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void onRecommendClick(CarRecommendItemVO2 vo) {
        MotorLogManager.track("A_40072000887", Pair.create("id", vo.getId()));
        // Ad items also start an immediate click upload keyed by the ad id, which is separate from
        // the item id used for tracking and navigation.
        if (vo.isAdInfo()) {
            //广告 需要上传点击数据
            ArrayList params = new ArrayList<>();
            params.add(Pair.create("id", vo.getAdId()));
            AdActionPresenter adActionPresenter = new AdActionPresenter();
            adActionPresenter.immediatelyUpload(new AdClickCtr(params));
        }
        // Navigation happens for ads and regular cars alike, after any ad upload has been started.
        MotorDetailActivity2.Starter.start(getContext(), vo.getId());
    }

    public CarRecommendListVH2(View itemView, ItemInteract interact) {
        super(itemView);
        // Must run after super(itemView) and before the scroll listener is added below, since both
        // need recyclerView.
        initRecyclerView();
        this.interact = interact;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Positions are reported only once scrolling settles, not on each scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = CarRecommendListVH2.this.recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
                        int first = lm.findFirstVisibleItemPosition();
                        int last = lm.findLastVisibleItemPosition();
                        // interact may be null; vo may still be null if no data has been bound
                        // yet.
                        if (interact != null)
                            interact.notifyRVScroll(first, last, vo);
                    }
                }
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        recyclerView = itemView.findViewById(R.id.recommendRv);
    }

    @Override
    public void setData(CarRecommendListVO2 data) {
        vo = data;
        // Replaces the whole inner list; with MotorRecommendVoImpl a null list arrives as an empty
        // one.
        dataSet.setData(data.getCarList());
    }

    public interface ItemInteract {
        void notifyRVScroll(int first, int last, CarRecommendListVO2 vo);
    }

    /**
     * Inflates app_vh_car_recommend_list and gives every holder it creates the same ItemInteract.
     */
    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract eventInteract) {
            this.interact = eventInteract;
        }

        @Override
        public AbsViewHolder2<CarRecommendListVO2> createViewHolder(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_car_recommend_list, parent, false);
            return new CarRecommendListVH2(itemView, interact);
        }
    }
}
