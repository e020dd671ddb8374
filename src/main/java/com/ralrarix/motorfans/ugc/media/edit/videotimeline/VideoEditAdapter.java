/*
 * Shows the time line's thumbnails as a strip of image cells, each itemWidth wide and as tall as
 * the list, in the order they were added. Each bind decodes that frame's saved file into its cell.
 */
package com.ralrarix.motorfans.ugc.media.edit.videotimeline;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The strip of thumbnails under the cut range, one cell of a fixed width per frame, in order. */
class VideoEditAdapter extends RecyclerView.Adapter<VideoEditAdapter.ThumbHolder> {
    private final List<VideoEditInfo> items = new ArrayList<>();
    private final int itemWidth;

    VideoEditAdapter(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    void addItemVideoInfo(VideoEditInfo info) {
        items.add(info);
        // Only the appended position is notified, so thumbnails arriving one at a time appear
        // without rebinding the earlier cells.
        notifyItemInserted(items.size() - 1);
    }

    @NonNull
    @Override
    public ThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Every cell has the same fixed width, so the strip's length is the item count times
        // itemWidth.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ThumbHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(items.get(position).path));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        ThumbHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
