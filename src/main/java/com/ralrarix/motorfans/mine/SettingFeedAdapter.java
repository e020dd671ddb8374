/*
 * Grid adapter for feedback picture paths. It keeps a null placeholder at the end of its list
 * while fewer than nine paths are held, draws that empty entry as the add tile, and leaves it out
 * of getPhotoCount and getPhotoList. getView loads paths starting with http as remote images and
 * other paths as local files through ImageLoader. Each delete button removes its item, restores
 * the placeholder and calls FeedBackActivity.onDeletePicture. When mode is 1, the grid shows only
 * the first tile and hides every delete button.
 */
package com.ralrarix.motorfans.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.adapter.SingleDataSetListAdapter;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.spdao.DayNightDao;

import java.util.ArrayList;
import java.util.List;

public class SettingFeedAdapter extends SingleDataSetListAdapter<String> {
    /**
     * One square size shared by every tile, computed once in init().
     */
    private RelativeLayout.LayoutParams itemLayoutParams;
    private FeedBackActivity activity;
    /**
     * A value of 1 switches the grid to single-tile preview without delete buttons; any other
     * value gives the normal editable grid.
     */
    private int mode;
    private int itemSize;

    public SettingFeedAdapter(List<String> data, Context context, FeedBackActivity activity, int mode) {
        super(data, context);
        this.activity = activity;
        this.mode = mode;
        init();
    }

    /**
     * The placeholder is appended only while fewer than 9 paths are held. The tile side is the
     * screen width minus five 10dp gaps, split across four columns; for example, a 1080px screen
     * at 3x density gives (1080 - 150) / 4 = 232px.
     */
    public void init() {
        if (getPhotoCount() < 9) {
            getmData().add(null);
        }
        int itemSide = (((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth() - Utility.dip2px(getContext(), 10) * 5) / 4;
        itemSize = itemSide;
        itemLayoutParams = new RelativeLayout.LayoutParams(itemSide, itemSide);
    }

    /**
     * A trailing null or empty entry is the placeholder and is not counted, so [a, b, null] gives
     * 2 and nine real paths give 9.
     */
    public int getPhotoCount() {
        if (Utility.isEmpty(mData)) return 0;
        String lastItem = mData.get(mData.size() - 1);
        if (TextUtils.isEmpty(lastItem)) {
            return mData.size() - 1;
        } else {
            return mData.size();
        }
    }

    /**
     * Returns a new list without the trailing placeholder, so changes to the result do not touch
     * the adapter's data. It returns null only when the data list is empty.
     */
    public List<String> getPhotoList() {
        if (Utility.isEmpty(mData)) return null;
        List<String> photoList = new ArrayList<>(mData);
        String lastItem = photoList.get(photoList.size() - 1);
        if (TextUtils.isEmpty(lastItem)) {
            photoList.remove(photoList.size() - 1);
        }
        return photoList;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.publish_moments_pick_image, null);
            holder = new ViewHolder();
            holder.photoView = (ImageView) convertView.findViewById(R.id.photo);
            holder.deleteView = convertView.findViewById(R.id.delete_red);
            if (mode == 1) {
                holder.deleteView.setVisibility(View.GONE);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.photoView.setLayoutParams(itemLayoutParams);
        holder.photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The empty last entry is the add tile. It is hidden while there are no photos, shows the
        // add icon otherwise, is hidden in mode 1, and never gets a delete button.
        if (TextUtils.isEmpty(getItem(position)) && getCount() - 1 == position) {
            if (getPhotoCount() == 0) {
                holder.photoView.setVisibility(View.GONE);
            } else {
                holder.photoView.setVisibility(View.VISIBLE);
                holder.photoView.setImageResource(R.drawable.fabu_add_img);
            }
            if (mode == 1) {
                holder.photoView.setVisibility(View.GONE);
            }
            holder.deleteView.setVisibility(View.GONE);

        } else {
            if (mode == 1) {
                // In mode 1 a path loads as remote only if it starts with http and does not
                // contain "storage/emulated". Every other path goes through the cached local
                // loader.
                if (!getItem(position).contains("storage/emulated") && getItem(position).startsWith("http")) {
                    ImageLoader.Factory.with(getContext()).loadImg(holder.photoView,getItem(position), DayNightDao.getPlaceHolderDrawableId());
                } else {
                    ImageLoader.Factory.with(parent.getContext()).loadLocalImageWithCache(holder.photoView,getItem(position));
                }
                holder.deleteView.setVisibility(View.GONE);
            } else {
                if (getItem(position).startsWith("http")) {
                    ImageLoader.Factory.with(getContext()).loadImg(holder.photoView, getItem(position), DayNightDao.getPlaceHolderDrawableId());
                } else {
                    ImageLoader.Factory.with(getContext()).loadLocalImageWithCache(holder.photoView, getItem(position));
                }
                holder.deleteView.setVisibility(View.VISIBLE);
            }
        }
        // Applied last so it overrides the visibility set above: only position 0 stays visible in
        // mode 1.
        if (mode == 1) {
            if (position == 0) {
                holder.photoView.setVisibility(View.VISIBLE);
            } else {
                holder.photoView.setVisibility(View.GONE);
            }
        }
        // The listener captures this tile's position at bind time. After removal, a null
        // placeholder is appended only if the new last item is a real path. A full list of 9
        // therefore regains its add tile, while a list already ending in the placeholder keeps
        // just one.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getmData().remove(position);
                if (!TextUtils.isEmpty(getmData().get(getmData().size() - 1))) {
                    getmData().add(null);
                }
                notifyDataSetChanged();
                // Lets the activity decrement selectedPicCount and refresh its remaining label.
                activity.onDeletePicture();
            }
        });
        return convertView;
    }

    /**
     * Caches a tile's views on the recycled row, so findViewById runs only when a row is inflated.
     */
    private class ViewHolder {
        ImageView photoView;
        View deleteView;
    }
}
