/*
 * Shows the picture URLs of one ImageList as a three-column grid and opens a full-screen browser
 * on tap. newInstance stores the group as a Serializable argument. getIntentInfo takes the group's
 * images list and keeps the empty list when the argument or its list is missing. initView builds
 * an inline adapter whose cells are ImageViews sized from the grid's width. A click turns every
 * URL into an ImageItem and starts ImageBrowseActivity at the tapped index.
 */
package com.ralrarix.motorfans.cars;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.framework.BaseSimpleFragment;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.vo.ImageList;
import com.ralrarix.motorfans.common.ui.selectimg.ImageItem;
import com.ralrarix.motorfans.common.ui.widget.imgbrowse.ImageBrowseActivity;
import com.ralrarix.motorfans.common.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * One kind of picture of a model or dealer as a grid; a tap shows the pictures one by one from the
 * tapped one.
 */
public class MotorPhotoFragment extends BaseSimpleFragment {

    private static final String ARG_IMAGES = "args_image_list";
    private static final int SPAN = 3;

    // Bound by MotorPhotoFragment_ViewBinding.
    RecyclerView recyclerView;

    /**
     * Never null: it starts empty and is replaced only by a list that getIntentInfo has checked is
     * non-null.
     */
    private List<String> images = new ArrayList<>();

    public static MotorPhotoFragment newInstance(ImageList group) {
        MotorPhotoFragment fragment = new MotorPhotoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_IMAGES, group);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_motor_photo;
    }

    @Override
    protected void getIntentInfo() {
        super.getIntentInfo();
        ImageList group = getArguments() == null ? null : (ImageList) getArguments().getSerializable(ARG_IMAGES);
        if (group != null && group.images != null) images = group.images;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView view = new ImageView(parent.getContext());
                // The height is a third of the grid width, so cells come out about square; for
                // example, 1080 px wide gives 360 px rows. If the parent has not been measured yet
                // (width 0), the row falls back to wrap content.
                int side = parent.getWidth() > 0 ? parent.getWidth() / SPAN : ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The padding makes the gap between cells, and setCropToPadding keeps the
                // centre-cropped picture inside that padding.
                int gap = getResources().getDimensionPixelSize(R.dimen.motor_photo_gap);
                view.setPadding(gap, gap, gap, gap);
                view.setCropToPadding(true);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView view = (ImageView) holder.itemView;
                ImageLoader.Factory.with(view).loadImg(view, images.get(position), R.drawable.agency_moren);
                // Reads the holder's position at click time rather than the bound position, so the
                // index stays current. showFrom drops NO_POSITION (-1).
                view.setOnClickListener(v -> showFrom(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
    }

    private void showFrom(int position) {
        // Ignores taps once the fragment has no activity, and taps on a holder that has no adapter
        // position.
        if (getActivity() == null || position < 0) return;
        // The browser gets every picture of the group, not only the tapped one, so it can page
        // both ways from position.
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String url : images) {
            ImageItem item = new ImageItem();
            item.path = url;
            items.add(item);
        }
        ImageBrowseActivity.startActivity(getActivity(), position, items);
    }
}
