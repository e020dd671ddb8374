/*
 * Each tap on a day cell goes back to the page through one ItemInteract callback. The Creator
 * inflates the cell layout and passes its ItemInteract to every holder it builds. setData draws a
 * day from its value object and keeps that object so a tap on the whole cell can report it.
 */
package com.ralrarix.motorfans.mine.vovh;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import butterknife.BindView;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A day of the sign calendar: its number (dimmed for neighbour months, bold for today), a tick
 * once signed, and the gift that signing it brings.
 */
public class SignDayVH2 extends AbsViewHolder2<SignDayVO2Impl> {

    @BindView(R.id.tv_date)
    TextView mTextDate;
    @BindView(R.id.iv_gift)
    ImageView mImageGift;
    @BindView(R.id.vh_sign_img_signed)
    ImageView imgSigned;

    private SignDayVO2Impl data;

    public SignDayVH2(View itemView, ItemInteract interact) {
        super(itemView);
        // The listener reads the data field when the tap happens, so it reports the day most
        // recently bound by setData. A tap before the first setData, or with no interact, does
        // nothing.
        itemView.setOnClickListener(v -> {
            if (interact != null && data != null) {
                interact.onItemClick(data);
            }
        });
    }

    @Override
    public void setData(SignDayVO2Impl data) {
        this.data = data;
        String day = data.getDay();
        // Padding cells built with an unknown day of 0 come out blank. For example,
        // createOtherDay(0) shows "" while createOtherDay(30) shows "30".
        mTextDate.setText(day == null || "0".equals(day) ? "" : day);
        mTextDate.setAlpha(data.isOtherMonth() ? 0.3f : 1f);
        mTextDate.setTypeface(null, data.isToday() ? Typeface.BOLD : Typeface.NORMAL);
        // INVISIBLE rather than GONE keeps the tick's space, so a cell's layout is the same
        // whether or not it is signed.
        imgSigned.setVisibility(data.isSigned() ? View.VISIBLE : View.INVISIBLE);
        // A signed day with a prize shows no gift, and a neighbour-month day never shows one even
        // if it has a prize type.
        mImageGift.setVisibility(!data.isOtherMonth() && !data.isSigned() && data.hasPrize()
                ? View.VISIBLE : View.INVISIBLE);
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<SignDayVO2Impl> createViewHolder(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView attaches the item view itself; parent
            // is still passed so the layout's params apply.
            return new SignDayVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_sign_day, parent, false), interact);
        }
    }

    public interface ItemInteract {
        /** Clicks are handled only in managing state. */
        boolean isManagerState();

        void onItemClick(SignDayVO2Impl day);

        SignDayVO2Impl getToday();
    }
}
