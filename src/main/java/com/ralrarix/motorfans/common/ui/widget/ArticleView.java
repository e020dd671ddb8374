/*
 * Renders an article body as a vertical stack of child views, mixing text blocks with images and
 * video placeholders. setData stores the entity and rebuilds every child through updateView, which
 * splits the content at an image marker string; addContentText then splits each text piece at a
 * video marker. Each marker takes the next URL from pendingImages or pendingVideos, so markers and
 * URL lists pair up by position, and leftover image URLs are appended at the end. Tapping an image
 * opens ImageActivity with the whole photo list, the tapped index and the image's screen position.
 */
package com.ralrarix.motorfans.common.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenderen.android.log.L;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.Debug;
import com.ralrarix.motorfans.common.utils.ForumUtil;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.entity.ArticleEntity;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.ralrarix.motorfans.spdao.DayNightDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛帖子View
 */
public class ArticleView extends LinearLayout {

    private static final String TAG = "ArticleView";
    /**
     * Points at the view itself and is set in the constructor after initLayout.
     */
    ViewGroup rootLayout;
    private ArticleEntity data;
    private boolean compact = false;
    /**
     * Full ordered list kept for index lookup and for the image viewer; the two pending lists are
     * queues drained from the front as views are added, and all three are rebuilt on every
     * updateView.
     */
    private List<String> photoUrls;
    private List<String> pendingImages;
    private List<String> pendingVideos;

    /**
     * Filled only when an image is tapped: sWidth receives the tapped view's screen y and sHeight
     * its x, one entry per photo URL, and both lists are sent to the viewer.
     */
    public ArrayList<Integer> sWidth = new ArrayList<>();
    public ArrayList<Integer> sHeight = new ArrayList<>();

    public ArticleView(Context context) {
        this(context, null);
    }

    public ArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout();
        rootLayout = this;
    }

    private void initLayout() {
        setOrientation(VERTICAL);
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    /**
     * Keeps the previous compact setting; only the two-argument form changes it.
     */
    public void setData(ArticleEntity data) {
        this.data = data;
        updateView();
    }

    public void setData(ArticleEntity data, boolean compact) {
        this.data = data;
        this.compact = compact;
        updateView();
    }

    /**
     * A null entity leaves existing children untouched. Example: content "A", marker, "B", marker,
     * "C" with two photo URLs yields text A, image 1, text B, image 2, text C.
     */
    private void updateView() {
        if (data != null) {
            // Children and queues are reset so repeated setData calls never stack old views.
            removeAllViews();
            photoUrls = new ArrayList<>();
            pendingImages = new ArrayList<>();
            pendingVideos = new ArrayList<>();


            if (data.photoUrls != null) {
                photoUrls.addAll(data.photoUrls);
                pendingImages.addAll(data.photoUrls);
            }
            if (data.videoUrls != null) {
                pendingVideos.addAll(data.videoUrls);
            }

            if (!pendingImages.isEmpty() && data.content != null) {
                String content = data.content;
                if (content.contains("69eb208ce481723c19516bd14c3abdf9")) {
                    // split the content at each image marker and insert the next image there
                    while (content.contains("69eb208ce481723c19516bd14c3abdf9")) {
                        int index = content.indexOf("69eb208ce481723c19516bd14c3abdf9");
                        String textBeforeMarker = content.substring(0, index);
                        if (!TextUtils.isEmpty(textBeforeMarker)) {
                            Debug.i(TAG, textBeforeMarker);
                            addContentText(textBeforeMarker, true);
                        }
                        Debug.i(TAG, "添加图片");
                        addImageView();
                        // Skip past the 32-character image marker; the remaining text is searched
                        // again.
                        content = content.substring(index + 32);
                    }

                    if (content.length() > 0) {
                        Debug.i(TAG, content);
                        addContentText(content, false);
                    }

                } else {
                    Debug.i(TAG, "updateView photoUrls " + pendingImages.size());
                    // With no markers, the text goes first, then every queued image in order,
                    // which empties the queue.
                    int draw = pendingImages.size();
                    addContentText(data.content, false);
                    for (int i = 0; i < draw; i++) {
                        addImageView();
                    }
                }

                // Appends images left over when there are more photo URLs than markers; for
                // example three URLs and one marker add two images here, and an empty queue adds
                // nothing.
                int draw = pendingImages.size();
                for (int i = 0; i < draw; i++) {
                    addImageView();
                }

            } else {
                // Without content all images are drawn; with content but no photos only the text
                // is added, still split at video markers.
                if (!pendingImages.isEmpty() && data.content == null) {
                    int draw = pendingImages.size();
                    for (int i = 0; i < draw; i++) {
                        addImageView();
                    }
                } else if (data.content != null) {
                    addContentText(data.content, false);
                }
            }

        }
    }

    /**
     * hasIamge is not read; the layout depends only on compact, which changes just the bottom
     * margin (5dp instead of 10dp).
     */
    private void addTextView(String text, boolean hasIamge) {
        TextView textView = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        if (!compact) {
            layoutParams.rightMargin = layoutParams.leftMargin = Utility.dip2px(getContext(), 25);
            layoutParams.bottomMargin = Utility.dip2px(getContext(), 10);
        } else {
            layoutParams.rightMargin = layoutParams.leftMargin = Utility.dip2px(getContext(), 25);
            layoutParams.bottomMargin = Utility.dip2px(getContext(), 5);
        }


        textView.setLayoutParams(layoutParams);
        textView.setTextIsSelectable(true);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setTextColor(getResources().getColor(R.color.colorTextFirst));
        // Adds 20 pixels of extra line spacing, with a multiplier of 1.
        textView.setLineSpacing(20, 1);
        textView.setTextSize(17);
        textView.setText(text);
        addView(textView);

    }

    private void addPlainText(String text) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView.setText(text);
        addView(textView);
    }

    /**
     * Uses the same splitting scheme as updateView, but for video markers; hasImage is passed on
     * only when the text holds no video marker.
     */
    private void addContentText(String content, boolean hasImage) {
        if (content.contains("video789987video")) {
            // split the text at each video marker and insert the next video there
            while (content.contains("video789987video")) {
                int index = content.indexOf("video789987video");
                String textBeforeMarker = content.substring(0, index);
                if (!TextUtils.isEmpty(textBeforeMarker)) {
                    Debug.i(TAG, textBeforeMarker);
                    addTextView(textBeforeMarker, true);
                }
                Debug.i(TAG, "添加视频");
                addVideoView();
                // Skip past the 16-character video marker.
                content = content.substring(index + 16);
            }
            if (content.length() > 0) {
                Debug.i(TAG, content);
                addTextView(content, false);
            }
        } else {
            addTextView(content, hasImage);
        }
    }

    /**
     * Takes the next queued video URL; if the queue is empty the view is still added with a null
     * tag, and tapping it only logs.
     */
    private void addVideoView() {
        String url = null;
        if (!pendingVideos.isEmpty()) {
            url = pendingVideos.remove(0);
        }
        Debug.i("addVideoView =" + url);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.video_view, null);
        // The URL is stored as a tag on the start button, so the listener reads it at click time.
        view.findViewById(R.id.id_start).setTag(R.id.data, url);
        view.findViewById(R.id.id_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag(R.id.data) != null) {
                    // The stored URL is converted by ForumUtil.getVideoUrl before being opened
                    // through WebActivityStarter.
                    String url = ForumUtil.getVideoUrl((String) v.getTag(R.id.data));
                    WebActivityStarter.startYouKuVideo(getContext(), url);
                } else {
                    L.d("ArticleView no url");
                }
            }
        });

        addView(view);
    }

    /**
     * Consumes the next queued image URL; an empty queue or an empty URL adds nothing, so markers
     * beyond the URL count leave no gap.
     */
    public void addImageView() {
        String imageUrl = null;
        if (!pendingImages.isEmpty()) {
            imageUrl = pendingImages.remove(0);
        }
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        ImageView imageView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.rightMargin = layoutParams.leftMargin = Utility.dip2px(getContext(), 25);
        imageView.setLayoutParams(layoutParams);
        // With WRAP_CONTENT height, adjustViewBounds lets the image keep its aspect ratio at full
        // width.
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(0, 0, 0, Utility.dip2px(getContext(), 10));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.Factory.with(getContext()).loadImg(imageView, imageUrl, DayNightDao.getPlaceHolderDrawableId());
        } else {
            imageView.setImageResource(DayNightDao.getPlaceHolderDrawableId());
            Debug.i(TAG, "图片url为空");
        }

        // The tag is the index of the first equal entry in photoUrls, so with duplicate URLs every
        // copy gets the first index.
        if (!TextUtils.isEmpty(imageUrl) && !Utility.isEmpty(photoUrls)) {

            for (int i = 0; i < photoUrls.size(); i++) {
                if (imageUrl.equals(photoUrls.get(i))) {
                    imageView.setTag(R.id.data, i);
                    break;
                }
            }
        }

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Images without an index tag do not open the viewer.
                if (view.getTag(R.id.data) == null) {
                    return;
                }
                sWidth.clear();
                sHeight.clear();
                for (int i = 0; i < photoUrls.size(); i++) {
                    int[] sWidths = new int[2];
                    imageView.getLocationOnScreen(sWidths);
                    sWidth.add(sWidths[1]);
                    sHeight.add(sWidths[0]);
                }
                Intent intent = new Intent(getContext(), ImageActivity.class);
                // The cast relies on photoUrls being the ArrayList created in updateView.
                intent.putExtra("URLS", (ArrayList<String>) photoUrls);  //传递url链接地址
                intent.putExtra("POSITION", (int) view.getTag(R.id.data));  //传递第几张图片

                if (sWidth.size() > 0) {
                    intent.putExtra("top", sWidth.get(0));
                }

                if (sHeight.size() > 0) {
                    intent.putExtra("left", sHeight.get(0));
                }

                // The tapped image's size is sent along with its screen position.
                intent.putExtra("width", view.getWidth());
                intent.putExtra("height", view.getHeight());
                intent.putIntegerArrayListExtra("widths", sWidth);
                intent.putIntegerArrayListExtra("heights", sHeight);
                getContext().startActivity(intent);
            }
        });

        addView(imageView);
    }
}
