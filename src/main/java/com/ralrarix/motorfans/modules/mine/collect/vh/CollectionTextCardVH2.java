/*
 * Binds a collected text post into a timeline card with no image. The decor fills month and day,
 * status chooses between the info line and a delete view, and the title may get a leading icon.
 * Clicks on the row or on the delete view report the bound item's id and type through
 * ItemInteract. Creator builds holders from the text layout.
 */
package com.ralrarix.motorfans.modules.mine.collect.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenderen.android.util.ApplicationContext;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.SpanUtils;
import com.ralrarix.motorfans.modules.global.vh.timeline.TimeLineDecor;
import com.ralrarix.motorfans.modules.mine.collect.bean.CollectionDto;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class CollectionTextCardVH2 extends AbsViewHolder2<CollectionTextCardVO2> {
    public TextView monthText;
    public TextView dayText;
    public TextView titleText;
    public TextView infoText;
    public View deleteView;
    public View rootView;


    private final ItemInteract interact;
    public final TimeLineDecor timeLineDecor;

    /**
     * rootView and deleteView are used here after super(itemView) and are assigned only in
     * bindViews, so they must be bound by then.
     */
    public CollectionTextCardVH2(View itemView, ItemInteract interact, TimeLineDecor timeLineDecor) {
        super(itemView);
        this.interact = interact;
        this.timeLineDecor=timeLineDecor;

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interact!=null){
                    // Reads data at click time, so it reports the item bound most recently.
                    interact.navigate2Detail(String.valueOf(data.getId()),data.getType());
                }
            }
        });

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interact!=null){
                    interact.actionDelete(String.valueOf(data.getId()),data.getType());
                }
            }
        });
    }

    private CollectionTextCardVO2 data;

    @Override
    public void bindViews() {
        super.bindViews();
        monthText = itemView.findViewById(R.id.item_tl_wrap_month);
        dayText = itemView.findViewById(R.id.item_tl_wrap_day);
        titleText = itemView.findViewById(R.id.vh_record_text_item_tv_title);
        infoText = itemView.findViewById(R.id.vh_record_text_item_tv_info);
        deleteView = itemView.findViewById(com.zenderen.base.R.id.container);
        rootView = itemView.findViewById(R.id.root_main);
    }

    @Override
    public void setData(CollectionTextCardVO2 data) {
        this.data=data;
        if (null != timeLineDecor)
            timeLineDecor.onDecor(this,getAdapterPosition(),monthText,dayText,null);

        // Same rule as the other cards: status 1 shows the info line, and any other value shows
        // the delete view.
        if (data.getStatus()==CollectionDto.STATUS_DELETE.STATUS_NOT_DELETE){
            infoText.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.GONE);
            infoText.setText(data.getInfo());
        }else{
            infoText.setVisibility(View.GONE);
            deleteView.setVisibility(View.VISIBLE);
        }

        // The icon is added only when isShowSpanImg is true and the vo type is the string 2;
        // CollectionDto always answers false, so its titles stay plain.
        if (data.isShowSpanImg()&&"2".equals(data.getVoType())){ // 标题前加小图标
            titleText.setText(SpanUtils.addFirstDrawableSpan(ApplicationContext.getApplicationContext(),data.getTitle().toString(),R.drawable.guanzhu_wen));
        }else{
            // Unlike the image and video cards, the title is set as is, with no "..." fallback for
            // an empty one.
            titleText.setText(data.getTitle());
        }
    }

    public interface ItemInteract{
        void navigate2Detail(String infoId,String itemType);
        void actionDelete(String infoId, String type);
    }


    /**
     * Inflates app_vh_collection_text_card unattached and passes the shared callbacks and decor to
     * each holder.
     */
    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;
        public TimeLineDecor timeLineDecor;

        public Creator(ItemInteract interact,TimeLineDecor timeLineDecor) {
            this.interact = interact;
            this.timeLineDecor=timeLineDecor;
        }

        @Override
        public AbsViewHolder2<CollectionTextCardVO2> createViewHolder(ViewGroup parent) {
            View rootView= LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_collection_text_card,parent,false);
            return new CollectionTextCardVH2(rootView,interact,timeLineDecor);
        }
    }
}
