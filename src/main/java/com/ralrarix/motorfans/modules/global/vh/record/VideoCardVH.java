/*
 * Binds a video record card. setData keeps the item for the click handler and lets an optional
 * TimeLineDecor fill the month and day labels. It then loads the video cover as a center-cropped,
 * rounded image and sets the title, info and duration text. Taps on the card pass the position,
 * unique id and type to ItemInteract.navigate2Detail. The nested Creator inflates the video card
 * layout and hands its shared interact and decor to each holder.
 */
package com.ralrarix.motorfans.modules.global.vh.record;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.common.utils.SpanUtils;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.modules.at.core.AtUserParserKt;
import com.ralrarix.motorfans.modules.global.vh.timeline.TimeLineDecor;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class VideoCardVH extends AbsViewHolder2<VideoCardVO> {
    private final ItemInteract interact;
    /**
     * Last bound item, read by the click listener; taps before the first bind are ignored.
     */
    private VideoCardVO item;
    final TimeLineDecor decor;
    @BindView(R.id.vh_record_video_item_container) View vContainerView;
    @BindView(R.id.vh_record_video_item_pic) ImageView vPicIV;
    @BindView(R.id.vh_record_video_item_tv_title) TextView vTitleTV;
    @BindView(R.id.vh_record_video_item_tv_info) TextView vHintTV;
    @BindView(R.id.item_tl_wrap_month) TextView tvMonth;
    @BindView(R.id.item_tl_wrap_day) TextView tvDay;
    @BindView(R.id.vh_record_video_item_duration) TextView tvDuration;
    public VideoCardVH(View view, ItemInteract interact,TimeLineDecor decor) {
        super(view);
        this.interact = interact;
        this.decor = decor;
        view.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View view) {
                if (interact != null
                        && item != null) {
                    // The position is read at tap time and can differ from the one at bind.
                    interact.navigate2Detail(getAdapterPosition(), item.getUniqueId(), item.getType());
                }
            }
        });
    }

    @Override
    public void setData(VideoCardVO itemData) {
        this.item = itemData;
        // A null decor leaves the month and day views untouched.
        if (decor!=null){
            decor.onDecor(this,getAdapterPosition(),tvMonth,tvDay,null);
        }
        // The c333333 color serves as placeholder, fallback and error, so a missing or failed
        // cover shows that solid color. CenterCrop runs before RoundedCorners(6).
        ImageLoader.Factory.with(vPicIV)
                .custom(vPicIV)
                .load(GlideUrlFactory.webp(itemData.getVideoCover()))
                .placeholder(R.color.c333333)
                .fallback(R.color.c333333)
                .error(R.color.c333333)
                .transforms(new CenterCrop(), new RoundedCorners(6))
                .into(vPicIV);

        // A null voType fails the "2" check and takes the else branch. With the flag set and
        // voType "2", the title gets the guanzhu_wen drawable prefix and mention parsing is
        // skipped.
        if(itemData.isShowSpanImg() && "2".equals(itemData.getVoType())){
            vTitleTV.setText(SpanUtils.addFirstDrawableSpan(ApplicationContext.getApplicationContext(),itemData.getTitle().toString(), R.drawable.guanzhu_wen));
        }else{
            vTitleTV.setText(AtUserParserKt.parse(1,itemData.getTitle(),itemData.getMentionedUsers()));
        }

        vHintTV.setText(itemData.getInfo());
        // The duration is shown exactly as the item supplies it; no formatting happens here.
        tvDuration.setText(itemData.getDuration());
    }

    public interface ItemInteract {
        /**
         * 跳转详情
         *
         * @param pos       位置
         * @param uniqueId  文章id
         * @param ctype     类型
         */
        void navigate2Detail(int pos, String uniqueId, String ctype);
    }

    /**
     * One Creator shares its interact and decor across every holder it builds.
     */
    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;
        final TimeLineDecor decor;

        public Creator(ItemInteract interact, TimeLineDecor decor) {
            this.interact = interact;
            this.decor = decor;
        }

        @Override
        public AbsViewHolder2<VideoCardVO> createViewHolder(ViewGroup parent) {
            // attachToRoot is false, so the list attaches the inflated view.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_record_video_card, parent, false);
            return new VideoCardVH(v, interact, decor);
        }
    }
}
