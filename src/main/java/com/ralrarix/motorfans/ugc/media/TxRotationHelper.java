package com.ralrarix.motorfans.ugc.media;

import android.media.ExifInterface;

/**
 * Turns the home-button orientation codes of a recording (1 home down, 0 home right, 3 home up,
 * 2 home left; see AbsCaptureViewLogic) into the clockwise render angle a player needs and into
 * the EXIF orientation tag of a snapshot.
 */
public final class TxRotationHelper {

    private TxRotationHelper() {
    }

    /** Clockwise angle, in degrees, to show a video recorded with the given home orientation. */
    public static int rotation(int homeOrientation) {
        switch (homeOrientation) {
            case 0:
                return 90;
            case 3:
                return 180;
            case 2:
                return 270;
            case 1:
            default:
                return 0;
        }
    }

    /** EXIF orientation value for a picture taken with the given home orientation. */
    public static int exifRotation(int homeOrientation) {
        switch (rotation(homeOrientation)) {
            case 90:
                return ExifInterface.ORIENTATION_ROTATE_90;
            case 180:
                return ExifInterface.ORIENTATION_ROTATE_180;
            case 270:
                return ExifInterface.ORIENTATION_ROTATE_270;
            default:
                return ExifInterface.ORIENTATION_NORMAL;
        }
    }
}
