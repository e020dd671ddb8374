// Stand-in for the AMap SDK (not served by any registry): a change of the camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    /** The camera after this change, for a map of the given size in pixels. */
    abstract CameraPosition apply(CameraPosition camera, int width, int height);
}
