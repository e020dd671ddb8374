/*
 * Shows up to nine image thumbnails in a grid whose layout is chosen by how many thumbnails there
 * are, and opens an image viewer when one is tapped. setData copies the caller's lists, then
 * either reuses the attached grid or inflates a new one, loads each cell's image and registers
 * this view as every cell's click listener. onClick turns the tapped cell into a zero-based
 * position, and startImageActivity builds the viewer intent from the copied lists and the cell's
 * screen bounds. The lists and the fallback URL are read again at click time, so setData must have
 * run before any tap.
 */
package com.ralrarix.motorfans.common.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenderen.android.util.ScreenUtil;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.Debug;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.ralrarix.motorfans.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid has no layout until the first setData call. The R.id.data tag on this view holds the
 * cell count of the attached layout, and the same tag id on each cell holds that cell's thumbnail
 * string.
 */
@Deprecated
public class NineDialView extends LinearLayout implements View.OnClickListener {
    /**
     * Cells of the current grid, in index order. A field is set only when a layout with that many
     * cells is inflated and is never cleared afterwards, so it may still point to a cell of an
     * earlier, detached layout.
     */
    ImageView photo1, photo2, photo3;
    ImageView photo4, photo5, photo6;
    ImageView photo7, photo8, photo9;
    /**
     * Copies of the caller's lists, each capped at nine entries. They are read again at click time
     * to build the viewer intent, so they reflect the most recent setData call.
     */
    private ArrayList<String> thumbUrls = new ArrayList<>();
    private ArrayList<String> urls = new ArrayList<>();

    private String label;


    /**
     * Root of the inflated grid. It is null before the first build and after a build for zero
     * thumbnails, which makes the next setData inflate again.
     */
    View layout;

    /**
     * Fallback sent to the viewer when no thumbnails are held. Every two-argument setData call
     * resets it to null.
     */
    private String defaultUrl = null;
    private int imageWidth = 0;
    private int imageHeight = 0;


    /**
     * None of the constructors inflate anything. The view stays empty until setData picks a
     * layout.
     */
    public NineDialView(Context context) {
        super(context);
    }


    public NineDialView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public NineDialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Every cell image is loaded through this one method, with placeId as the placeholder
     * drawable, so a subclass can override it to change how images are fetched.
     */
    protected void loadImg(ImageView imageView, String url, int placeId) {
        ImageLoader.Factory.with(this.getContext()).loadImg(imageView,url,placeId);
    }

    /**
     * Order matters here: the two-argument setData clears defaultUrl, so the fallback can only be
     * assigned after that call returns. If thumbUrls is null the inner call returns early, but the
     * fallback and sizes are still stored.
     */
    public void setData(List<String> thumbUrls, List<String> urls, String defaultImgUrl, int width, int height) {
        setData(thumbUrls,
                urls);

        defaultUrl = defaultImgUrl;
        imageWidth = width;
        imageHeight = height;
    }

    /**
     * A null thumbUrls leaves the previous lists, layout and listeners as they were. urls is read
     * without a null check, so it must be non-null whenever thumbUrls is.
     */
    public void setData(List<String> thumbUrls, List<String> urls) {
        if (thumbUrls == null) return;

        defaultUrl = null;

        this.thumbUrls.clear();
        this.urls.clear();

        // The i <= 8 bound keeps indexes 0 to 8. With twelve thumbnails only the first nine are
        // copied, so count below is always between 0 and 9.
        for (int i = 0; i < thumbUrls.size()
                && i <= 8; i++)
            this.thumbUrls.add(thumbUrls.get(i));
        for (int i = 0; i < urls.size()
                && i <= 8; i++)
            this.urls.add(urls.get(i));


        int count = this.thumbUrls.size();


        // The grid is rebuilt only when no layout exists or the stored count differs. Going from 3
        // thumbnails to 3 reuses the inflated grid and only reloads images; going from 3 to 4
        // removes it and inflates the four-cell layout.
        if (layout == null
                || (getTag(R.id.data) != null
                && (int) getTag(R.id.data) != count)) {
            Debug.i("NineDialView", "new View " + count);
            layout = null;
            removeAllViews();

            // Each case inflates the layout with exactly count cells and looks up photo_1 through
            // photo_count. A count of 0 matches no case, so layout stays null and nothing is
            // added.
            switch (count) {
                case 1:
                    layout = LayoutInflater.from(getContext()).inflate(R.layout.nine_box_1, null);

                    photo1 = layout.findViewById(R.id.photo_1);
                    break;
                case 2:
                    layout = LayoutInflater.from(getContext()).inflate(R.layout.nine_box_2, null);

                    photo1 = layout.findViewById(R.id.photo_1);
                    photo2 = layout.findViewById(R.id.photo_2);
                    break;
                case 3:
                    layout = LayoutInflater.from(getContext()).inflate(R.layout.nine_box_3, null);

                    photo1 = layout.findViewById(R.id.photo_1);
                    photo2 = layout.findViewById(R.id.photo_2);
                    photo3 = layout.findViewById(R.id.photo_3);
                    break;
                case 4:
                    layout = LayoutInflater.from(getContext()).inflate(R.layout.nine_box_4, null);

                    photo1 = layout.findViewById(R.id.photo_1);
                    photo2 = layout.findViewById(R.id.photo_2);
                    photo3 = layout.findViewById(R.id.photo_3);
                    photo4 = layout.findViewById(R.id.photo_4);
                    break;
                case 5:
                    layout = LayoutInflater.from(getContext()).inflate(R.layout.nine_box_5, null);

                    photo1 = layout.findViewById(R.id.photo_1);
                    photo2 = layout.findViewById(R.id.photo_2);
                    photo3 = layout.findViewById(R.id.photo_3);
                    photo4 = layout.findViewById(R.id.photo_4);
                    photo5 = layout.findViewById(R.id.photo_5);
                    break;
                case 6:
                    layout = LayoutInflater.from(getContext()).inflate(R.layout.nine_box_6, null);

                    photo1 = layout.findViewById(R.id.photo_1);
                    photo2 = layout.findViewById(R.id.photo_2);
                    photo3 = layout.findViewById(R.id.photo_3);
                    photo4 = layout.findViewById(R.id.photo_4);
                    photo5 = layout.findViewById(R.id.photo_5);
                    photo6 = layout.findViewById(R.id.photo_6);
                    break;
                case 7:
                    layout = LayoutInflater.from(getContext()).inflate(R.layout.nine_box_7, null);

                    photo1 = layout.findViewById(R.id.photo_1);
                    photo2 = layout.findViewById(R.id.photo_2);
                    photo3 = layout.findViewById(R.id.photo_3);
                    photo4 = layout.findViewById(R.id.photo_4);
                    photo5 = layout.findViewById(R.id.photo_5);
                    photo6 = layout.findViewById(R.id.photo_6);
                    photo7 = layout.findViewById(R.id.photo_7);
                    break;
                case 8:
                    layout = LayoutInflater.from(getContext()).inflate(R.layout.nine_box_8, null);
                    photo1 = layout.findViewById(R.id.photo_1);
                    photo2 = layout.findViewById(R.id.photo_2);
                    photo3 = layout.findViewById(R.id.photo_3);
                    photo4 = layout.findViewById(R.id.photo_4);
                    photo5 = layout.findViewById(R.id.photo_5);
                    photo6 = layout.findViewById(R.id.photo_6);
                    photo7 = layout.findViewById(R.id.photo_7);
                    photo8 = layout.findViewById(R.id.photo_8);
                    break;
                case 9:
                    layout = LayoutInflater.from(getContext()).inflate(R.layout.nine_box_9, null);
                    photo1 = layout.findViewById(R.id.photo_1);
                    photo2 = layout.findViewById(R.id.photo_2);
                    photo3 = layout.findViewById(R.id.photo_3);
                    photo4 = layout.findViewById(R.id.photo_4);
                    photo5 = layout.findViewById(R.id.photo_5);
                    photo6 = layout.findViewById(R.id.photo_6);
                    photo7 = layout.findViewById(R.id.photo_7);
                    photo8 = layout.findViewById(R.id.photo_8);
                    photo9 = layout.findViewById(R.id.photo_9);
                    break;
            }
            if (layout != null) addView(layout);

            // The count is recorded in both branches so that the next call compares against the
            // layout now attached.
            setTag(R.id.data, count);
        } else {
            setTag(R.id.data, count);
            Debug.i("NineDialView", "复用9宫格 " + count);
        }
        int width;
        int[] heights;
        ViewGroup.LayoutParams params;
        // Inside this switch, thumbUrls is the parameter, not the capped field. It has at least
        // count entries because the field was copied from it, so indexes 0 to count-1 are in
        // range.
        switch (count) {
            case 1:
                // A single image gets the full screen width minus 28 dp and the height ImageUtil
                // returns in heights[1] for that width and URL. The other counts keep the cell
                // sizes defined in their layouts.
                width = ScreenUtil.getScreenWidth(getContext()) - Utility.dip2px(28);
                heights = ImageUtil.getImageHeight(getContext(), width, thumbUrls.get(0), 463, 180);
                params = photo1.getLayoutParams();
                params.height = heights[1];
                params.width = width;
                photo1.setLayoutParams(params);
                // The single image loads the URL with _600. in place of _300., so a_300.jpg
                // becomes a_600.jpg, while the cell's tag keeps the unchanged string.
                loadImg(photo1, thumbUrls.get(0).replace("_300.", "_600."), DayNightDao.getPlaceHolderDrawableId());
                photo1.setTag(R.id.data, thumbUrls.get(0));
                break;
            case 2:
                loadImg(photo1, thumbUrls.get(0), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo2, thumbUrls.get(1), DayNightDao.getPlaceHolderDrawableId());
                photo1.setTag(R.id.data, thumbUrls.get(0));
                photo2.setTag(R.id.data, thumbUrls.get(1));
                break;
            case 3:
                loadImg(photo1, thumbUrls.get(0), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo2, thumbUrls.get(1), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo3, thumbUrls.get(2), DayNightDao.getPlaceHolderDrawableId());

                photo1.setTag(R.id.data, thumbUrls.get(0));
                photo2.setTag(R.id.data, thumbUrls.get(1));
                photo3.setTag(R.id.data, thumbUrls.get(2));
                break;
            case 4:
                loadImg(photo1, thumbUrls.get(0), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo2, thumbUrls.get(1), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo3, thumbUrls.get(2), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo4, thumbUrls.get(3), DayNightDao.getPlaceHolderDrawableId());

                photo1.setTag(R.id.data, thumbUrls.get(0));
                photo2.setTag(R.id.data, thumbUrls.get(1));
                photo3.setTag(R.id.data, thumbUrls.get(2));
                photo4.setTag(R.id.data, thumbUrls.get(3));
                break;
            case 5:
                loadImg(photo1, thumbUrls.get(0), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo2, thumbUrls.get(1), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo3, thumbUrls.get(2), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo4, thumbUrls.get(3), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo5, thumbUrls.get(4), DayNightDao.getPlaceHolderDrawableId());

                photo1.setTag(R.id.data, thumbUrls.get(0));
                photo2.setTag(R.id.data, thumbUrls.get(1));
                photo3.setTag(R.id.data, thumbUrls.get(2));
                photo4.setTag(R.id.data, thumbUrls.get(3));
                photo5.setTag(R.id.data, thumbUrls.get(4));
                break;
            case 6:
                loadImg(photo1, thumbUrls.get(0), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo2, thumbUrls.get(1), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo3, thumbUrls.get(2), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo4, thumbUrls.get(3), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo5, thumbUrls.get(4), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo6, thumbUrls.get(5), DayNightDao.getPlaceHolderDrawableId());

                photo1.setTag(R.id.data, thumbUrls.get(0));
                photo2.setTag(R.id.data, thumbUrls.get(1));
                photo3.setTag(R.id.data, thumbUrls.get(2));
                photo4.setTag(R.id.data, thumbUrls.get(3));
                photo5.setTag(R.id.data, thumbUrls.get(4));
                photo6.setTag(R.id.data, thumbUrls.get(5));
                break;
            case 7:
                loadImg(photo1, thumbUrls.get(0), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo2, thumbUrls.get(1), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo3, thumbUrls.get(2), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo4, thumbUrls.get(3), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo5, thumbUrls.get(4), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo6, thumbUrls.get(5), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo7, thumbUrls.get(6), DayNightDao.getPlaceHolderDrawableId());

                photo1.setTag(R.id.data, thumbUrls.get(0));
                photo2.setTag(R.id.data, thumbUrls.get(1));
                photo3.setTag(R.id.data, thumbUrls.get(2));
                photo4.setTag(R.id.data, thumbUrls.get(3));
                photo5.setTag(R.id.data, thumbUrls.get(4));
                photo6.setTag(R.id.data, thumbUrls.get(5));
                photo7.setTag(R.id.data, thumbUrls.get(6));
                break;
            case 8:
                loadImg(photo1, thumbUrls.get(0), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo2, thumbUrls.get(1), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo3, thumbUrls.get(2), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo4, thumbUrls.get(3), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo5, thumbUrls.get(4), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo6, thumbUrls.get(5), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo7, thumbUrls.get(6), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo8, thumbUrls.get(7), DayNightDao.getPlaceHolderDrawableId());

                photo1.setTag(R.id.data, thumbUrls.get(0));
                photo2.setTag(R.id.data, thumbUrls.get(1));
                photo3.setTag(R.id.data, thumbUrls.get(2));
                photo4.setTag(R.id.data, thumbUrls.get(3));
                photo5.setTag(R.id.data, thumbUrls.get(4));
                photo6.setTag(R.id.data, thumbUrls.get(5));
                photo7.setTag(R.id.data, thumbUrls.get(6));
                photo8.setTag(R.id.data, thumbUrls.get(7));
                break;
            case 9:
                loadImg(photo1, thumbUrls.get(0), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo2, thumbUrls.get(1), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo3, thumbUrls.get(2), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo4, thumbUrls.get(3), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo5, thumbUrls.get(4), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo6, thumbUrls.get(5), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo7, thumbUrls.get(6), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo8, thumbUrls.get(7), DayNightDao.getPlaceHolderDrawableId());
                loadImg(photo9, thumbUrls.get(8), DayNightDao.getPlaceHolderDrawableId());

                photo1.setTag(R.id.data, thumbUrls.get(0));
                photo2.setTag(R.id.data, thumbUrls.get(1));
                photo3.setTag(R.id.data, thumbUrls.get(2));
                photo4.setTag(R.id.data, thumbUrls.get(3));
                photo5.setTag(R.id.data, thumbUrls.get(4));
                photo6.setTag(R.id.data, thumbUrls.get(5));
                photo7.setTag(R.id.data, thumbUrls.get(6));
                photo8.setTag(R.id.data, thumbUrls.get(7));
                photo9.setTag(R.id.data, thumbUrls.get(8));
                break;
        }
        // Each assigned cell gets this view as its listener, including cells kept from an earlier,
        // larger layout, which are detached and no longer on screen. Fields that were never
        // assigned stay null and are skipped.
        if (photo1 != null) photo1.setOnClickListener(this);
        if (photo2 != null) photo2.setOnClickListener(this);
        if (photo3 != null) photo3.setOnClickListener(this);
        if (photo4 != null) photo4.setOnClickListener(this);
        if (photo5 != null) photo5.setOnClickListener(this);
        if (photo6 != null) photo6.setOnClickListener(this);
        if (photo7 != null) photo7.setOnClickListener(this);
        if (photo8 != null) photo8.setOnClickListener(this);
        if (photo9 != null) photo9.setOnClickListener(this);


    }


    /**
     * Maps the tapped cell to its zero-based position by comparing view identity, so photo3 opens
     * position 2. A view that matches no field does nothing.
     */
    @Override
    public void onClick(View v) {
        String url = (String) v.getTag(R.id.data);

        if (v == photo1) startImageActivity(v, 0);
        else if (v == photo2) startImageActivity(v, 1);
        else if (v == photo3) startImageActivity(v, 2);
        else if (v == photo4) startImageActivity(v, 3);
        else if (v == photo5) startImageActivity(v, 4);
        else if (v == photo6) startImageActivity(v, 5);
        else if (v == photo7) startImageActivity(v, 6);
        else if (v == photo8) startImageActivity(v, 7);
        else if (v == photo9) startImageActivity(v, 8);

    }


    /**
     * Passes the position, both URL lists, and the tapped cell's on-screen corner and size in the
     * intent. The receiving activity can then tell which cell the tap came from and where it sits.
     */
    private void startImageActivity(View view, int selectedIndex) {
        int[] screenLocation = new int[2];
        // getLocationOnScreen fills index 0 with x and index 1 with y, which is why left comes
        // from [0] and top from [1] below.
        view.getLocationOnScreen(screenLocation);
        Intent intent = new Intent(getContext(), ImageActivity.class);


        // The field is never null, so this only checks for an empty list. When thumbnails are
        // held, the full-size list is sent as is. It can differ in length from the thumbnail list
        // because each was capped separately.
        if (thumbUrls != null && thumbUrls.size() != 0) {
            intent.putExtra("URLS", urls);
        } else {
            //没有缩略图时，使用默认图片地址
            ArrayList list = new ArrayList();
            list.add(defaultUrl);
            intent.putExtra("URLS", list);
        }
        // The thumbnail list is sent in both branches, so it arrives empty when the single
        // fallback URL is used.
        intent.putExtra("THUMB_URLS", thumbUrls);
        // POSITION indexes the thumbnail grid. It is the same index into URLS only when both lists
        // line up entry for entry.
        intent.putExtra("POSITION", selectedIndex);
        intent.putExtra("top", screenLocation[1]).
                putExtra("left", screenLocation[0]).putExtra("width", view.getWidth()).
                putExtra("height", view.getHeight());


        getContext().startActivity(intent);
    }
}
