/*
 * Binds one nearby rider to a list row and passes three taps to an ItemInteract: the whole row,
 * the hello area and the phone icon. The constructor sets the click listeners once, and setData
 * stores the rider in a field those listeners read, so a reused holder always reports the rider it
 * was bound to last. Rows come from the nested Creator, which inflates app_vh_map_search_people
 * and gives the same ItemInteract to every holder it makes.
 */
package com.ralrarix.motorfans.map.vovh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * One rider of the people map's list: avatar, gender, name, motorcycle, own words, distance, a
 * "say hello" button (opens the chat) and the phone when the rider shares one.
 */
public class MapSearchPeopleVH2 extends AbsViewHolder2<MapSearchPeopleVO2> {

    public interface ItemInteract {
        void onItemClick(MapSearchPeopleVO2 data);

        void onHelloClick(MapSearchPeopleVO2 data);

        void onPhoneClick(MapSearchPeopleVO2 data);
    }

    public CircleImageView motorGenderView;
    public ImageView v_img;
    public TextView tvAuthorName;
    public ImageView ivFirst;
    public TextView tvAuthorMotor;
    public TextView tvAuthorMarker;
    public ImageView ivHello;
    public TextView tvHello;
    public View layoutHelloClick;
    public FrameLayout layoutHello;
    public TextView tvDistance;
    public ImageView mImagePhone;

    private final ItemInteract itemInteract;
    private MapSearchPeopleVO2 data;

    public MapSearchPeopleVH2(@NonNull View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
        // A tap does nothing before the first setData or when no ItemInteract was given.
        itemView.setOnClickListener(v -> {
            if (data != null && this.itemInteract != null) this.itemInteract.onItemClick(data);
        });
        layoutHelloClick.setOnClickListener(v -> {
            if (data != null && this.itemInteract != null) this.itemInteract.onHelloClick(data);
        });
        mImagePhone.setOnClickListener(v -> {
            if (data != null && this.itemInteract != null) this.itemInteract.onPhoneClick(data);
        });
    }

    @Override
    public void setData(MapSearchPeopleVO2 data) {
        this.data = data;
        Glide.with(motorGenderView).load(data.getAvatar()).placeholder(R.drawable.avatar).into(motorGenderView);
        // Gender 2 picks the female icon and any other value the male one, but the next line shows
        // the icon only for 1 or 2; for example, gender 0 hides it.
        v_img.setImageResource(data.getGender() == 2 ? R.drawable.map_people_female : R.drawable.map_people_male);
        v_img.setVisibility(data.getGender() == 1 || data.getGender() == 2 ? View.VISIBLE : View.GONE);
        ivFirst.setVisibility(data.isRegionalKnight() ? View.VISIBLE : View.GONE);
        tvAuthorName.setText(data.getAuthorName());
        tvAuthorMotor.setText(data.getMotorName());
        // A null or empty motorcycle name collapses the line, leaving no blank gap.
        tvAuthorMotor.setVisibility(TextUtils.isEmpty(data.getMotorName()) ? View.GONE : View.VISIBLE);
        tvAuthorMarker.setText(data.getMarker());
        tvDistance.setText(data.getDistance());
        // The phone icon, and with it onPhoneClick, can only be reached when the rider has a
        // non-empty telephone.
        mImagePhone.setVisibility(TextUtils.isEmpty(data.getTelephone()) ? View.GONE : View.VISIBLE);
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<MapSearchPeopleVO2> createViewHolder(ViewGroup parent) {
            // Inflated against the parent for its layout params but not attached, since
            // RecyclerView attaches rows itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_map_search_people, parent, false);
            return new MapSearchPeopleVH2(itemView, itemInteract);
        }
    }
}
