/*
 * Binds a text-only record card. setData keeps the item for the click handler, lets an optional
 * TimeLineDecor fill the month and day labels, then sets the info text and the title. A tap on the
 * card sends its adapter position, unique id and type to ItemInteract.navigate2Detail. The nested
 * Creator inflates the text card layout and passes its shared interact and decor to each holder.
 */
package com.ralrarix.motorfans.modules.global.vh.record;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.SpanUtils;
import com.ralrarix.motorfans.modules.at.core.AtUserParserKt;
import com.ralrarix.motorfans.modules.global.vh.timeline.TimeLineDecor;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class TextCardVH extends AbsViewHolder2<TextCardVO> {
    final TimeLineDecor decor;
    private final ItemInteract interact;
    /**
     * Null until the first setData; the click listener ignores taps while it is null.
     */
    private TextCardVO item;

    @BindView(R.id.item_tl_wrap_month) TextView tvMonth;
    @BindView(R.id.item_tl_wrap_day) TextView tvDay;


    @BindView(R.id.vh_record_text_item_tv_title) TextView tvTitle;
    @BindView(R.id.vh_record_text_item_tv_info) TextView tvInfo;


    public TextCardVH(View itemView, ItemInteract interact, TimeLineDecor decor) {
        super(itemView);
        this.interact = interact;
        this.decor = decor;
        itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View view) {
                if (null != interact
                        && null != item) {
                    // The position is taken when the tap happens, not when the item was bound.
                    interact.navigate2Detail(getAdapterPosition(), item.getUniqueId(), item.getType());
                }
            }
        });

    }

    @Override
    public void setData(TextCardVO itemData) {
        this.item = itemData;

        if (decor != null) {
            // With a null decor, the month and day views are left as they are.
            decor.onDecor(this, getAdapterPosition(), tvMonth, tvDay, null);
        }

        tvInfo.setText(itemData.getInfo());

        // The check is null-safe, so a null voType takes the else branch. Only with the span flag
        // set and voType "2" is the title prefixed with the guanzhu_wen drawable, and that path
        // skips mention parsing.
        if(itemData.isShowSpanImg() && "2".equals(itemData.getVoType())){
            tvTitle.setText(SpanUtils.addFirstDrawableSpan(ApplicationContext.getApplicationContext(),itemData.getTitle().toString(), R.drawable.guanzhu_wen));
        }else{
            tvTitle.setText(AtUserParserKt.parse(1,itemData.getTitle(),itemData.getMentionedUsers()));
        }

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

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;
        final TimeLineDecor decor;

        public Creator(ItemInteract interact, TimeLineDecor decor) {
            this.interact = interact;
            this.decor = decor;
        }

        @Override
        public AbsViewHolder2<TextCardVO> createViewHolder(ViewGroup parent) {
            // attachToRoot is false, so the list attaches the returned view itself.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_record_text_card, parent, false);
            return new TextCardVH(v, interact, decor);
        }
    }


}
