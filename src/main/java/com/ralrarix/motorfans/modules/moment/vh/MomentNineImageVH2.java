/*
 * Shows a post's images as a grid inside one outer list item. The constructor builds an inner
 * RecyclerView with a GridLayoutManager of spanCount columns. It also builds a Pandora data set
 * that maps each ImageEntity to an image item holder, and an adapter for that data set. setData
 * stores the VO and refills the data set. Image taps and touches from the list-level listener are
 * both forwarded to ItemInteract, together with the VO's AllImagesDto.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.modules.detail.bean.AllImagesDto;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.ui.framework.NonItemResponseDefaultOnClickListener;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * 嵌套图片列表
 */
public class MomentNineImageVH2 extends AbsViewHolder2<MomentNineImageVO2> {

    @BindView(R.id.list_moment_nine_image)
    RecyclerView vRecyclerView;
    /**
     * This may be null, and both click paths check it before use.
     */
    private final ItemInteract itemInteract;
    /**
     * Both click paths read this field, so it must hold the current VO; setData sets it.
     */
    private MomentNineImageVO2 data;
    /**
     * This is read only while the grid and its spacing are built in the constructor, so changing
     * it later has no effect.
     */
    int spanCount;

    PandoraRealRvDataSet<DataSet.Data> dataSet;
    RvAdapter2<PandoraRealRvDataSet<DataSet.Data>> adapter;

    public MomentNineImageVH2(View itemView, int spanCount, ItemInteract interact) {
        super(itemView);
        this.itemInteract = interact;
        this.spanCount = spanCount;

        // This runs in the constructor, so vRecyclerView must already be bound when the super
        // constructor returns, or this call fails on a null view.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), this.spanCount);
        vRecyclerView.setLayoutManager(layoutManager);
        // Both spacing arguments are 5dp, converted to pixels for the current density.
        vRecyclerView.addItemDecoration(Divider.generalGridSpace(this.spanCount, Utility.dip2px(5.0F), Utility.dip2px(5.0F), false));

        dataSet = new PandoraRealRvDataSet<>(Pandora.real());

        // Each image item's click passes its position in this inner list and its view, and
        // dispatchImageClick forwards them.
        dataSet.registerDVRelation(ImageEntity.class, new MomentNineImageItemVH2.Creator((position, itemView) -> dispatchImageClick(position, itemView)));

        adapter = new RvAdapter2<>(dataSet);

        Pandora.bind2RecyclerViewAdapter(
                dataSet.getRealDataSet(),
                adapter);

        vRecyclerView.setAdapter(adapter);
        // Touches that this listener passes on reach navigateToDetail, which sends the full
        // AllImagesDto and no position.
        vRecyclerView.addOnItemTouchListener(new NonItemResponseDefaultOnClickListener(vRecyclerView, v -> navigateToDetail(v)));
    }

    private void dispatchImageClick(int position, View itemView) {
        if (null != this.itemInteract)
            this.itemInteract.onItemImageClick(position, data.getAllImagesDto(), itemView);
    }

    private void navigateToDetail(View v) {
        if (null != this.itemInteract) this.itemInteract.navigate2DetailActivity(data.getAllImagesDto());
    }

    @Override
    public void setData(MomentNineImageVO2 data) {
        this.data = data;
        // data is stored before the list is refilled because the click callbacks read it; the
        // image list then goes through Utility.transform into the inner data set.
        dataSet.setData(Utility.transform(data.getImage()));
    }

    /**
     * Every holder made by one Creator shares its callback and its column count.
     */
    static public final class Creator extends ViewHolderCreator {

        private final ItemInteract itemInteract;

        int spanCount;

        public Creator(final ItemInteract itemInteract, int spanCount) {
            this.itemInteract = itemInteract;
            this.spanCount=spanCount;
        }

        @Override
        public AbsViewHolder2<MomentNineImageVO2> createViewHolder(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_moment_nine_image, parent, false);

            return new MomentNineImageVH2(itemView,spanCount, itemInteract);
        }
    }

    public interface ItemInteract {
        /**
         * position is the index in the inner image list, and dto is the full image set of the
         * bound VO.
         */
        void onItemImageClick(int position, AllImagesDto dto, View itemView);

        void navigate2DetailActivity(AllImagesDto dto);
    }
}
