// Stand-in for NetEase's network diagnosis library (LDNetDiagnoService), which no package registry
// serves: the trace route step. Like the library's non-JNI path it runs the system `ping -c 1 -t TTL`
// with a growing TTL and reports the router that answered each hop, until the host itself answers.
package com.netease.LDNetDiagnoService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LDNetTraceRoute {
    public interface LDNetTraceRouteListener {
        void onNetTraceUpdated(String log);

        void onNetTraceFinished();
    }

    static final int MAX_HOPS = 30;
    private static final Pattern FROM = Pattern.compile("[Ff]rom ([^ :]+)");
    private static final Pattern REPLY = Pattern.compile("bytes from ([^ :]+)");

    private final LDNetTraceRouteListener listener;

    public LDNetTraceRoute(LDNetTraceRouteListener listener) {
        this.listener = listener;
    }

    public void exec(String host, LDNetDiagnoService.Cancel cancel) {
        for (int ttl = 1; ttl <= MAX_HOPS && !cancel.isCancelled(); ttl++) {
            String output;
            try {
                Process process = new ProcessBuilder("ping", "-c", "1", "-W", "2", "-t", String.valueOf(ttl), host)
                        .redirectErrorStream(true).start();
                StringBuilder text = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) text.append(line).append('\n');
                }
                process.waitFor();
                output = text.toString();
            } catch (Exception e) {
                report("traceroute failed: " + e.getMessage() + "\n");
                break;
            }
            Matcher reply = REPLY.matcher(output);
            if (reply.find()) {
                report(ttl + "\t" + reply.group(1) + "\n");
                break;
            }
            Matcher from = FROM.matcher(output);
            report(ttl + "\t" + (from.find() ? from.group(1) : "*") + "\n");
        }
        if (listener != null) listener.onNetTraceFinished();
    }

    private void report(String log) {
        if (listener != null) listener.onNetTraceUpdated(log);
    }
}
