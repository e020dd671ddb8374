/*
 * Shows how many people are nearby in a list row and calls back to open the nearby screen on tap.
 * Creator inflates the row and passes the ItemInteract callback in. setData only stores the item;
 * the text and the user view are filled each time the row is attached to the window, and the user
 * view's animation is ended when the row is detached.
 */
package com.ralrarix.motorfans.modules.home.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.moment.topic.vh.NearByVO2;
import com.ralrarix.motorfans.modules.home.moment.topic.widget.NearByUserView;
import com.ralrarix.motorfans.util.Check;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class NearPeopleVH2 extends AbsViewHolder2<NearByVO2> {

    @BindView(R.id.view_click)
    FrameLayout mViewClick;
    @BindView(R.id.tv_num)
    TextView mTextNum;
    @BindView(R.id.tv_tip)
    TextView mTextTip;
    @BindView(R.id.nearby)
    NearByUserView vNearByUserView;

    private NearByVO2 data;
    private final ItemInteract interact;

    private NearPeopleVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        mViewClick.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                // A null callback makes the tap do nothing.
                if (NearPeopleVH2.this.interact != null) {
                    NearPeopleVH2.this.interact.navigate2NearByActivity();
                }
            }
        });
    }

    @Override
    public void setData(NearByVO2 data) {
        this.data = data;
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // A null or empty list shows the placeholder text and hides the user view.
        if (Check.isListNullOrEmpty(data.getList())) {
            mTextNum.setText("来看看附近都在玩的圈友吧");
            vNearByUserView.setVisibility(View.GONE);
        } else {
            // A total below 1 falls back to the list size: a total of 0 with 3 users shows 3, and
            // a total of 12 with 5 users shows 12.
            int count = data.getTotalNums() < 1 ? data.getList().size() : data.getTotalNums();
            mTextNum.setText(count + "圈友在附近");
            vNearByUserView.setVisibility(View.VISIBLE);
            vNearByUserView.setData(data.getList());
        }
    }

    @Override
    public void onViewDetachedFromWindow() {
        // Ends the user view's animation before the base class handles the detach.
        vNearByUserView.endAnim();
        super.onViewDetachedFromWindow();
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<NearByVO2> createViewHolder(ViewGroup parent) {
            // attachToRoot is false because the list attaches the item view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_people_near, parent, false);
            return new NearPeopleVH2(view, interact);
        }
    }

    public interface ItemInteract {
        void navigate2NearByActivity();
    }
}
