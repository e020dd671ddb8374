/*
 * Reads image and/or video rows from the media store into one list sorted newest first. It shows
 * them in a four-column grid, filtered by folder or, in preview, by the current picks. Taps go
 * through toggle, which enforces the picture count, the video length limits and that a video is
 * picked alone. The picks list keeps selection order, which drives the cell numbers and the result
 * order. The CommonActivity hooks read the intent extras, set up the grid and load the data.
 */
package com.ralrarix.motorfans.common.ui.selectimg;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.zenderen.android.framework.CommonActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * The phone's picture (and video) picker. It lists the pictures and, when asked, the videos of the
 * media store, newest first, by folder; the user picks up to the given number of pictures, or one
 * video whose length lies in the given limits. "Complete" returns them as extra "d" (an ArrayList
 * of ContentBean: type "image" or "video", img = the file path, duration = seconds of a video).
 */
public class SelectMediaActivity extends CommonActivity {

    /**
     * Key of the result extra; callers read the ContentBean list under it.
     */
    public static final String EXTRA_RESULT = "d";
    /** Pictures only. */
    public static final int TYPE_IMAGE = 0;
    /** Videos only. */
    public static final int TYPE_VIDEO = 1;
    /** Pictures and videos. */
    public static final int TYPE_ALL = 2;

    /**
     * Private extra keys, all filled by newInstanceForResult, which the other starter also goes
     * through.
     */
    private static final String EXTRA_TYPE = "select_type";
    private static final String EXTRA_MAX_COUNT = "max_count";
    private static final String EXTRA_MIN_VIDEO_SECOND = "min_video_second";
    private static final String EXTRA_MAX_VIDEO_SECOND = "max_video_second";

    TextView mTVToolbarTitle;
    RecyclerView mRecyclerView;
    TextView mTVCountTip;
    RelativeLayout mViewToolBar;
    View mViewShade;
    TextView mTVComplete;

    /**
     * Defaults hold until getIntentInfo reads the intent. A maxVideoSecond of 0 or less means no
     * upper bound in toggle.
     */
    private int selectType = TYPE_IMAGE;
    private int maxCount = 9;
    private int minVideoSecond = 0;
    private int maxVideoSecond = VideoTimeLimit.MOTION_MAX_SECOND_TIME;

    /** Every media item found, and the folder shown (null: all). */
    private final List<MediaItem> allItems = new ArrayList<>();
    /**
     * Items currently in the grid: one folder's items or, while previewing, the picks.
     */
    private final List<MediaItem> shownItems = new ArrayList<>();
    /**
     * Picks in the order they were tapped, the same instances as in allItems. MediaItem has no
     * equals, so remove and indexOf match by identity.
     */
    private final List<MediaItem> selected = new ArrayList<>();
    /**
     * The folder being filtered on, kept so that leaving preview returns to it.
     */
    private String folder;
    private boolean previewing;
    private final MediaAdapter adapter = new MediaAdapter();

    /**
     * Pictures and/or videos (selectType: 0 pictures, 1 videos, 2 both), at most maxCount pictures;
     * a video must last from minVideoSecond to maxVideoSecond seconds.
     */
    public static void newInstanceForResult(Activity activity, int requestCode, int selectType, int maxCount,
                                            int minVideoSecond, int maxVideoSecond) {
        Intent intent = new Intent(activity, SelectMediaActivity.class)
                .putExtra(EXTRA_TYPE, selectType)
                .putExtra(EXTRA_MAX_COUNT, maxCount)
                .putExtra(EXTRA_MIN_VIDEO_SECOND, minVideoSecond)
                .putExtra(EXTRA_MAX_VIDEO_SECOND, maxVideoSecond);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Pictures only, at most maxCount. */
    public static void newInstanceForImage(Activity activity, int requestCode, int maxCount) {
        // Passing 0 as the maximum video length leaves no upper bound, though only pictures are
        // listed here.
        newInstanceForResult(activity, requestCode, TYPE_IMAGE, maxCount, 0, 0);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_select_media;
    }

    @Override
    public void butterKnife2FindViewById() {
        ButterKnife.bind(this);
    }

    @Override
    protected void getIntentInfo() {
        Intent intent = getIntent();
        selectType = intent.getIntExtra(EXTRA_TYPE, TYPE_IMAGE);
        // Clamped so that a count of 0 or less still lets one picture be picked.
        maxCount = Math.max(1, intent.getIntExtra(EXTRA_MAX_COUNT, 9));
        minVideoSecond = intent.getIntExtra(EXTRA_MIN_VIDEO_SECOND, 0);
        maxVideoSecond = intent.getIntExtra(EXTRA_MAX_VIDEO_SECOND, VideoTimeLimit.MOTION_MAX_SECOND_TIME);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(adapter);
        mViewShade.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        allItems.clear();
        // Pictures are queried unless only videos are wanted, and videos unless only pictures are;
        // TYPE_ALL runs both queries.
        if (selectType != TYPE_VIDEO) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        }
        if (selectType != TYPE_IMAGE) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
        }
        // DATE_ADDED holds seconds, and comparing b to a orders newest first. The stable sort
        // keeps images ahead of videos when their times are equal.
        java.util.Collections.sort(allItems, (a, b) -> Long.compare(b.dateAdded, a.dateAdded));
        // Starts on all folders.
        showFolder(null);
    }

    private void query(Uri uri, boolean video) {
        // The column indexes read below follow this order: 0 path, 1 folder name, 2 date added, 3
        // duration (videos only, in milliseconds).
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_ADDED};
        // try-with-resources closes the cursor even when reading fails.
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                MediaItem item = new MediaItem();
                item.path = cursor.getString(0);
                item.folder = cursor.getString(1);
                item.dateAdded = cursor.getLong(2);
                item.video = video;
                item.durationMs = video ? cursor.getLong(3) : 0;
                // Rows without a file path are dropped, so every listed item has a path for Glide
                // and for the result.
                if (item.path != null) {
                    allItems.add(item);
                }
            }
        } catch (RuntimeException e) {
            // no permission to read the media store: the list stays empty
        }
    }

    /**
     * Rebuilds the grid from allItems for the given folder (null: all), which also leaves preview.
     */
    private void showFolder(String folder) {
        this.folder = folder;
        previewing = false;
        shownItems.clear();
        for (MediaItem item : allItems) {
            if (folder == null || folder.equals(item.folder)) {
                shownItems.add(item);
            }
        }
        mTVToolbarTitle.setText(folder == null ? getString(R.string.select_media_all) : folder);
        adapter.notifyDataSetChanged();
        updateCount();
    }

    private void updateCount() {
        // Shows the picks against the limit, e.g. "3/9". Complete stays disabled until at least
        // one item is picked.
        mTVCountTip.setText(String.format(Locale.ROOT, "%d/%d", selected.size(), maxCount));
        mTVComplete.setEnabled(!selected.isEmpty());
    }

    /**
     * Dispatches taps by view id: back cancels without a result, and the others complete, pick a
     * folder or toggle preview.
     */
    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (id == R.id.tv_complete) {
            complete();
        } else if (id == R.id.view_choose_folder) {
            chooseFolder(view);
        } else if (id == R.id.view_preview) {
            preview();
        }
    }

    private void chooseFolder(View anchor) {
        // LinkedHashSet drops repeated folder names and keeps the order they first appear in.
        // After the sort, that is the order of each folder's newest item.
        LinkedHashSet<String> folders = new LinkedHashSet<>();
        for (MediaItem item : allItems) {
            if (item.folder != null) folders.add(item.folder);
        }
        PopupMenu menu = new PopupMenu(this, anchor);
        menu.getMenu().add(R.string.select_media_all);
        for (String name : folders) {
            menu.getMenu().add(name);
        }
        menu.setOnMenuItemClickListener(item -> {
            String title = String.valueOf(item.getTitle());
            // The menu reports titles only, so the "all" entry is recognised by comparing with the
            // same string and mapped back to null.
            showFolder(getString(R.string.select_media_all).equals(title) ? null : title);
            return true;
        });
        menu.show();
    }

    /** Shows only the picked items (again: back to the folder). */
    private void preview() {
        // A second tap returns to the folder that was shown before.
        if (previewing) {
            showFolder(folder);
            return;
        }
        // Preview needs at least one pick.
        if (selected.isEmpty()) {
            return;
        }
        previewing = true;
        shownItems.clear();
        shownItems.addAll(selected);
        adapter.notifyDataSetChanged();
    }

    private void complete() {
        if (selected.isEmpty()) {
            return;
        }
        // The result follows selection order. A video's length is whole seconds by integer
        // division, e.g. 65900 ms gives "65".
        ArrayList<ContentBean> result = new ArrayList<>();
        for (MediaItem item : selected) {
            ContentBean bean = new ContentBean();
            bean.type = item.video ? "video" : "image";
            bean.img = item.path;
            if (item.video) bean.duration = String.valueOf(item.durationMs / 1000);
            result.add(bean);
        }
        setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT, result));
        finish();
    }

    /** Picks or drops the item: up to maxCount pictures, or one video alone within the time limits. */
    void toggle(MediaItem item) {
        // A second tap on a picked item drops it, whatever the limits.
        if (selected.remove(item)) {
            adapter.notifyDataSetChanged();
            updateCount();
            return;
        }
        if (item.video) {
            // Whole seconds, truncated, so 2999 ms counts as 2 and is refused with limits 3 and
            // 60. A maxVideoSecond of 0 turns off only the upper check.
            long seconds = item.durationMs / 1000;
            if (seconds < minVideoSecond || (maxVideoSecond > 0 && seconds > maxVideoSecond)) {
                Toast.makeText(this, getString(R.string.select_media_video_limit, minVideoSecond, maxVideoSecond),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // A video can only be the first and single pick.
            if (!selected.isEmpty()) {
                Toast.makeText(this, R.string.select_media_video_alone, Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            // Pictures can't join a picked video. A video is only ever picked into an empty list,
            // so checking the first pick is enough.
            if (!selected.isEmpty() && selected.get(0).video) {
                Toast.makeText(this, R.string.select_media_video_alone, Toast.LENGTH_SHORT).show();
                return;
            }
            // E.g. with maxCount 9 and nine pictures picked, a tenth is refused.
            if (selected.size() >= maxCount) {
                Toast.makeText(this, getString(R.string.select_media_max, maxCount), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        selected.add(item);
        adapter.notifyDataSetChanged();
        updateCount();
    }

    /**
     * One media store row; instances are shared between allItems, shownItems and selected.
     */
    static final class MediaItem {
        String path;
        String folder;
        long dateAdded;
        boolean video;
        long durationMs;
    }

    private final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // View type 1 is a video cell and 0 a picture cell; onCreateViewHolder uses the same
            // numbers.
            return shownItems.get(position).video ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return viewType == 1
                    ? new SelectVideoVH(inflater.inflate(R.layout.app_item_select_video, parent, false))
                    : new SelectImageVH(inflater.inflate(R.layout.app_item_select_image, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MediaItem item = shownItems.get(position);
            // Position among the picks, or -1. It drives the shade and the 1-based number, so the
            // first pick shows "1".
            int index = selected.indexOf(item);
            if (holder instanceof SelectVideoVH) {
                SelectVideoVH vh = (SelectVideoVH) holder;
                Glide.with(vh.mIVCover).load(new File(item.path)).into(vh.mIVCover);
                long seconds = item.durationMs / 1000;
                // Minutes and seconds, e.g. 125 s as "02:05". Minutes are not capped, so 3725 s
                // shows "62:05".
                vh.mTVTime.setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
                vh.mViewFolder.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            } else {
                SelectImageVH vh = (SelectImageVH) holder;
                Glide.with(vh.mIVImage).load(new File(item.path)).into(vh.mIVImage);
                vh.mViewFolder.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
                vh.mTVSelect.setText(index >= 0 ? String.valueOf(index + 1) : "");
                vh.mTVSelect.setSelected(index >= 0);
            }
            // The listener is set on every bind, so a recycled cell always toggles the item it now
            // shows.
            holder.itemView.setOnClickListener(v -> toggle(item));
        }

        @Override
        public int getItemCount() {
            return shownItems.size();
        }
    }
}
