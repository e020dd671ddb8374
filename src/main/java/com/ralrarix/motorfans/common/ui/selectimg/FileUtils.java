package com.ralrarix.motorfans.common.ui.selectimg;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/** Reading the app's own files. */
public final class FileUtils {

    private FileUtils() {
    }

    /** The object serialized in the file, or null when it can't be read. */
    public static Object readObjectFromFile(String path) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
