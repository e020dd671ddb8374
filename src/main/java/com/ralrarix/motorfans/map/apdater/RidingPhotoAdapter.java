package com.ralrarix.motorfans.map.apdater;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrarix.motorfans.R;
import com.zenderen.base.BaseRecyclerViewAdapter;
import com.zenderen.base.BaseRecyclerViewHolder;

import java.util.List;

/**
 * The strip of photos taken during the ride (content:// addresses of the phone's pictures) on the
 * riding screen; a tap opens the picture viewer (the screen's item listener).
 */
public class RidingPhotoAdapter extends BaseRecyclerViewAdapter<String> {

    public RidingPhotoAdapter() {
        super(R.layout.item_riding_photo);
    }

    @Override
    public void onBind(BaseRecyclerViewHolder holder, int position, String item) {
        ImageView image = (ImageView) holder.getView(R.id.iv_photo);
        Glide.with(image).load(item).centerCrop().into(image);
    }

    /** Removes every photo. */
    public void clearAll() {
        setData(null);
    }

    /** Shows these photos instead of the current ones. */
    public void replaceAll(List<String> photos) {
        setData(photos);
    }
}
