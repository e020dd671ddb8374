/*
 * A relative layout that shows one picture with a close control. setPhotoPath prefers a local file
 * path over a URL when showing the image. getPhotoUrl returns the URL only when it starts with
 * http, and otherwise the local path. Tapping close hands the whole view to a registered listener
 * so the owner can remove it.
 */
package com.ralrarix.motorfans.common.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.spdao.DayNightDao;

public class ImageWithCloseView extends RelativeLayout {

    ImageView photoView;
    View closeView;
    private String photoUrl, localPhotoPath;
    DeleteImgListener deleteImgListener;

    View rootView;

    /**
     * Inflating in the constructor means both constructors have the child views ready before any
     * setter runs.
     */
    public ImageWithCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    
    public ImageWithCloseView(Context context) {
        this(context, null);
    }

    
    public void setPhotoPath(String photoUrl, String localPhotoPath) {
        this.photoUrl = photoUrl;
        this.localPhotoPath = localPhotoPath;
        // A non-empty local path wins. Otherwise the URL is loaded with the placeholder drawable
        // chosen by DayNightDao.
        if (!TextUtils.isEmpty(localPhotoPath)) {
            ImageLoader.Factory.with(getContext()).loadLocalImageWithCache(photoView, localPhotoPath);
        } else {
            ImageLoader.Factory.with(getContext()).loadImg(photoView, photoUrl, DayNightDao.getPlaceHolderDrawableId());
        }
    }

    public String getPhotoUrl() {
        // A URL beginning with http, which also covers https, is returned as is. An empty or other
        // URL falls back to the local path, which may be null.
        if (!TextUtils.isEmpty(photoUrl) && photoUrl.startsWith("http")) {
            return photoUrl;
        }
        return localPhotoPath;
    }

    private void initViews() {
        inflate(getContext(), R.layout.picture_select_view, this);
        // Kept so the close listener passes this whole view, not the close icon, to deleteImg.
        rootView = this;
        photoView = (ImageView) findViewById(R.id.id_picture);
        closeView = findViewById(R.id.id_close);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != deleteImgListener) deleteImgListener.deleteImg(rootView);
            }
        });
    }

    public interface DeleteImgListener {
        public void deleteImg(View v);
    }

    public void setDeleteImgListener(DeleteImgListener listener) {
        deleteImgListener = listener;
    }

    /**
     * Resets both image sources and blanks the picture. The delete listener stays registered.
     */
    public void clear() {
        photoUrl = null;
        localPhotoPath = null;
        photoView.setImageBitmap(null);
    }

}
