package com.ralrarix.motorfans.modules.global.dao;

import android.os.Handler;
import android.os.Looper;

import com.ralrarix.motorfans.common.domain.Closure2;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * A new function the user has learned (seen its guide or indicator): one row per function key.
 * Two daos are equal when they name the same function.
 */
public class FunctionLearnedDao extends LitePalSupport {
    @Column
    private String func_name;
    /** Not stored: only the functions learned are stored. */
    private transient boolean learned;

    public FunctionLearnedDao() {
    }

    public FunctionLearnedDao(String funcName) {
        this.func_name = funcName;
    }

    /**
     * A function marked learned (learned true): equal only to such a one, and checkFuncLearn hands
     * back the functions not learned (learned false).
     */
    public FunctionLearnedDao(String funcName, boolean learned) {
        this.func_name = funcName;
        this.learned = learned;
    }

    public String getFuncName() {
        return func_name;
    }

    /** Marks the function as learned (once). */
    public static void learn(final String funcName) {
        new Thread(() -> {
            synchronized (FunctionLearnedDao.class) {
                List<FunctionLearnedDao> rows = LitePal.where("func_name = ?", funcName).find(FunctionLearnedDao.class);
                if (rows == null || rows.isEmpty()) new FunctionLearnedDao(funcName).save();
            }
        }, "learn-" + funcName).start();
    }

    /**
     * Looks the functions up off the main thread and gives the callback (on the main thread) those
     * of them the user has not learned yet.
     */
    public static void checkFuncLearn(final List<FunctionLearnedDao> functions, final Closure2<List<FunctionLearnedDao>> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final List<FunctionLearnedDao> notLearned = new ArrayList<>();
            for (FunctionLearnedDao f : functions) {
                List<FunctionLearnedDao> rows = LitePal.where("func_name = ?", f.func_name).find(FunctionLearnedDao.class);
                if (rows == null || rows.isEmpty()) notLearned.add(f);
            }
            main.post(() -> callback.invoke(notLearned));
        }, "check-func-learn").start();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FunctionLearnedDao)) return false;
        String other = ((FunctionLearnedDao) o).func_name;
        if (learned != ((FunctionLearnedDao) o).learned) return false;
        return func_name == null ? other == null : func_name.equals(other);
    }

    @Override
    public int hashCode() {
        return func_name == null ? 0 : func_name.hashCode();
    }
}
