/*
 * Encodes a bitmap as PNG bytes, optionally recycling it, for use as WeChat message thumbnail
 * data.
 */
package com.ralrarix.motorfans.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {
	private static final String logTag = "WXUtil";
	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens after compress, so when needRecycle is true the caller's bitmap is
        // unusable afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return result;
	}
}
