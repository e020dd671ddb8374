/*
 * Binds an image record card in a timeline list. setData stores the item for the click handler and
 * lets an optional TimeLineDecor fill the month and day labels. It then loads the cover as a
 * center-cropped, rounded image, sets the title and info text, and shows an image-count badge only
 * for multi-image records. A tap anywhere on the card calls ItemInteract.navigate2Detail with the
 * last bound item. The nested Creator inflates the card layout and gives every holder it builds
 * the same interact and decor.
 */
package com.ralrarix.motorfans.modules.global.vh.record;

import android.text.TextUtils;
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

public class ImageCardVH extends AbsViewHolder2<ImageCardVO> {
    final TimeLineDecor decor;
    private final ItemInteract interact;
    /**
     * Last item passed to setData. It is null until the first bind, and while it is null the click
     * listener does nothing.
     */
    private ImageCardVO item;
    @BindView(R.id.vh_record_image_item_pic) ImageView imgCover;
    @BindView(R.id.vh_record_image_item_tv_title) TextView tvTitle;
    @BindView(R.id.vh_record_image_item_tv_info) TextView tvInfo;
    @BindView(R.id.item_tl_wrap_month) TextView tvMonth;
    @BindView(R.id.item_tl_wrap_day) TextView tvDay;
    /**
     * 图片张数
     */
    @BindView(R.id.vo_pic_sub_item_num) TextView vPicSubItemPicNumTV;
    /**
     * Container of the count badge; its visibility, not the text view's, decides whether the badge
     * shows.
     */
    @BindView(R.id.vh_pic_sub_item_ll) ViewGroup picCountLL;

    public ImageCardVH(View itemView, ItemInteract interact, TimeLineDecor decor) {
        super(itemView);
        this.interact = interact;
        this.decor = decor;
        itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View view) {
                if (null != interact
                        && null != item) {
                    // The position is read when the tap happens, so it reflects the holder's
                    // current place in the adapter rather than its position at bind time.
                    interact.navigate2Detail(getAdapterPosition(), item.getUniqueId(),item.getType());
                }
            }
        });
    }

    @Override
    public void setData(ImageCardVO itemData) {
        this.item = itemData;

        // With no decorator, the month and day views are not touched here.
        if (decor != null) {
            decor.onDecor(this, getAdapterPosition(), tvMonth, tvDay, null);
        }

        // One drawable serves as placeholder, fallback and error, so a missing or failed cover
        // shows the same background. CenterCrop runs before RoundedCorners(6), so the corners are
        // cut from the cropped frame.
        ImageLoader.Factory.with(imgCover)
                .custom(imgCover)
                .load(GlideUrlFactory.webp(itemData.getCoverUrl()))
                .placeholder(R.drawable.colorCommentBg)
                .fallback(R.drawable.colorCommentBg)
                .error(R.drawable.colorCommentBg)
                .transforms(new CenterCrop(), new RoundedCorners(6))
                .into(imgCover);

        tvInfo.setText(itemData.getInfo());

        // "2".equals keeps a null voType on the else branch. Only when both conditions hold is the
        // title prefixed with the guanzhu_wen drawable, and that branch does not parse mentioned
        // users.
        if(itemData.isShowSpanImg() && "2".equals(itemData.getVoType())){
            tvTitle.setText(SpanUtils.addFirstDrawableSpan(ApplicationContext.getApplicationContext(),itemData.getTitle().toString(), R.drawable.guanzhu_wen));
        }else{
            tvTitle.setText(AtUserParserKt.parse(1,itemData.getTitle(),itemData.getMentionedUsers()));
        }

        // An empty or null count becomes 0; any other value must parse as a decimal integer. For
        // example, "3" shows the badge reading "3", while "1" or "" hides it.
        int imageCount = TextUtils.isEmpty(itemData.getImageCount()) ? 0 : Integer.valueOf(itemData.getImageCount());
        if (imageCount > 1) {
            picCountLL.setVisibility(View.VISIBLE);
            vPicSubItemPicNumTV.setText(String.valueOf(imageCount));
            // bringToFront raises the number above its siblings inside the container.
            vPicSubItemPicNumTV.bringToFront();
        } else {
            picCountLL.setVisibility(View.GONE);
        }
    }

    public interface ItemInteract {
        /**
         * 跳转详情
         *
         * @param position  位置
         * @param uniqueId  文章id
         * @param ctype     类型
         */
        void navigate2Detail(int position, String uniqueId, String ctype);
    }

    /**
     * Factory the list uses to build this holder. One instance shares its interact and decor
     * across all the holders it creates.
     */
    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;
        final TimeLineDecor decor;

        public Creator(ItemInteract interact, TimeLineDecor decor) {
            this.interact = interact;
            this.decor = decor;
        }

        @Override
        public AbsViewHolder2<ImageCardVO> createViewHolder(ViewGroup parent) {
            // attachToRoot is false, so the parent only supplies layout params and the list
            // attaches the view itself.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_record_image_card, parent, false);
            return new ImageCardVH(v, interact, decor);
        }

    }

}
