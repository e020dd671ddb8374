/*
 * Binds a ContentVO to the text card. Creator inflates app_vh_content_main and passes the same
 * ItemInteract to every holder it makes. setData stores the item in data and fills the bound
 * views. The click listener built in the constructor reads that field, so a tap reports the item
 * shown at the time.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.content;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemBottomView;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.search.SearchUtil;

/**
 * A text card: title (hidden when empty), text, author, links and the hint line; a tap hands the
 * content's id and type to the ItemInteract.
 */
public class MainContentVH extends AbsViewHolder<ContentVO> {

    @BindView(R.id.vh_content_main_item_tv_title)
    TextView vTitleTV;
    @BindView(R.id.vh_content_main_item_tv_content)
    TextView vContentTV;
    @BindView(R.id.vh_content_main_item_author)
    MotorAuthorCertifyView2 authorCertifyView;
    @BindView(R.id.vh_content_main_item_link)
    HomeFeedItemLinkView linkView;
    @BindView(R.id.vh_content_main_item_bottom)
    HomeFeedItemBottomView bottomView;

    private final ItemInteract itemInteract;
    private ContentVO data;

    public interface ItemInteract {
        void navigate2Detail(String id, String type);
    }

    public MainContentVH(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
        itemView.setOnClickListener(v -> {
            // A tap before the first setData, or with no interact, does nothing. The int id
            // becomes text through concatenation: 42 becomes "42".
            if (itemInteract != null && data != null) {
                itemInteract.navigate2Detail(data.getId() + "", data.getType());
            }
        });
    }

    @Override
    public void setData(ContentVO data) {
        this.data = data;
        // Visibility is set in both branches because holders are reused. A row that hid its title
        // for one item must show it again for the next.
        if (TextUtils.isEmpty(data.getTitle())) {
            vTitleTV.setVisibility(View.GONE);
        } else {
            vTitleTV.setVisibility(View.VISIBLE);
            vTitleTV.setText(SearchUtil.str2Span(getContext(), data.getTitle().toString(), data.getSearchKey()));
        }
        // a reply's title is its text (ReplyListItemVO): shown once
        if (TextUtils.isEmpty(data.getContent()) || TextUtils.equals(data.getContent(), data.getTitle())) {
            // TextUtils.equals compares the characters: a title "Nice ride" with the content "Nice
            // ride" hides the content line.
            vContentTV.setVisibility(View.GONE);
        } else {
            vContentTV.setVisibility(View.VISIBLE);
            vContentTV.setText(data.getContent());
        }
        // Without user info the author view is reset rather than filled. Otherwise it gets the
        // author's id as text, the name, avatar, gender and certifications.
        if (data.getUserInfo() == null) {
            authorCertifyView.resetData();
        } else {
            authorCertifyView.setData(String.valueOf(data.getUserInfo().autherid), data.getUserInfo().auther,
                    data.getUserInfo().autherimg, data.getGender(), data.getUserInfo().certifyList);
        }
        linkView.setData(data.getLink());
        // A digest of 4 is passed as true, which ContentVO documents as the editors' choice.
        bottomView.setData(data.getDigest() == 4, data.getHintInfo());
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            return new MainContentVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_content_main, parent, false), itemInteract);
        }
    }
}
