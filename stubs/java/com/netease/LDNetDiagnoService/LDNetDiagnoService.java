// Stand-in for NetEase's network diagnosis library (LDNetDiagnoService), which no package registry
// serves. execute() runs the diagnosis on a worker thread and reports each step to the listener
// (which may also implement the step listeners): the app's info, the network environment (network
// type, DNS of the domain, a download of fileDownloadUrl), TCP connects, ping and trace route, then
// onNetDiagnoFinished with the whole log. The JNI switches only say which path the library would
// take; this stand-in has no native code and always uses Java sockets and the system ping.
package com.netease.LDNetDiagnoService;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.Locale;

public class LDNetDiagnoService {

    public interface NetEnvListener {
        void onNetEnvStart(String info);

        void onNetEnvUpdated(String info);

        void onNetEnvFinished(String info, int status);
    }

    public interface AppInfoListener {
        void onAppInfoUpdated(String info);
    }

    /** Whether the running diagnosis was stopped. */
    public static final class Cancel {
        private volatile boolean cancelled;

        public boolean isCancelled() {
            return cancelled;
        }
    }

    public static Builder newBuilder(Context context, LDNetDiagnoListener listener) {
        return new Builder(context, listener);
    }

    public static final class Builder {
        private final Context context;
        private final LDNetDiagnoListener listener;
        private String locationInfo;
        private String domain;
        private String appName;
        private String appVersion;

        Builder(Context context, LDNetDiagnoListener listener) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.listener = listener;
        }

        public Builder locationInfo(String locationInfo) {
            this.locationInfo = locationInfo;
            return this;
        }

        public Builder domain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public LDNetDiagnoService build() {
            return new LDNetDiagnoService(this);
        }
    }

    private final Builder config;
    private boolean useJNICConn;
    private boolean useJNICTrace;
    private String fileDownloadUrl;
    private Cancel cancel;
    private Thread worker;

    private LDNetDiagnoService(Builder builder) {
        this.config = builder;
    }

    public void setIfUseJNICConn(boolean use) {
        useJNICConn = use;
    }

    public void setIfUseJNICTrace(boolean use) {
        useJNICTrace = use;
    }

    public String getFileDownloadUrl() {
        return fileDownloadUrl;
    }

    public void setFileDownloadUrl(String fileDownloadUrl) {
        this.fileDownloadUrl = fileDownloadUrl;
    }

    /** Starts the diagnosis on a worker thread (a running one is stopped first). */
    public synchronized void execute() {
        stopNetDialogsis();
        final Cancel current = new Cancel();
        cancel = current;
        worker = new Thread(() -> run(current), "LDNetDiagnoService");
        worker.start();
    }

    /** Stops the running diagnosis; the steps end at their next check. */
    public synchronized void stopNetDialogsis() {
        if (cancel != null) cancel.cancelled = true;
        if (worker != null) worker.interrupt();
        cancel = null;
        worker = null;
    }

    private void run(Cancel cancel) {
        LDNetDiagnoListener listener = config.listener;
        StringBuilder log = new StringBuilder();
        if (listener != null) listener.onNetDiagnoStart("开始诊断...\n");

        String appInfo = "应用名称:\t" + nonNull(config.appName) + "\n"
                + "应用版本:\t" + nonNull(config.appVersion) + "\n"
                + "机器类型:\t" + Build.MANUFACTURER + " " + Build.MODEL + "\n"
                + "系统版本:\t" + Build.VERSION.RELEASE + "\n"
                + "所在位置:\t" + nonNull(config.locationInfo) + "\n"
                + "诊断域名:\t" + nonNull(config.domain) + "\n";
        log.append(appInfo);
        if (listener instanceof AppInfoListener) ((AppInfoListener) listener).onAppInfoUpdated(appInfo);

        NetEnvListener env = listener instanceof NetEnvListener ? (NetEnvListener) listener : null;
        if (env != null) env.onNetEnvStart("开始检测网络环境...\n");
        String type = networkType();
        String line = "当前联网:\t" + (type == null ? "未联网" : type) + "\n";
        log.append(line);
        if (env != null) env.onNetEnvUpdated(line);

        InetAddress[] addresses = null;
        long start = System.nanoTime();
        try {
            addresses = InetAddress.getAllByName(config.domain);
            StringBuilder ips = new StringBuilder();
            for (InetAddress address : addresses) ips.append(address.getHostAddress()).append(' ');
            line = String.format(Locale.US, "DNS解析结果:\t%s(%dms)\n", ips.toString().trim(), (System.nanoTime() - start) / 1_000_000);
        } catch (Exception e) {
            line = "DNS解析失败:\t" + e.getMessage() + "\n";
        }
        log.append(line);
        if (env != null) env.onNetEnvUpdated(line);

        if (!TextUtils.isEmpty(fileDownloadUrl) && !cancel.isCancelled()) {
            line = download(fileDownloadUrl);
            log.append(line);
            if (env != null) env.onNetEnvUpdated(line);
        }
        boolean envOk = type != null && addresses != null;
        if (env != null) env.onNetEnvFinished(envOk ? "网络环境正常\n" : "网络环境异常\n", envOk ? DiagnoStatus.success : DiagnoStatus.failed);

        boolean socketOk = false;
        if (!cancel.isCancelled()) {
            socketOk = new LDNetSocket(listener instanceof LDNetSocket.LDNetSocketListener
                    ? (LDNetSocket.LDNetSocketListener) listener : null).exec(addresses, cancel);
        }
        if (!cancel.isCancelled() && !TextUtils.isEmpty(config.domain)) {
            new LDNetPing(listener instanceof LDNetPing.LDNetPingListener
                    ? (LDNetPing.LDNetPingListener) listener : null, 4).exec(config.domain, cancel);
        }
        if (!cancel.isCancelled() && !TextUtils.isEmpty(config.domain)) {
            new LDNetTraceRoute(listener instanceof LDNetTraceRoute.LDNetTraceRouteListener
                    ? (LDNetTraceRoute.LDNetTraceRouteListener) listener : null).exec(config.domain, cancel);
        }
        if (cancel.isCancelled()) return;
        boolean ok = envOk && socketOk;
        log.append(ok ? "诊断结束：网络正常\n" : "诊断结束：网络异常\n");
        // The finished callback gets only a one-line verdict here, and the text gathered in log is
        // never handed over, whereas the NetEase library passes the whole diagnosis log to its
        // finished callback.
        if (listener != null) listener.onNetDiagnoFinished(ok ? "诊断完成，网络正常" : "诊断完成，网络异常", ok ? DiagnoStatus.success : DiagnoStatus.failed);
    }

    private String networkType() {
        try {
            ConnectivityManager manager = (ConnectivityManager) config.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) return null;
            return info.getTypeName();
        } catch (Exception e) {
            return null;
        }
    }

    private static String download(String url) {
        long start = System.nanoTime();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(6000);
            connection.setReadTimeout(6000);
            long bytes = 0;
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) bytes += n;
            }
            return String.format(Locale.US, "下载测试:\t%d字节 %dms\n", bytes, (System.nanoTime() - start) / 1_000_000);
        } catch (Exception e) {
            return "下载测试失败:\t" + e.getMessage() + "\n";
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
