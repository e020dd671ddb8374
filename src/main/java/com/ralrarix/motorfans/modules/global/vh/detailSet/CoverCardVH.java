/*
 * Shows a detail page's cover image and tells an optional ItemInteract when its row enters or
 * leaves the window, passing the last bound CoverVo. The no-argument Creator builds holders
 * without an interact, and then both callbacks are skipped.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.spdao.DayNightDao;

/**
 * Cover card
 */
public class CoverCardVH extends AbsViewHolder<CoverVo> {

    @BindView(R.id.detail_cover)
    ImageView img;
    private ItemInteract interact;

    private CoverVo coverVo;

    public CoverCardVH(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
    }

    @Override
    public void setData(CoverVo data) {
        // The VO is kept so the attach and detach callbacks can hand it back; before the first
        // bind they receive null.
        this.coverVo = data ;
        // 封面图
        ImageLoader.Factory.with(img).foobar(img, data.getImgUrl(), DayNightDao.getPlaceHolderId(),
                DayNightDao.getLoadFailedLargeImageId(), null);
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        if(null != interact){
            interact.onDetachedFromWindow(this,coverVo);
        }
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        if(null != interact){
            interact.onAttachedToWindow(this,coverVo);
        }
    }

    public interface ItemInteract {
        void onDetachedFromWindow(CoverCardVH vh,CoverVo data);
        void onAttachedToWindow(CoverCardVH vh,CoverVo data);
    }

    public static final class Creator extends ViewHolderCreator{
        private ItemInteract interact;


        public Creator(){

        }

        public Creator(ItemInteract interact){
            this.interact = interact;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            // With no root passed, the layout's own root layout attributes are not turned into
            // layout params at inflation.
            View view = View.inflate(parent.getContext(), R.layout.app_vh_detailset_cover, null);
            return new CoverCardVH(view,interact);
        }
    }
}
