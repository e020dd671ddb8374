package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.ralrarix.motorfans.net.NetStatusWatcherCompact;
import com.zenderen.android.util.NetworkUtil;

/**
 * Follows the network (API 21+) and keeps its type in {@link #networkType} (NetworkUtil.TYPE_*);
 * tells NetStatusWatcherCompact's listeners when the type changes.
 */
public class NetworkTypeCallback extends ConnectivityManager.NetworkCallback {

    /** The last known network type (NetworkUtil.TYPE_NONE, TYPE_MOBILE or TYPE_WIFI). */
    public static volatile int networkType = NetworkUtil.TYPE_NONE;

    private final Context context;

    public NetworkTypeCallback(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void onAvailable(Network network) {
        update();
    }

    @Override
    public void onLost(Network network) {
        update();
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        update();
    }

    private void update() {
        int oldType = networkType;
        int newType = NetworkUtil.getNetworkType(context);
        networkType = newType;
        if (oldType != newType) {
            NetStatusWatcherCompact.notifyNetWorkChanged(oldType, newType);
        }
    }
}
