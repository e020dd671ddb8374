package com.ralrarix.motorfans.modules.global.dao;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralrarix.motorfans.common.domain.Closure2;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A pop-up banner that was shown: its banner id (b_id), the kind of pop-up (banner type), the
 * statistics position it was shown at and the day it was last shown (the day's start, as text).
 * The center window uses these rows to show each banner only as often as the server allows.
 */
public class BannerNotifyDao extends LitePalSupport {

    public int bannerType;
    public String displayDay;
    public String positionId;
    public String b_id;

    public BannerNotifyDao() {
    }

    public BannerNotifyDao(int bannerType, String displayDay, String positionId, String bannerId) {
        this.bannerType = bannerType;
        this.displayDay = displayDay;
        this.positionId = positionId;
        this.b_id = bannerId;
    }

    /**
     * Reads, off the main thread, the records of the given position and banner types (and of one
     * banner when bannerId is not empty) and hands them to the callback on the main thread, unless
     * the callback is gone by then.
     */
    public static void getDisplayedBanner(final String positionId, final String bannerId, final List<Integer> bannerTypes,
                                          final WeakReference<Closure2<List<BannerNotifyDao>>> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final List<BannerNotifyDao> found = new ArrayList<>();
            List<BannerNotifyDao> rows = LitePal.where("positionId = ?", positionId == null ? "" : positionId)
                    .find(BannerNotifyDao.class);
            if (rows != null) {
                for (BannerNotifyDao row : rows) {
                    if (bannerTypes != null && !bannerTypes.contains(row.bannerType)) continue;
                    if (!TextUtils.isEmpty(bannerId) && !bannerId.equals(row.b_id)) continue;
                    found.add(row);
                }
            }
            main.post(() -> {
                Closure2<List<BannerNotifyDao>> closure = callback == null ? null : callback.get();
                if (closure != null) closure.invoke(found);
            });
        }, "displayed-banners").start();
    }
}
