// Stand-in for NetEase's network diagnosis library (LDNetDiagnoService), which no package registry
// serves: the TCP step. It opens a TCP connection to port 80 of each address of the domain a few
// times and reports how long each connect took.
package com.netease.LDNetDiagnoService;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Locale;

public class LDNetSocket {
    public interface LDNetSocketListener {
        void onNetSocketUpdated(String log);

        void onNetSocketFinished(String log, int status);
    }

    static final int PORT = 80;
    static final int TIMES = 3;
    static final int TIMEOUT_MS = 6000;

    private final LDNetSocketListener listener;

    public LDNetSocket(LDNetSocketListener listener) {
        this.listener = listener;
    }

    /** Connects to every address; returns true when at least one connect succeeded. */
    public boolean exec(InetAddress[] addresses, LDNetDiagnoService.Cancel cancel) {
        StringBuilder log = new StringBuilder();
        int connected = 0;
        if (addresses == null || addresses.length == 0) {
            log.append("TCP: no address to connect to\n");
        } else {
            for (InetAddress address : addresses) {
                for (int i = 1; i <= TIMES && !cancel.isCancelled(); i++) {
                    String line;
                    long start = System.nanoTime();
                    try (Socket socket = new Socket()) {
                        socket.connect(new InetSocketAddress(address, PORT), TIMEOUT_MS);
                        long ms = (System.nanoTime() - start) / 1_000_000;
                        connected++;
                        line = String.format(Locale.US, "connect %s:%d #%d %dms\n", address.getHostAddress(), PORT, i, ms);
                    } catch (Exception e) {
                        line = String.format(Locale.US, "connect %s:%d #%d failed: %s\n", address.getHostAddress(), PORT, i, e.getMessage());
                    }
                    log.append(line);
                    if (listener != null) listener.onNetSocketUpdated(line);
                }
            }
        }
        int status = connected > 0 ? DiagnoStatus.success : DiagnoStatus.failed;
        if (listener != null) listener.onNetSocketFinished(connected > 0 ? "TCP连接成功\n" : "TCP连接失败\n", status);
        return connected > 0;
    }
}
