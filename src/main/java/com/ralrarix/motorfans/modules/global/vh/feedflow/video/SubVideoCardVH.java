/*
 * Binds a VideoVo to a small video card that its Creator inflates from app_vh_video_sub, handing
 * the same ItemInteract to every holder it makes. setData stores the item in the video field,
 * which the click listener set up in the constructor reads when a tap happens. setData then fills
 * the cover, duration, title, author row, link view and hint line, so a rebind replaces everything
 * the previous item showed.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.video;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemBottomView;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.search.SearchUtil;
import com.ralrarix.motorfans.spdao.DayNightDao;

/**
 * A video card with a small cover and its duration beside the title, the author and the hint line.
 * A tap tells the ItemInteract of the video click, then asks it to open the content (id, type).
 */
public class SubVideoCardVH extends AbsViewHolder<VideoVo> {

    @BindView(R.id.vh_pic_sub_item_pic)
    ImageView vPicIV;
    @BindView(R.id.vh_video_sub_item_tv_title)
    TextView vTitleTV;
    @BindView(R.id.vh_video_main_item_duration)
    TextView vItemDurationTV;
    @BindView(R.id.vh_video_sub_item_author)
    MotorAuthorCertifyView2 authorCertifyView;
    @BindView(R.id.vh_video_sub_item_link)
    HomeFeedItemLinkView linkView;
    @BindView(R.id.vh_video_sub_item_bottom)
    HomeFeedItemBottomView bottomView;

    /**
     * The item bound last; it is null until the first setData. The listener reads it at tap time,
     * so a recycled holder reports the item it shows now.
     */
    private VideoVo video;

    /**
     * Both callbacks get the id as decimal text (getId() + "") together with the item's type.
     */
    public interface ItemInteract {
        void navigate2Detail(String id, String type);

        void updateVideoClickEvent(String id, String type);
    }

    public SubVideoCardVH(View itemView, ItemInteract itemInteract) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            // A missing ItemInteract, or a tap before any setData, does nothing. Otherwise the
            // click is reported before the content is opened, in that order.
            if (itemInteract != null && video != null) {
                // An id of 42 goes out as "42".
                itemInteract.updateVideoClickEvent(video.getId() + "", video.getType());
                itemInteract.navigate2Detail(video.getId() + "", video.getType());
            }
        });
    }

    @Override
    public void setData(VideoVo entity) {
        this.video = entity;
        // The 600px cover is passed through GlideUrlFactory.webp and centre-cropped. The day/night
        // placeholder shows while it loads, and the failure image shows if it can't load.
        ImageLoader.Factory.with(vPicIV)
                .custom(vPicIV)
                .load(GlideUrlFactory.webp(entity.getCover600Url()))
                .placeholder(DayNightDao.getPlaceHolderId())
                .error(DayNightDao.getLoadFailedLargeImageId())
                .transforms(new CenterCrop())
                .into(vPicIV);
        vItemDurationTV.setText(entity.getDuration());
        // A null or empty title hides the title view. The else branch makes it visible again,
        // which a recycled holder needs after showing an item without a title.
        if (TextUtils.isEmpty(entity.getTitle())) {
            vTitleTV.setVisibility(View.GONE);
        } else {
            vTitleTV.setVisibility(View.VISIBLE);
            // SearchUtil.str2Span marks the item's search key inside the title text.
            vTitleTV.setText(SearchUtil.str2Span(getContext(), entity.getTitle().toString(), entity.getSearchKey()));
        }
        // With no user info, resetData clears the author row so the previous item's author doesn't
        // stay on a recycled holder.
        if (entity.getUserInfo() == null) {
            authorCertifyView.resetData();
        } else {
            authorCertifyView.setData(String.valueOf(entity.getUserInfo().autherid), entity.getUserInfo().auther,
                    entity.getUserInfo().autherimg, entity.getUserInfo().certifyList);
        }
        // This card never takes links from the item, so the link view always gets null.
        linkView.setData(null);
        bottomView.setData(false, entity.getHintInfo());
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            // Inflating with attachToRoot false lets the RecyclerView add the view itself; the
            // parent only supplies the layout parameters.
            return new SubVideoCardVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_video_sub, parent, false), itemInteract);
        }
    }
}
