/*
 * Shows a card with three images plus the title, info and avatar, which it hands to the base
 * class. The constructor copies its bound views into the base class fields. Then setData stores
 * the item, lets the base class fill the shared fields, and loads the three pictures with the
 * day/night placeholder. The nested Creator inflates the card layout and builds holders with its
 * ItemInteract.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.pic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.spdao.DayNightDao;

/**
 * 交错图片布局
 */
@Deprecated
public class StaggeredPicCardVH extends StaggeredPicCardBaseVH<StaggeredPicCardVO> {

    @BindView(R.id.vh_pic_staggered_item_pic1)
    ImageView    imgPic1;
    @BindView(R.id.vh_pic_staggered_item_pic2)
    ImageView    imgPic2;
    @BindView(R.id.vh_pic_staggered_item_pic3)
    ImageView    imgPic3;
    @BindView(R.id.vh_pic_staggered_item_tv_title)
    TextView     tvTitle;
    @BindView(R.id.vh_pic_staggered_item_tv_info)
    TextView    tvInfo;
    @BindView(R.id.vh_pic_staggered_item_avatar)
    MotorGenderView motorGenderView;

    private StaggeredPicCardVO currentData;
    private final ItemInteract itemInteract;

    public interface ItemInteract {
    }

    public StaggeredPicCardVH(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;

        // init super bind
        superMotorGenderView    = motorGenderView;
        // These copies are made once per holder, here in the constructor, so the base class works
        // on the same view objects as this subclass.
        superTvInfo             = tvInfo;
        superTvTitle            = tvTitle;

    }

    @Override
    public void setData(StaggeredPicCardVO data) {
        // The item is stored first, so the three image loads below read from the same object the
        // base class was given.
        currentData = data;     // 设置数据
        super.setData(data);    // 设置基础数据

        // load image
        ImageLoader.Factory.with(imgPic1).loadImg(imgPic1, currentData.getPic1Url(), DayNightDao.getPlaceHolderId());
        // All three slots use the same placeholder id, taken from DayNightDao at each bind.
        ImageLoader.Factory.with(imgPic2).loadImg(imgPic2, currentData.getPic2Url(), DayNightDao.getPlaceHolderId());
        ImageLoader.Factory.with(imgPic3).loadImg(imgPic3, currentData.getPic3Url(), DayNightDao.getPlaceHolderId());
    }



    /**
     * 交错图片VH工厂
     */
    public final static class Creator extends ViewHolderCreator{
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            // With a null root, the inflater does not apply the layout params declared on the XML
            // root to this view.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_pic_multi_staggered, null);
            return new StaggeredPicCardVH(itemView, itemInteract);
        }

    }
}
