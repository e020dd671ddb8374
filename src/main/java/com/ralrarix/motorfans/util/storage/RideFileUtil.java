package com.ralrarix.motorfans.util.storage;

import java.io.File;

/**
 * The files of one local ride, named by the ride's start time (ms): its track picture and the
 * zip of its points made for the upload.
 */
public final class RideFileUtil {

    private RideFileUtil() {
    }

    /** The track picture of the ride (trace_<startTime>.jpg in the rides folder). */
    public static String getPhotoFilePath(long startTime) {
        return StoragePathManager.getInstance().getRideFilePath("trace_" + startTime + ".jpg");
    }

    /** The zip of the ride's points (trace_<startTime>.zip in the rides folder). */
    public static File getZipFile(long startTime) {
        return StoragePathManager.getInstance().getRideFile("trace_" + startTime + ".zip");
    }
}
