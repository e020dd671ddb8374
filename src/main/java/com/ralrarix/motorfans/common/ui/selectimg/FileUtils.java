package com.ralrarix.motorfans.common.ui.selectimg;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Reading the app's own files. */
public final class FileUtils {

    private FileUtils() {
    }

    /** The object serialized in the file, or null when it can't be read. */
    public static Object readObjectFromFile(String path) {
        try (FileInputStream fileIn = new FileInputStream(path);
             ObjectInputStream in = new ObjectInputStream(fileIn)) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /** Writes the picture as a JPEG (quality 90) into the file; false when it can't be written. */
    public static boolean savePhotoBitmap(Bitmap bitmap, File file) {
        return decodeFile(bitmap, file, 90);
    }

    /** Writes the picture as a JPEG of the given quality (0-100) into the file. */
    public static boolean decodeFile(Bitmap bitmap, File file, int quality) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Unpacks a downloaded ride zip into the folder it lies in (entries that would leave the
     * folder are refused); false when it can't be read.
     */
    public static boolean decompressionRideZip(File zip) {
        File folder = zip.getParentFile();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            String root = folder.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(folder, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) return false;
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(in, out, buffer);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
    }
}
