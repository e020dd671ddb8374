package com.ralrarix.motorfans.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenderen.android.util.NetworkUtil;

/**
 * Below API 21: receives CONNECTIVITY_ACTION, keeps the network type in {@link #netWorkStatus} and
 * tells NetStatusWatcherCompact's listeners when it changes.
 */
public class NetChangeBroadcastReceiver extends BroadcastReceiver {

    /** The last known network type (NetworkUtil.TYPE_*). */
    public static volatile int netWorkStatus = NetworkUtil.TYPE_NONE;

    @Override
    public void onReceive(Context context, Intent intent) {
        int oldType = netWorkStatus;
        int newType = NetworkUtil.getNetworkType(context);
        netWorkStatus = newType;
        if (oldType != newType) {
            NetStatusWatcherCompact.notifyNetWorkChanged(oldType, newType);
        }
    }
}
