/*
 * Binds a collected image post into a timeline card. The decor fills month and day, Glide loads
 * the cover, and status picks between the info line and a delete view. Creator inflates the layout
 * and hands each holder the shared click callbacks and decor. Clicks on the row or on the delete
 * view report the bound item's id and type through ItemInteract.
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

public class CollectionImageCardVH2 extends AbsViewHolder2<CollectionImageCardVO2> {

    public ImageView coverImage;
    public TextView titleText;
    public TextView infoText;
    public TextView monthText;
    public TextView dayText;
    public TextView imageCountText;
    public View deleteView;
    public View rootView;

    private final ItemInteract interact;
    public final TimeLineDecor timeLineDecor;

    /**
     * rootView and deleteView are used right after super(itemView) and are assigned only in
     * bindViews, so they must already be bound when this runs.
     */
    public CollectionImageCardVH2(View itemView, ItemInteract interact, TimeLineDecor timeLineDecor) {
        super(itemView);
        this.interact = interact;
        this.timeLineDecor=timeLineDecor;


        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interact!=null){
                    // data is read at click time, so the callback reports the item bound most
                    // recently.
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
        coverImage = itemView.findViewById(R.id.vh_record_image_item_pic);
        titleText = itemView.findViewById(R.id.vh_record_image_item_tv_title);
        infoText = itemView.findViewById(R.id.vh_record_image_item_tv_info);
        monthText = itemView.findViewById(R.id.item_tl_wrap_month);
        dayText = itemView.findViewById(R.id.item_tl_wrap_day);
        imageCountText = itemView.findViewById(R.id.vo_pic_sub_item_num);
        deleteView = itemView.findViewById(com.zenderen.base.R.id.container);
        rootView = itemView.findViewById(R.id.main_root);
    }


    /**
     * Last bound item, kept for the click listeners.
     */
    private CollectionImageCardVO2 data;

    @Override
    public void setData(CollectionImageCardVO2 data) {
        this.data=data;
        // Passes the adapter position and the month and day views to the decor; skipped when the
        // creator was given no decor.
        if (null != timeLineDecor)
            timeLineDecor.onDecor(this,getAdapterPosition(),monthText,dayText,null);

        // The cover URL goes through GlideUrlFactory.webp and is center-cropped, then rounded with
        // a 6 px radius; placeholder, fallback and error all use the same background drawable.
        ImageLoader.Factory
                .with(coverImage)
                .custom(coverImage)
                .load(GlideUrlFactory.webp(data.getCoverUrl()))
                .placeholder(R.drawable.colorCommentBg)
                .fallback(R.drawable.colorCommentBg)
                .error(R.drawable.colorCommentBg)
                .transforms(new CenterCrop(),new RoundedCorners(6))
                .into(coverImage);

        // Status 1 shows the info line and hides the delete view; any other status, e.g. 0, hides
        // the info and shows the delete view instead.
        if (data.getStatus()==CollectionDto.STATUS_DELETE.STATUS_NOT_DELETE){
            infoText.setText(data.getInfo());
            infoText.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.GONE);
        }else{
            infoText.setVisibility(View.GONE);
            deleteView.setVisibility(View.VISIBLE);
        }

        // Null or empty titles show "...".
        String title = TextUtils.isEmpty(data.getTitle()) ? "..." : data.getTitle().toString();
        titleText.setText(title);
        int imgNum;
        // An empty count is taken as zero; a non-numeric count makes Integer.valueOf throw
        // NumberFormatException.
        if(TextUtils.isEmpty(data.getImageCount())){
            imgNum = 0;
        }else {
            imgNum = Integer.valueOf(data.getImageCount());
        }
        // The badge appears only for more than one image, e.g. a count of 3 shows 3, while 1 or an
        // empty count hides it.
        if (imgNum > 1) {
            imageCountText.setVisibility(View.VISIBLE);
            imageCountText.setText(String.valueOf(imgNum));
            // Raises the badge within its parent so it draws above the cover.
            imageCountText.bringToFront();
        } else {
            imageCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Row callbacks; ids arrive as strings together with the item type.
     */
    public interface ItemInteract{
        void navigate2Detail(String infoId,String itemType);
        void actionDelete(String infoId, String type);
    }

    /**
     * Inflates app_vh_collection_image_card without attaching it to the parent and gives each
     * holder this creator's callbacks and decor.
     */
    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;
        /**
         * Read when each holder is created, so reassigning it affects only holders made
         * afterwards.
         */
        public TimeLineDecor timeLineDecor;

        public Creator(ItemInteract interact,TimeLineDecor timeLineDecor) {
            this.interact = interact;
            this.timeLineDecor=timeLineDecor;
        }

        @Override
        public AbsViewHolder2<CollectionImageCardVO2> createViewHolder(ViewGroup parent) {
            View rootView= LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_collection_image_card,parent,false);
            return new CollectionImageCardVH2(rootView,interact,timeLineDecor);
        }
    }
}
