/*
 * Shows a topic group row with a logo, name and description, and reports taps on the whole row to
 * an ItemInteract callback given through Creator. setData fills all four views from a
 * LabelGroupVO2 and keeps the item, so the click listener, set once in the constructor, hands back
 * the item bound most recently.
 */
package com.ralrarix.motorfans.home.vovh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class LabelGroupVH2 extends AbsViewHolder2<LabelGroupVO2> {
    private final ItemInteract interact;
    private LabelGroupVO2 data;
    @BindView(R.id.iv_logo)
    ImageView mImageLogo;
    @BindView(R.id.tv_logo)
    TextView mTextLogo;
    @BindView(R.id.tv_name)
    TextView mTextName;
    @BindView(R.id.tv_desc)
    TextView mTextDesc;


    public LabelGroupVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first setData, or with no callback, are ignored.
                if (interact != null&&data!=null) {
                    interact.onItemClick(data);
                }
            }
        });
    }

    @Override
    public void setData(LabelGroupVO2 data) {
        this.data = data;
        // Without a logo URL the default icon is shown and mTextLogo gets the name's first
        // character, e.g. name 机车 gives 机; an empty or null name gives blank text.
        if(TextUtils.isEmpty(data.getLogo())){
            mImageLogo.setImageResource(R.drawable.icon_topic_default);
            mTextLogo.setText((TextUtils.isEmpty(data.getName())?"":data.getName().substring(0,1)));
        }else{
            ImageLoader.Factory.with(mImageLogo).loadImg(mImageLogo,data.getLogo(),R.drawable.icon_topic_default);
            // The letter is cleared because a recycled row may still hold one from an earlier item
            // that had no logo.
            mTextLogo.setText("");
        }
        mTextName.setText(data.getName());
        mTextDesc.setText(data.getDesc());
    }

    public interface ItemInteract {
        void onItemClick(LabelGroupVO2 data);
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<LabelGroupVO2> createViewHolder(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_create_group, parent, false);
            return new LabelGroupVH2(itemView, interact);
        }
    }
}
