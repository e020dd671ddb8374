/*
 * Binds the head of a model's moments section. The constructor attaches the zone tap handler once.
 * setData stores the row, shows the zone name only when the row has a short topic id, and shows
 * the hint only when it has text. Taps read the stored row, so they do nothing before the first
 * bind or without a listener. Creator inflates the section layout and gives the same listener to
 * every holder.
 */
package com.ralrarix.motorfans.cars.vovh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.vo.MotorMomentSectionVoImpl;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/** The head of the model's moments; a tap on the zone's name opens the zone. */
public class MotorMomentSectionVH2 extends AbsViewHolder2<MotorMomentSectionVoImpl> {

    public interface ItemInteract {
        /** The zone was tapped: tag and zoneId are the zone's id. */
        void onZoneClick(String tag, String zoneId);
    }

    // Bound by MotorMomentSectionVH2_ViewBinding.
    TextView vTitleTV;
    TextView vHintInfoTV;
    TextView vTopicNameTV;

    /**
     * The last row bound, read by the zone click listener at tap time.
     */
    private MotorMomentSectionVoImpl data;

    MotorMomentSectionVH2(View itemView, ItemInteract interact) {
        super(itemView);
        // vTopicNameTV must already be bound when super returns, or this line throws.
        vTopicNameTV.setOnClickListener(v -> {
            if (data != null && interact != null) interact.onZoneClick(data.getShortTopicId(), data.getShortTopicId());
        });
    }

    @Override
    public void setData(MotorMomentSectionVoImpl data) {
        this.data = data;
        // isEmpty treats null and "" alike, so a row with no zone id hides the name. The text is
        // still set, so the hidden view holds the latest name.
        boolean hasZone = !TextUtils.isEmpty(data.getShortTopicId());
        vTopicNameTV.setVisibility(hasZone ? View.VISIBLE : View.GONE);
        vTopicNameTV.setText(data.getTopicName());
        // The hint follows the same rule: a null or empty hint hides the view.
        vHintInfoTV.setVisibility(TextUtils.isEmpty(data.getHintInfo()) ? View.GONE : View.VISIBLE);
        vHintInfoTV.setText(data.getHintInfo());
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<MotorMomentSectionVoImpl> createViewHolder(ViewGroup parent) {
            return new MotorMomentSectionVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_motor_moment_section, parent, false), interact);
        }
    }
}
