package com.ralrarix.motorfans.http;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.util.CenterToast;
import com.zenderen.android.util.CommonUtil;

/**
 * The answer handler of actions on content that belongs to a zone (circle): collecting, following,
 * commenting... The server checks the user's standing in the zone first and answers with
 * <ul>
 * <li>{@link #CODE_SUCCESS_BUT_TOAST}: the action was done, but its message must be shown (e.g. the
 * content waits for the zone owner's review): {@link #onSuccessButToast} shows it, then onSuccess;</li>
 * <li>{@link #CODE_ZONE_MUTED} or {@link #CODE_ZONE_CLOSED}: the action was refused (the user is muted
 * in the zone, the zone is closed): {@link #onZoneForbidCode} shows the reason; the caller's
 * onFailure still runs;</li>
 * <li>any other code: as {@link CommonRetrofitSubscriber}.</li>
 * </ul>
 */
public class ZoneCheckRetrofitSubscriber<T> extends CommonRetrofitSubscriber<T> {

    /** Done, with a message for the user. */
    public static final int CODE_SUCCESS_BUT_TOAST = 1200;
    /** Refused: the user is muted in the zone. */
    public static final int CODE_ZONE_MUTED = 1201;
    /** Refused: the zone is closed (or the content left it). */
    public static final int CODE_ZONE_CLOSED = 1202;

    @Override
    public void onNext(Result<T> result) {
        if (result != null && CommonUtil.toInt(result.code, -1) == CODE_SUCCESS_BUT_TOAST) {
            try {
                onSuccessButToast(result.value, result.msg == null ? "" : result.msg,
                        result.ext == null ? JsonNull.INSTANCE : result.ext);
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(new RetrofitException(CODE_SUCCESS_BUT_TOAST, result.msg, e));
            }
            return;
        }
        super.onNext(result);
    }

    /** A success that carries a message: the default shows it, then handles the answer as a success. */
    public void onSuccessButToast(T data, String msg, JsonElement ext) {
        if (!TextUtils.isEmpty(msg)) {
            CenterToast.showToast(msg);
        }
        onSuccess(data, ext);
    }

    @Override
    protected void onFailureCode(int code, Result<T> result) {
        if (isZoneForbidCode(code) && onZoneForbidCode(code, result)) {
            onFailure(new RetrofitException(code, result == null ? null : result.msg));
            return;
        }
        super.onFailureCode(code, result);
    }

    /**
     * The zone refused the action. True when the refusal was handled here (the default shows the
     * server's reason, or a general one); false lets the common failure handling run.
     */
    public boolean onZoneForbidCode(int code, Result<T> result) {
        String msg = result == null ? null : result.msg;
        if (TextUtils.isEmpty(msg)) {
            msg = code == CODE_ZONE_MUTED ? "已被禁言" : "圈子已关闭";
        }
        CenterToast.showToast(msg);
        return true;
    }

    private static boolean isZoneForbidCode(int code) {
        return code == CODE_ZONE_MUTED || code == CODE_ZONE_CLOSED;
    }
}
