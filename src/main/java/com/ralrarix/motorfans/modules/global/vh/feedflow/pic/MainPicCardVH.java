/*
 * Binds a MainPicCardVO to the big-picture card. Creator inflates app_vh_pic_main and passes its
 * ItemInteract into the constructor, where only the click lambda keeps it. setData stores the item
 * in data and fills the picture, title, author, links and hint line. The lambda reads data when
 * tapped, so it reports the item shown at that moment.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.pic;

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
 * A card with one big picture (its 600px form, else the original) over the title, the author, links
 * and the hint line; a tap hands the content's id and type to the ItemInteract.
 */
public class MainPicCardVH extends AbsViewHolder<MainPicCardVO> {

    @BindView(R.id.vh_pic_main_item_pic)
    ImageView imgCover;
    @BindView(R.id.vh_pic_main_item_tv_title)
    TextView tvTitle;
    @BindView(R.id.vh_pic_main_item_author)
    MotorAuthorCertifyView2 authorCertifyView;
    @BindView(R.id.vh_pic_main_item_link)
    HomeFeedItemLinkView linkView;
    @BindView(R.id.vh_pic_main_item_bottom)
    HomeFeedItemBottomView bottomView;

    private MainPicCardVO data;

    public interface ItemInteract {
        void navigate2Detail(String id, String type);
    }

    public MainPicCardVH(View itemView, ItemInteract itemInteract) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            // Nothing happens on a tap before the first bind or without an interact. The id is
            // sent as its decimal text.
            if (itemInteract != null && data != null) {
                itemInteract.navigate2Detail(data.getId() + "", data.getType());
            }
        });
    }

    @Override
    public void setData(MainPicCardVO data) {
        this.data = data;
        // The 600px cover wins when it is non-empty. With "" or null the code falls back to
        // getCoverUrl, so an item without a 600px form still shows its original picture.
        String cover = TextUtils.isEmpty(data.getCover600Url()) ? data.getCoverUrl() : data.getCover600Url();
        // The chosen address goes through GlideUrlFactory.webp. The placeholder and load-failed
        // pictures come from DayNightDao, and the image is center-cropped to fill the view.
        ImageLoader.Factory.with(imgCover)
                .custom(imgCover)
                .load(GlideUrlFactory.webp(cover))
                .placeholder(DayNightDao.getPlaceHolderId())
                .error(DayNightDao.getLoadFailedLargeImageId())
                .transforms(new CenterCrop())
                .into(imgCover);
        CharSequence title = data.getTitle();
        // A null title becomes empty text before the search key is marked in it.
        tvTitle.setText(SearchUtil.str2Span(getContext(), title == null ? "" : title.toString(), data.getSearchKey()));
        // Unlike the text card, the author is set without a gender argument. A missing author
        // resets the view instead.
        if (data.getUserInfo() == null) {
            authorCertifyView.resetData();
        } else {
            authorCertifyView.setData(String.valueOf(data.getUserInfo().autherid), data.getUserInfo().auther,
                    data.getUserInfo().autherimg, data.getUserInfo().certifyList);
        }
        linkView.setData(data.getLink());
        bottomView.setData(data.getDigest() == 4, data.getHintInfo());
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            return new MainPicCardVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_pic_main, parent, false), itemInteract);
        }
    }
}
