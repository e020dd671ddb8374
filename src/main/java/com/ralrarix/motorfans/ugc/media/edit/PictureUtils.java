package com.ralrarix.motorfans.ugc.media.edit;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saves the frames and covers that the video editor takes from a clip. */
public final class PictureUtils {

    private PictureUtils() {
    }

    /** Folder for video covers, inside the app's own external (or else internal) files. */
    public static String getSaveCoverDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "video_cover");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Writes the bitmap as a JPEG named {@code name} into {@code dir}.
     *
     * @return the file's path, or null when there is no bitmap or it can't be written
     */
    public static String saveImageToSDForEdit(Bitmap bitmap, String dir, String name) {
        if (bitmap == null || bitmap.isRecycled() || dir == null || name == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
