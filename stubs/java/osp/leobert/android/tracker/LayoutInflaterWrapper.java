// Stand-in for the bury-point tracker library (osp.leobert.android.tracker), which no package
// registry serves: the inflater it wraps for views it tracks; here the context's own inflater.
package osp.leobert.android.tracker;

import android.content.Context;
import android.view.LayoutInflater;

public final class LayoutInflaterWrapper {
    private LayoutInflaterWrapper() {
    }

    public static LayoutInflater from(Context context) {
        return LayoutInflater.from(context);
    }
}
