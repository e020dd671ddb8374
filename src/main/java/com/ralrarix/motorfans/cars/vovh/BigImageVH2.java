package com.ralrarix.motorfans.cars.vovh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import uk.co.senab.photoview.PhotoView;

import butterknife.ButterKnife;

/**
 * A zoomable big picture of another version's model pictures (nothing in the tree shows it): the view
 * that BigImageVH2_ViewBinding binds.
 */
public class BigImageVH2 extends RecyclerView.ViewHolder {
    PhotoView mPhotoView;

    public BigImageVH2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_big_image, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
