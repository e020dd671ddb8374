/*
 * Builds the holder for the certified owners' row. bindViews looks up the container once and wires
 * the "more" link. setData refills the container with one inflated item per owner. Each item gets
 * its avatar, its name and a click listener that sends the owner's id as text to the shared
 * interact. When the interact is null, every tap does nothing.
 */
package com.ralrarix.motorfans.cars.vovh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.entity.base.AuthorEntityStyle1;

/**
 * Makes the certified owners' row: a head with "more" (all the owners) and the owners' avatars
 * and names; a tap on one opens the owner's page.
 */
public class MotorCertifyAuthorVHCreator extends osp.leobert.android.pandora.rv.ViewHolderCreator {

    private final MotorCertifyAuthorWidgetInteract interact;

    public MotorCertifyAuthorVHCreator(MotorCertifyAuthorWidgetInteract interact) {
        this.interact = interact;
    }

    @Override
    public AbsViewHolder2<MotorCertifyAuthorVO2> createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_motor_certify_author, parent, false);
        return new AbsViewHolder2<MotorCertifyAuthorVO2>(view) {
            // Set in bindViews and reused by every setData.
            private LinearLayout authors;

            @Override
            public void bindViews() {
                authors = itemView.findViewById(R.id.ll_certify_authors);
                itemView.findViewById(R.id.tv_certify_more).setOnClickListener(v -> {
                    if (interact != null) interact.navigate2MoreCertifyAuthor();
                });
            }

            @Override
            public void setData(MotorCertifyAuthorVO2 data) {
                // Clears the items from the previous bind first; without this, a recycled row
                // would append its owners to the old ones.
                authors.removeAllViews();
                for (AuthorEntityStyle1 author : data.getAuthors()) {
                    // Null entries are skipped, so a list of three with one null shows two items.
                    if (author == null) continue;
                    // Inflated against the container so it gets the right layout params, but not
                    // attached yet; addView below attaches it once its views are filled.
                    View item = LayoutInflater.from(getContext()).inflate(R.layout.app_item_certify_author, authors, false);
                    ImageView avatar = item.findViewById(R.id.iv_certify_avatar);
                    ImageLoader.Factory.with(avatar).loadImg(avatar, author.autherimg, R.drawable.agency_moren);
                    ((TextView) item.findViewById(R.id.tv_certify_name)).setText(author.auther);
                    // Computed once per item and captured by that item's listener, so each item
                    // reports its own owner.
                    String uid = String.valueOf(author.autherid);
                    item.setOnClickListener(v -> {
                        if (interact != null) interact.navigate2ItemUserDetail(uid);
                    });
                    authors.addView(item);
                }
            }
        };
    }
}
