/*
 * Shows one reply as an author label and its content, and reports taps on the reply container. The
 * click listener is attached once in the constructor and reads the data field at click time. So
 * after the holder is recycled, it reports whichever VO setData bound last.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * 回复项
 */
public class MomentReplyItemVH2 extends AbsViewHolder2<MomentReplyItemVO2> {
    
    @BindView(R.id.tv_content)
    TextView vContentTV;
    @BindView(R.id.ll_reply)
    View vReplyContainerLL;
    @BindView(R.id.tv_auther)
    TextView vAutherTV;
    
    /**
     * This may be null, and then clicks do nothing.
     */
    private final ItemInteract itemInteract;
    private MomentReplyItemVO2 data;
    
    public MomentReplyItemVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.itemInteract = interact;
        // Before the first setData, data is still null, so a click passes null to
        // onReplyItemClick.
        this.vReplyContainerLL.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (null != itemInteract)
                    itemInteract.onReplyItemClick(data);
            }
        });
    }
    
    @Override
    public void setData(MomentReplyItemVO2 data) {
        this.data=data;
        // An author "Tom" is shown as "Tom:" in front of the content.
        vAutherTV.setText(data.getAuther()+":");
        vContentTV.setText(data.getContent());
    }
    
    public interface ItemInteract {
        /**
         * 点击回复整条item
         *
         * @param vo 数据
         */
        void onReplyItemClick(MomentReplyItemVO2 vo);
    }
    
    /**
     * Inflates app_moment_vh_reply_item without attaching it to the parent, and gives each holder
     * the same callback.
     */
    static public final class Creator extends ViewHolderCreator {
        
        private final ItemInteract itemInteract;
        
        public Creator(final ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }
        
        @Override
        public AbsViewHolder2<MomentReplyItemVO2> createViewHolder(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_moment_vh_reply_item, parent, false);
            
            return new MomentReplyItemVH2(itemView, itemInteract);
        }
    }
}
