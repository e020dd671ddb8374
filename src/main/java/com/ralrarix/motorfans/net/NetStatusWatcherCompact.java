/*
 * Tracks the device's network type and passes changes on to registered listeners. monitorNetStatus
 * picks a path by platform level: on Lollipop and above it requests a network callback, and below
 * that it registers a connectivity broadcast receiver. Either way it first seeds a cached type,
 * held in NetworkTypeCallback.networkType or NetChangeBroadcastReceiver.netWorkStatus. isWifi
 * reads only that cache, while getNetType queries the system and refreshes it.
 * notifyNetWorkChanged pushes an old/new type pair to every listener in one shared static set.
 */
package com.ralrarix.motorfans.net;

import network.NetworkTypeCallback;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.NonNull;

import com.zenderen.android.log.L;
import com.zenderen.android.util.NetworkUtil;
import com.ralrarix.motorfans.MyApplication;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * 网络状态监听
 */

public class NetStatusWatcherCompact {

    public interface OnNetWorkChangedListener{
        void onNetWorkChanged(@NetworkUtil.NetWorkType int oldType,@NetworkUtil.NetWorkType int newType);
    }

    /** 监听不要产生内存泄漏 */
    public static class OnNetWorkChangedListenerRef extends WeakReference<OnNetWorkChangedListener> implements OnNetWorkChangedListener{

        public OnNetWorkChangedListenerRef(OnNetWorkChangedListener referent) {
            super(referent);
        }

        @Override
        public void onNetWorkChanged(int oldType, int newType) {
            // The listener is held weakly, so once it has been collected this call does nothing.
            // Any exception the listener throws is printed and swallowed, so it never reaches the
            // notifier.
            OnNetWorkChangedListener listener = this.get();

            if(listener!=null) try {
                listener.onNetWorkChanged(oldType,newType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This set is shared by all callers, and adding the same listener twice keeps one copy.
     * WeakReference does not override equals, so a wrapper can only be removed by passing the same
     * wrapper instance that was given to addListener.
     */
    private static final Set<OnNetWorkChangedListener> listeners = new HashSet<>();//可注册多个监听

    /**
     * 注册一个监听
     * @param l 监听
     */
    public synchronized static void addListener(@NonNull OnNetWorkChangedListener l){
        synchronized (listeners){
            listeners.add(l);
        }
    }

    /**
     * 取消注册某个监听
     * @param l 监听
     */
    public synchronized static void removeListener(@NonNull OnNetWorkChangedListener l){
        synchronized (listeners){

            //注销
            listeners.remove(l);
        }
    }

    /** 低于5.0系统时，注册网络变换的广播，为了保持兼容，所以存在这个方法，5.0以上系统会调用 registerNetworkCallback，并且忽略这个方法
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static void registerConnectivityReceiver(@NonNull Context ctx){
        // The cached type is seeded before registering, so isWifi has a current value right after
        // registration.
        NetChangeBroadcastReceiver.netWorkStatus = NetworkUtil.getNetworkType(ctx);

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        // The receiver is registered on the application context rather than on the caller's
        // context.
        ctx.getApplicationContext().registerReceiver(new NetChangeBroadcastReceiver(), filter);
    }

    public synchronized static void notifyNetWorkChanged(@NetworkUtil.NetWorkType int oldType,@NetworkUtil.NetWorkType int newType){

        synchronized (listeners){

            // Listeners run on the calling thread while the set's lock is held, in HashSet
            // iteration order, which is unspecified.
            for(OnNetWorkChangedListener listener : listeners){
                listener.onNetWorkChanged(oldType,newType);
            }
        }
    }

    /**
     * 获取网络状态
     * @return 网络状态
     */
    public static @NetworkUtil.NetWorkType
    int getNetType() {
        try {
            final Context context = MyApplication.getInstance();
            final int netType = NetworkUtil.getNetworkType(context);

            // The fresh type is written into whichever cache isWifi reads at this SDK level, so
            // calling this also updates later isWifi results.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                NetworkTypeCallback.networkType = netType;
            } else {
                NetChangeBroadcastReceiver.netWorkStatus = netType;
            }

            return netType;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, including one from the application instance lookup, falls back to
        // TYPE_MOBILE instead of propagating.
        return NetworkUtil.TYPE_MOBILE;
    }

    /**
     * 判断用户网络是否是Wifi
     * 此方法通过缓存判断用户网络类型，最新的网络状态应调用{@link #getNetType()}
     * @return true:是Wi-Fi environment
     */
    public static boolean isWifi(){
        // No system query happens here. The answer is only as current as the last write to these
        // cached fields.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            return NetworkTypeCallback.networkType==NetworkUtil.TYPE_WIFI;
        } else {
            return NetChangeBroadcastReceiver.netWorkStatus==NetworkUtil.TYPE_WIFI;
        }
    }

    /**
     * 注册用户网络监听，以便在用户网络发生变化时回调
     * @param ctx context
     */
    public static void monitorNetStatus(@NonNull Context ctx){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            registerNetworkCallback(ctx);
        } else {
            registerConnectivityReceiver(ctx);
        }
    }


    /**
     * 当系统在5.0以上时，注册这个监听，以便执行回调
     * @param ctx context
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void registerNetworkCallback(@NonNull Context ctx){
        // The cache is seeded even when no ConnectivityManager is available, so isWifi still has a
        // value in that case.
        NetworkTypeCallback.networkType = NetworkUtil.getNetworkType(ctx);
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return;
        }
        try {
            // The request is built from an empty NetworkRequest.Builder. A failure here is logged
            // and monitoring does not start, and the error is not thrown to the caller.
            connectivityManager.requestNetwork(new NetworkRequest.Builder().build(), new NetworkTypeCallback(ctx));
        } catch (Exception e) {
            L.e("[MotorFans]", "cannot monitor net,catch:" + e.getMessage(), e);
        }
    }
}
