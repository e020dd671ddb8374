// Stand-in for NetEase's network diagnosis library (LDNetDiagnoService), which no package registry
// serves: the ping step. Each round asks whether the host answers (InetAddress.isReachable: ICMP
// echo where allowed, else a TCP echo probe) and reports the time it took.
package com.netease.LDNetDiagnoService;

import java.net.InetAddress;
import java.util.Locale;

public class LDNetPing {
    public interface LDNetPingListener {
        void onNetPingUpdated(String log);

        void onNetPingFinished();
    }

    private final LDNetPingListener listener;
    private final int count;

    public LDNetPing(LDNetPingListener listener, int count) {
        this.listener = listener;
        this.count = count;
    }

    /** Pings the host count times; returns how many rounds were answered. */
    public int exec(String host, LDNetDiagnoService.Cancel cancel) {
        int answered = 0;
        for (int i = 1; i <= count && !cancel.isCancelled(); i++) {
            String line;
            try {
                InetAddress address = InetAddress.getByName(host);
                long start = System.nanoTime();
                boolean reachable = address.isReachable(2000);
                long ms = (System.nanoTime() - start) / 1_000_000;
                if (reachable) answered++;
                line = reachable
                        ? String.format(Locale.US, "ping %s (%s) seq=%d time=%dms\n", host, address.getHostAddress(), i, ms)
                        : String.format(Locale.US, "ping %s (%s) seq=%d timeout\n", host, address.getHostAddress(), i);
            } catch (Exception e) {
                line = "ping " + host + " seq=" + i + " failed: " + e.getMessage() + "\n";
            }
            if (listener != null) listener.onNetPingUpdated(line);
        }
        if (listener != null) listener.onNetPingFinished();
        return answered;
    }
}
