/*
 * Blurs a bitmap for Glide: transform shrinks the source into a pooled ARGB_8888 bitmap by the
 * sampling factor, copies its pixels to an array, runs boxBlur along rows and then columns three
 * times, and writes the result back. boxBlur slides a running per-channel sum along each line,
 * using clamp to repeat edge pixels and index to turn a line and offset into an array slot.
 * equals, hashCode and updateDiskCacheKey tie Glide's cache entries to the radius and sampling
 * pair.
 */
package com.ralrarix.motorfans.modules.global.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide transformation that blurs the picture (video cover backgrounds): it is scaled down by
 * sampling, then box-blurred three times with the radius (close to a Gaussian blur).
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.ralrarix.motorfans.modules.global.glide.transformations.BlurTransformation.1";
    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius, int sampling) {
        // Values below 1 become 1, so a sampling of 0 cannot divide the size by zero and a radius
        // of 0 still averages three pixels per window.
        this.radius = Math.max(1, radius);
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output size depends only on the source and sampling, not on outWidth/outHeight: a
        // 1080x720 source with sampling 4 gives 270x180, and max keeps each side at least 1.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The scaled canvas lets the full-size source be drawn at 0,0 and land shrunk in the small
        // bitmap; the filter flag smooths that downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            pixels = boxBlur(pixels, width, height, radius, true);
            pixels = boxBlur(pixels, width, height, radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** One box-blur pass along rows (horizontal) or columns. */
    static int[] boxBlur(int[] in, int w, int h, int r, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            // Alpha is read with >>> so it stays in 0..255 rather than going negative.
            long a = 0, red = 0, g = 0, b = 0;
            int count = 0;
            // The first window spans -r..r around offset 0, and clamping repeats the edge pixel,
            // so count is always 2r+1.
            for (int i = -r; i <= r; i++) {
                int p = in[index(line, clamp(i, len), w, horizontal)];
                a += p >>> 24; red += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
                count++;
            }
            // Each step writes the current average and then slides the window by dropping
            // clamp(i-r) and adding clamp(i+r+1); with r=1 and row 0,30,60 the outputs are
            // 30/3=10, 90/3=30, 150/3=50.
            for (int i = 0; i < len; i++) {
                out[index(line, i, w, horizontal)] = (int) ((a / count) << 24 | (red / count) << 16 | (g / count) << 8 | (b / count));
                int outP = in[index(line, clamp(i - r, len), w, horizontal)];
                int inP = in[index(line, clamp(i + r + 1, len), w, horizontal)];
                a += (inP >>> 24) - (outP >>> 24);
                red += ((inP >> 16) & 0xFF) - ((outP >> 16) & 0xFF);
                g += ((inP >> 8) & 0xFF) - ((outP >> 8) & 0xFF);
                b += (inP & 0xFF) - (outP & 0xFF);
            }
        }
        return out;
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // Pixels use row stride w, so in a vertical pass line is the column and i is the row.
        return horizontal ? line * w + i : i * w + line;
    }

    @Override
    public boolean equals(Object o) {
        // Glide matches cached results by equals and hashCode and by the disk key below, so
        // instances with the same radius and sampling share entries; the underscore in the key
        // keeps radius 1, sampling 23 apart from radius 12, sampling 3.
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "_" + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
