package com.ralrarix.motorfans.modules.global.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shows a past moment relative to now, each link of the chain taking the moments it knows:
 * "刚刚" (under a minute), "N分钟前", "N小时前" (today), "昨天 HH:mm", "MM-dd" (this year), else
 * "yyyy-MM-dd".
 */
public abstract class TimeFormatChain {
    private TimeFormatChain next;

    /** The text for the moment (ms), or null when this link does not take it. */
    protected abstract String handle(long time, long now);

    public final TimeFormatChain then(TimeFormatChain next) {
        this.next = next;
        return next;
    }

    /** The moment (ms since 1970) as the first link that takes it says. */
    public String format(long time) {
        long now = System.currentTimeMillis();
        for (TimeFormatChain link = this; link != null; link = link.next) {
            String text = link.handle(time, now);
            if (text != null) return text;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    private static final TimeFormatChain DEFAULT = build();

    public static TimeFormatChain getDefaultHandler() {
        return DEFAULT;
    }

    private static long dayStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static TimeFormatChain build() {
        TimeFormatChain head = new TimeFormatChain() {
            @Override
            protected String handle(long time, long now) {
                return now - time < 60_000L ? "刚刚" : null;
            }
        };
        head.then(new TimeFormatChain() {
            @Override
            protected String handle(long time, long now) {
                long d = now - time;
                return d < 3_600_000L ? (d / 60_000L) + "分钟前" : null;
            }
        }).then(new TimeFormatChain() {
            @Override
            protected String handle(long time, long now) {
                return time >= dayStart(now) ? ((now - time) / 3_600_000L) + "小时前" : null;
            }
        }).then(new TimeFormatChain() {
            @Override
            protected String handle(long time, long now) {
                return time >= dayStart(now) - 86_400_000L
                        ? "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time)) : null;
            }
        }).then(new TimeFormatChain() {
            @Override
            protected String handle(long time, long now) {
                Calendar a = Calendar.getInstance();
                a.setTimeInMillis(time);
                Calendar b = Calendar.getInstance();
                b.setTimeInMillis(now);
                return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                        ? new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(time)) : null;
            }
        });
        return head;
    }
}
