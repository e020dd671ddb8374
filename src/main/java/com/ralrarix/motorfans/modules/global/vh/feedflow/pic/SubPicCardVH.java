/*
 * Binds a SubPicCardVO to a feed card that shows a single cover image with an optional ad label
 * and image-count badge, followed by the title, author, link and bottom rows. The Creator inflates
 * the layout and passes the shared ItemInteract to each holder. bindViews looks up the child
 * views, and setData refills them for each item the holder is reused for. A click on the card
 * sends the item's id and type to the ItemInteract.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.pic;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemBottomView;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.search.SearchUtil;
import com.ralrarix.motorfans.spdao.DayNightDao;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class SubPicCardVH extends AbsViewHolder2<SubPicCardVO>{
    private final ItemInteract interact;

    public ImageView pic;
    public TextView title;
    public LinearLayout subItemLayout;
    public TextView countText;
    public TextView adText;
    private SubPicCardVO currentData;
    public FrameLayout picFrame;


    public MotorAuthorCertifyView2 authorView;
    public HomeFeedItemLinkView linkView;
    public HomeFeedItemBottomView bottomView;

    public interface ItemInteract{
        void navigate2Detail(String id, String type);
    }

    /**
     * authorView has to be bound by the time super(itemView) returns, because it is sized straight
     * after.
     */
    public SubPicCardVH(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.interact=itemInteract;
        authorView.avatarSize(30);
        authorView.certifySize(12);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        pic = itemView.findViewById(R.id.vh_pic_sub_item_pic);
        title = itemView.findViewById(R.id.vh_pic_sub_item_tv_title);
        subItemLayout=itemView.findViewById(R.id.vh_pic_sub_item_ll);
        countText=itemView.findViewById(R.id.vo_pic_sub_item_num);
        adText=itemView.findViewById(R.id.img_ad);
        picFrame=itemView.findViewById(R.id.vh_pic_sub_item_pic_fl);
        authorView=itemView.findViewById(R.id.vh_pic_sub_item_author);
        linkView=itemView.findViewById(R.id.vh_pic_sub_item_link);
        bottomView=itemView.findViewById(R.id.vh_pic_sub_item_bottom);
    }

    @Override
    public void setData(SubPicCardVO data) {
        currentData=data;
        // The ad label shows the ad type text itself and is hidden when that text is empty or
        // null.
        if (!TextUtils.isEmpty(data.getAdType())) {
            adText.setText(currentData.getAdType());
            adText.setVisibility(View.VISIBLE);
        } else {
            adText.setVisibility(View.GONE);
        }
        // With no cover URL the whole picture frame is hidden and no image load starts.
        if (TextUtils.isEmpty(data.getCoverUrl())) {
            picFrame.setVisibility(View.GONE);
        } else {
            picFrame.setVisibility(View.VISIBLE);
            // While loading the cover shows the DayNightDao placeholder; a null URL or a failed
            // load shows the large load-failed image instead, and the result is center-cropped.
            ImageLoader.Factory.with(pic)
                    .custom(pic)
                    .load(GlideUrlFactory.webp(data.getCoverUrl()))
                    .placeholder(DayNightDao.getPlaceHolderId())
                    .fallback(DayNightDao.getLoadFailedLargeImageId())
                    .error(DayNightDao.getLoadFailedLargeImageId())
                    .transforms(new CenterCrop())
                    .into(pic);
            // The count badge is only updated inside this branch, when a cover is shown. An empty
            // count reads as 0, so "4" shows the badge with 4 and "1" hides it; a non-numeric
            // string throws NumberFormatException.
            int imageCount = TextUtils.isEmpty(data.getImageCount())?0:Integer.valueOf(data.getImageCount());
            if (imageCount > 1) {
                subItemLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(imageCount));
            }else{
                subItemLayout.setVisibility(View.GONE);
            }
        }
        // Rebuilt on each bind, so the captured data is always the item currently shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != interact) {
                    interact.navigate2Detail(data.getId() + "", data.getType());
                }
            }
        });
        // The title is set on every bind and never hidden; str2Span gets the title text together
        // with the search key.
        SpannableString spannableString = SearchUtil.str2Span(getContext(), data.getTitle().toString(), data.getSearchKey());
        title.setText(spannableString);
        if(data.getUserInfo()==null){
            authorView.resetData();
        }else{
            // This overload also takes the author's gender, converted with String.valueOf.
            authorView.setData(String.valueOf(data.getUserInfo().autherid),
                    data.getUserInfo().auther,
                    data.getUserInfo().autherimg,
                    String.valueOf(data.getUserInfo().gender),
                    data.getUserInfo().certifyList);
        }

        linkView.setData(data.getLink());
        // The bottom bar gets true only when digest is exactly 4.
        bottomView.setData(data.getDigest()==4?true:false,data.getHintInfo());
    }

    public static final class  Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<SubPicCardVO> createViewHolder(ViewGroup parent) {
            // attachToRoot is false so the RecyclerView attaches the view and the parent's layout
            // params still apply.
            View createView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_pic_sub, parent, false);
            return new SubPicCardVH(createView,interact);
        }
    }
}
