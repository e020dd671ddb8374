/*
 * Binds a GridPicCardVO to a feed card that shows three images in a grid, an optional title, an
 * image-count badge, an author row, a link row and a bottom bar. The Creator inflates the layout
 * and gives each holder the same ItemInteract. bindViews looks up the child views, and setData
 * fills them again each time the holder is reused for another item. Each branch in setData sets a
 * view's image or visibility either way, so the images, title, badge and author row never keep
 * what the previous item showed. A click on the card passes the item's id and type to the
 * ItemInteract.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.pic;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemBottomView;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.search.SearchUtil;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.ralrarix.motorfans.util.Check;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class GridPicCardVH extends AbsViewHolder2<GridPicCardVO>{
    private final ItemInteract interact;

    public ImageView firstPic;
    public ImageView secondPic;
    public ImageView thirdPic;
    public TextView title;
    public LinearLayout subItemLayout;
    public TextView countText;


    public MotorAuthorCertifyView2 authorView;
    public HomeFeedItemLinkView linkView;
    public HomeFeedItemBottomView bottomView;

    private GridPicCardVO currentData;

    /**
     * Receives the card click: the id arrives as a string built from the item's id, and the type
     * is passed through unchanged.
     */
    public interface ItemInteract{
        void navigate2Detail(String id, String type);
    }

    /**
     * authorView is used straight after super(itemView), so it must already be bound when the base
     * constructor returns; bindViews is where it is assigned.
     */
    public GridPicCardVH(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.interact=itemInteract;
        // The avatar and certify sizes are set once per holder and setData never changes them, so
        // they apply to every item bound later.
        authorView.avatarSize(30);
        authorView.certifySize(12);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        firstPic = itemView.findViewById(R.id.vh_pic_grid_item_pic1);
        secondPic = itemView.findViewById(R.id.vh_pic_grid_item_pic2);
        thirdPic = itemView.findViewById(R.id.vh_pic_grid_item_pic3);
        title = itemView.findViewById(R.id.vh_pic_grid_item_tv_title);
        subItemLayout=itemView.findViewById(R.id.vh_pic_sub_item_ll);
        countText=itemView.findViewById(R.id.vo_pic_sub_item_num);
        authorView=itemView.findViewById(R.id.vh_pic_grid_item_author);
        linkView=itemView.findViewById(R.id.vh_pic_grid_item_link);
        bottomView=itemView.findViewById(R.id.vh_pic_grid_item_bottom);
    }

    @Override
    public void setData(GridPicCardVO data) {
        currentData = data;
        // All three slots are loaded only when there are at least three images; with fewer,
        // each slot shows the placeholder instead.
        if (!Check.isListNullOrEmpty(data.getImg()) && data.getImg().size() >= 3) {
            // Each slot loads the image at its own index (0, 1, 2) as webp, center-cropped with
            // rounded corners; placeholder, fallback and error all use the DayNightDao placeholder
            // id.
            ImageLoader.Factory.with(firstPic)
                    .custom(firstPic)
                    .load(GlideUrlFactory.webp(data.getImg().get(0).imgUrl))
                    .apply(ImageLoader.newDefaultCenterCropRoundConner())
                    .placeholder(DayNightDao.getPlaceHolderId())
                    .fallback(DayNightDao.getPlaceHolderId())
                    .error(DayNightDao.getPlaceHolderId())
                    .into(firstPic);
            ImageLoader.Factory.with(secondPic)
                    .custom(secondPic)
                    .load(GlideUrlFactory.webp(data.getImg().get(1).imgUrl))
                    .apply(ImageLoader.newDefaultCenterCropRoundConner())
                    .placeholder(DayNightDao.getPlaceHolderId())
                    .fallback(DayNightDao.getPlaceHolderId())
                    .error(DayNightDao.getPlaceHolderId())
                    .into(secondPic);
            ImageLoader.Factory.with(thirdPic)
                    .custom(thirdPic)
                    .load(GlideUrlFactory.webp(data.getImg().get(2).imgUrl))
                    .apply(ImageLoader.newDefaultCenterCropRoundConner())
                    .placeholder(DayNightDao.getPlaceHolderId())
                    .fallback(DayNightDao.getPlaceHolderId())
                    .error(DayNightDao.getPlaceHolderId())
                    .into(thirdPic);
        } else {
            // A load still running for the previous item would otherwise replace the placeholder.
            ImageLoader.Factory.with(firstPic).custom(firstPic).clear(firstPic);
            // Clearing all three views before setting the placeholder resource makes the
            // placeholder the final image shown.
            ImageLoader.Factory.with(secondPic).custom(secondPic).clear(secondPic);
            ImageLoader.Factory.with(thirdPic).custom(thirdPic).clear(thirdPic);
            firstPic.setImageResource(DayNightDao.getPlaceHolderId());
            secondPic.setImageResource(DayNightDao.getPlaceHolderId());
            thirdPic.setImageResource(DayNightDao.getPlaceHolderId());
        }
        // An empty or null title hides the view; otherwise str2Span builds the text from the title
        // and the search key before the view is shown.
        if (TextUtils.isEmpty(data.getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            SpannableString spannableString = SearchUtil.str2Span(getContext(), data.getTitle().toString(), data.getSearchKey());
            title.setText(spannableString);
            title.setVisibility(View.VISIBLE);
        }

        // An empty count reads as 0; a non-numeric string makes Integer.valueOf throw
        // NumberFormatException. For example "5" shows the badge with 5, while "1" or "" hides it.
        int imageCount = TextUtils.isEmpty(data.getImageCount())?0:Integer.valueOf(data.getImageCount());
        if (imageCount > 1) {
            subItemLayout.setVisibility(View.VISIBLE);
            countText.setText(String.valueOf(imageCount));
        }else{
            subItemLayout.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so it captures this call's data and a click always
        // reports the item currently shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != interact) {
                    interact.navigate2Detail(data.getId() + "", data.getType());
                }
            }
        });

        // resetData clears the author row when the item has no user info, so a recycled holder
        // does not keep the previous author.
        if(data.getUserInfo()==null){
            authorView.resetData();
        }else{
            // This four-argument setData passes no gender, unlike the other feed cards.
            authorView.setData(String.valueOf(data.getUserInfo().autherid),
                    data.getUserInfo().auther,
                    data.getUserInfo().autherimg,
                    data.getUserInfo().certifyList);
        }
        linkView.setData(data.getLink());
        // Only a digest value of exactly 4 passes true to the bottom bar; every other value passes
        // false.
        bottomView.setData(data.getDigest()==4?true:false,data.getHintInfo());
    }

    /**
     * Holds one ItemInteract and gives it to every holder it creates.
     */
    public static final class  Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2 createViewHolder(ViewGroup parent) {
            // Inflating with the parent but attachToRoot false applies the parent's layout params
            // and leaves attaching to the RecyclerView.
            View createView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_pic_multi_grid, parent, false);
            return new GridPicCardVH(createView,interact);
        }
    }
}
