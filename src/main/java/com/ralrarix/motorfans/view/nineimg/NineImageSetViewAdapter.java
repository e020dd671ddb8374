/*
 * Keeps a list of items for an image grid and creates each cell's ImageView, a center-cropped
 * ItemImageView by default. Subclasses only bind one item to one view. As an Observable, it tells
 * observers to refresh when the list is replaced or notifyDataSetChanged is called.
 */
package com.ralrarix.motorfans.view.nineimg;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;
import java.util.Observable;

/**
 * 子类只需要关注,单个item如何显示在imageview中
 * <p>
 * 默认使用{@link ItemImageView}来包裹{@link ImageView}
 * 如果不想使用{@link ItemImageView},{@link NineImageSetViewAdapter#generateImageView(Context)}中进行重写
 */
public abstract class NineImageSetViewAdapter<T> extends Observable {

    private List<T> datas;

    public NineImageSetViewAdapter(List<T> datas) {
        this.datas = datas;
    }

    public ImageView generateImageView(Context context) {
        ImageView im = new ItemImageView(context);
        im.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return im;
    }

    public List<T> getDatas() {
        return datas;
    }

    public final T getItem(int index) {
        // A null list gives null here and a count of zero; otherwise an index outside the list
        // throws, as List.get does.
        return datas == null ? null : datas.get(index);
    }

    public final int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public abstract void onDisplayImage(Context context, ImageView imageView, T t);

    public void notifyDataSetChanged() {
        // Observable.notifyObservers does nothing unless the changed flag is set first.
        setChanged();
        notifyObservers();
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
}
