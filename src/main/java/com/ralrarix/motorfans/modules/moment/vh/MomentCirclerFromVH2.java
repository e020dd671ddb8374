/*
 * Shows which circle a moment came from. setData stores the item and writes the first circle's
 * name into the label. A click on the container passes that first circle's short topic id and type
 * to the ItemInteract callback. The Creator inflates the layout and gives its single callback to
 * each holder it makes.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MomentCirclerFromVH2 extends AbsViewHolder2<MomentCirclerFromVO2> {
    /**
     * The click listener reads this field, so a holder must be bound before it is clicked.
     */
    private MomentCirclerFromVO2 circleData;

    @BindView(R.id.tv_circler_from)
    TextView vCirclerFromTV;
    @BindView(R.id.ll_circler_from)
    View vContainerView;


    private final ItemInteract itemInteract;


    public MomentCirclerFromVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
        // The listener is set once per holder and reads circleData at click time, so it follows
        // whatever item the holder was last rebound to.
        vContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null callback, clicks do nothing.
                if (itemInteract != null) {
                    itemInteract.navigate2Detail(circleData.getCircleList().get(0).getShortTopicId(), circleData.getCircleList().get(0).getShortType());
                }
            }
        });
    }


    @Override
    public void setData(MomentCirclerFromVO2 datas) {
        this.circleData = datas;
        // Only the first circle in the list is shown, and the list must be non-empty or get(0)
        // throws.
        vCirclerFromTV.setText(datas.getCircleList().get(0).getCircleName());
    }


    /**
     * Callback the host supplies to open a circle's detail from its short topic id and type.
     */
    public interface ItemInteract {

        void navigate2Detail(String shortTopicId, String shortTopicType);

    }


    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<MomentCirclerFromVO2> createViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_moment_vh_circler_from, parent, false);
            return new MomentCirclerFromVH2(v, itemInteract);
        }
    }
}
