package com.ralrarix.motorfans.util.storage;

import com.zenderen.android.util.ApplicationContext;

import java.io.File;

/**
 * Where the app keeps its own files, under the app's private files folder.
 */
public final class StoragePathManager {

    private static final StoragePathManager INSTANCE = new StoragePathManager();

    private StoragePathManager() {
    }

    public static StoragePathManager getInstance() {
        return INSTANCE;
    }

    /** The drafts folder of one user (named by the MD5 of the uid), made when missing. */
    public File getDraftFile(String name) {
        File folder = new File(new File(ApplicationContext.getApplicationContext().getFilesDir(), "draft"), name);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /** A file in the rides folder (made when missing); the file itself is not created. */
    public File getRideFile(String name) {
        File folder = new File(ApplicationContext.getApplicationContext().getFilesDir(), "ride");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, name);
    }

    /** The path of a file in the rides folder. */
    public String getRideFilePath(String name) {
        return getRideFile(name).getAbsolutePath();
    }

    /** The path of a file in the data folder (made when missing). */
    public String getDataFilePath(String name) {
        File folder = new File(ApplicationContext.getApplicationContext().getFilesDir(), "data");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, name).getAbsolutePath();
    }
}
