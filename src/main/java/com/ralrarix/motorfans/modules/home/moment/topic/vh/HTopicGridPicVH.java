/*
 * Holder for one picture tile in a topic grid. It loads the item's image with centre crop and
 * rounded corners, and shows a play overlay unless the item's type is "1". Creator inflates the
 * tile layout and gives its ItemInteractDecor to each holder it creates, and the holder stores it.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.modules.home.moment.topic.vo.HTopicGridPicVO;
import com.ralrarix.motorfans.spdao.DayNightDao;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class HTopicGridPicVH extends AbsViewHolder2<HTopicGridPicVO> {

    @BindView(R.id.topic_pic_grid)
    ImageView vTopicPicIV;
    @BindView(R.id.topic_pic_grid_play)
    ImageView vTopicPlayIV;
    @BindView(R.id.topic_pic_grid_container)
    FrameLayout vTopicContainerFL;


    ItemInteractDecor interact;

    public HTopicGridPicVH(View itemView, ItemInteractDecor interact) {
        super(itemView);
        this.interact = interact;
    }

    @Override
    public void setData(HTopicGridPicVO data) {
        // Only the exact string "1" hides the play icon; any other type, including null or empty,
        // shows it. Both branches are needed because holders are reused.
        if("1".equals(data.getType())){//图片
            vTopicPlayIV.setVisibility(View.GONE);
        }else{//视频
            vTopicPlayIV.setVisibility(View.VISIBLE);
        }
        // The image URL passes through GlideUrlFactory.webp. The day/night placeholder appears
        // while loading, for a null source (fallback) and on error.
        ImageLoader.Factory.with(vTopicPicIV)
                .custom(vTopicPicIV)
                .load(GlideUrlFactory.webp(data.getImg()))
                .apply(ImageLoader.newDefaultCenterCropRoundConner())
                .placeholder(DayNightDao.getPlaceHolderId())
                .fallback(DayNightDao.getPlaceHolderId())
                .error(DayNightDao.getPlaceHolderId())
                .into(vTopicPicIV);
    }

    public static final class Creator extends ViewHolderCreator{
        ItemInteractDecor interact;

        public Creator(ItemInteractDecor interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2 createViewHolder(ViewGroup root) {
            // Inflated with a null parent, so layout parameters on the XML root are not applied.
            View itemRootView = LayoutInflater.from(root.getContext()).inflate(R.layout.app_moment_topic_pic_item_grid,null);
            return new HTopicGridPicVH(itemRootView,interact);
        }
    }

    public interface ItemInteractDecor{
        void navigate2Detail();
    }
}
