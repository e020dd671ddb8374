/*
 * Stores one LitePal row per day, keyed by that day's start timestamp, which marks a pre-sign-in
 * and the uid that consumed it. Both static helpers look up today's row asynchronously and call
 * their callback from the query listener, not before returning. One creates today's row when none
 * exists. The other passes an unconsumed row on only while the static shouldConsume flag is true,
 * and then clears the flag.
 */
package com.ralrarix.motorfans.modules.account;

import android.text.TextUtils;

import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.TimeUtil;
import com.ralrarix.motorfans.common.domain.Closure2;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class PreSignInEntity extends LitePalSupport {


    /**
     * 为true时才消费今日未消费的预签到，消费完毕后置为false。
     */
    public static boolean shouldConsume = false;
    /**
     * 天（00:00）的时间戳，在数据库中是唯一的。
     */
    @Column(unique = true)
    private long day_begin_ms;

    /**
     * 预签到被消费者id
     */
    @Column
    private String consumer_uid;

    public long getDayBeginMs() {
        return day_begin_ms;
    }

    public String getConsumerUid() {
        return consumer_uid;
    }

    public void setConsumerUid(String consumer_uid) {
        this.consumer_uid = consumer_uid;
    }

    /**
     * 如果有未消费的预签到
     */
    public static void ifHaveUnConsumedPreSignInToday(Closure2<PreSignInEntity> after) {
        // Returns at once without querying while the flag is false.
        if (!shouldConsume) return;

        // LitePal where arguments are strings, so today's start timestamp is passed as its decimal
        // text.
        LitePal.where("day_begin_ms = ?", String.valueOf(TimeUtil.getTodayBeginning()))
                .findAsync(PreSignInEntity.class)
                .listen(t -> {
                    if (t == null || t.isEmpty()) return;

                    PreSignInEntity entity = t.get(0);
                    if (entity == null) return;

                    // A row counts as unconsumed when consumer_uid is empty or CommonUtil.toInt
                    // gives 0 or less. For example "0" triggers the callback, while "123" does not
                    // and leaves the flag set.
                    if (TextUtils.isEmpty(entity.consumer_uid) || CommonUtil.toInt(entity.consumer_uid, 0) <= 0) {
                        after.invoke(entity);

                        // Cleared only after a callback, so later calls skip the query until
                        // something sets the flag again.
                        shouldConsume = false;
                    }
                });
    }

    /**
     * 如果今天没有预签到，则创建并回调
     */
    public static void ifNotHavePreSignInToday(final Closure2<PreSignInEntity> after) {
        LitePal.where("day_begin_ms = ?", String.valueOf(TimeUtil.getTodayBeginning()))
                .findAsync(PreSignInEntity.class)
                .listen(t -> {
                    /*
                    如果没有出现过
                     */
                    if (null == t || t.isEmpty()) {
                        PreSignInEntity preSignIn = new PreSignInEntity();
                        // day_begin_ms is a unique column, so each day can have at most one row.
                        preSignIn.day_begin_ms = TimeUtil.getTodayBeginning();

                        // The save result is ignored, and the callback below gets the entity
                        // without waiting for the save to finish.
                        preSignIn.saveAsync().listen(success -> {
                        });

                        after.invoke(preSignIn);
                    }
                });
    }
}
