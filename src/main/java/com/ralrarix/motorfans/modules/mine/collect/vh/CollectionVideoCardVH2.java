/*
 * Binds a collected video into a timeline card. The decor fills month and day, Glide loads the
 * cover, the title falls back to "...", status chooses between the info line and a delete view,
 * and the duration string is shown. Row and delete clicks report the bound item's id and type
 * through ItemInteract. Creator builds holders from the video layout with the shared callbacks and
 * decor.
 */
package com.ralrarix.motorfans.modules.mine.collect.vh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.modules.global.vh.timeline.TimeLineDecor;
import com.ralrarix.motorfans.modules.mine.collect.bean.CollectionDto;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class CollectionVideoCardVH2 extends AbsViewHolder2<CollectionVideoCardVO2> {
    public ImageView coverImage;
    public TextView titleText;
    public TextView infoText;
    public View contentContainer;
    public TextView monthText;
    public TextView dayText;
    public TextView durationText;
    public View deleteView;
    public View rootView;


    private final ItemInteract interact;
    public final TimeLineDecor timeLineDecor;

    /**
     * rootView and deleteView are used right after super(itemView) and are assigned only in
     * bindViews, so they must already be bound here.
     */
    public CollectionVideoCardVH2(View itemView, ItemInteract interact, TimeLineDecor timeLineDecor) {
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

    @Override
    public void bindViews() {
        super.bindViews();
        coverImage = itemView.findViewById(R.id.vh_record_video_item_pic);
        titleText = itemView.findViewById(R.id.vh_record_video_item_tv_title);
        infoText = itemView.findViewById(R.id.vh_record_video_item_tv_info);
        contentContainer = itemView.findViewById(R.id.vh_record_video_item_container);
        monthText = itemView.findViewById(R.id.item_tl_wrap_month);
        dayText = itemView.findViewById(R.id.item_tl_wrap_day);
        durationText = itemView.findViewById(R.id.vh_record_video_item_duration);
        deleteView = itemView.findViewById(com.zenderen.base.R.id.container);
        rootView = itemView.findViewById(R.id.main_root);
    }

    private CollectionVideoCardVO2 data;

    @Override
    public void setData(CollectionVideoCardVO2 data) {
        this.data=data;
        // Passes the adapter position with the month and day views; skipped when no decor was
        // supplied.
        if (null != timeLineDecor)
            timeLineDecor.onDecor(this,getAdapterPosition(),monthText,dayText,null);

        // The video cover uses a dark color resource for placeholder, fallback and error, with a
        // center crop and 6 px rounded corners.
        ImageLoader.Factory
                .with(coverImage)
                .custom(coverImage)
                .load(GlideUrlFactory.webp(data.getVideoCover()))
                .placeholder(R.color.c333333)
                .fallback(R.color.c333333)
                .error(R.color.c333333)
                .transforms(new CenterCrop(),new RoundedCorners(6))
                .into(coverImage);

        // The title stays a CharSequence, so any spans survive; a null or empty title shows "...".
        CharSequence title = TextUtils.isEmpty(data.getTitle()) ? "..." : data.getTitle();
        titleText.setText(title);

        // Status 1 shows info and hides delete; every other value does the reverse.
        if (data.getStatus()==CollectionDto.STATUS_DELETE.STATUS_NOT_DELETE){
            infoText.setText(data.getInfo());
            infoText.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.GONE);
        }else{
            infoText.setVisibility(View.GONE);
            deleteView.setVisibility(View.VISIBLE);
        }

        // Duration text is shown as given, without formatting.
        durationText.setText(data.getDuration());
    }

    public interface ItemInteract{
        void navigate2Detail(String infoId,String itemType);
        void actionDelete(String infoId, String type);
    }

    /**
     * Inflates app_vh_collection_video_card unattached; reassigning the public decor affects only
     * holders created later.
     */
    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;
        public TimeLineDecor timeLineDecor;

        public Creator(ItemInteract interact,TimeLineDecor timeLineDecor) {
            this.interact = interact;
            this.timeLineDecor=timeLineDecor;
        }

        @Override
        public AbsViewHolder2<CollectionVideoCardVO2> createViewHolder(ViewGroup parent) {
            View rootView= LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_collection_video_card,parent,false);
            return new CollectionVideoCardVH2(rootView,interact,timeLineDecor);
        }
    }
}
