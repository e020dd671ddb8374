// Stand-in for LitePal's org.litepal.LitePal (LitePal ORM), which no package registry serves: a
// small ORM over Android's SQLite (see LitePalDatabase for how classes map to tables).
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.async.AsyncExecutor;
import org.litepal.crud.async.FindMultiExecutor;
import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

import java.util.Collection;
import java.util.List;

public final class LitePal {

    private LitePal() {
    }

    /** Must run once (from the Application) before any other call. */
    public static void initialize(Context context) {
        LitePalDatabase.initialize(context);
    }

    public static FluentQuery select(String... columns) {
        return new FluentQuery().select(columns);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery limit(int limit) {
        return new FluentQuery().limit(limit);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static <T> FindMultiExecutor<T> findAllAsync(Class<T> modelClass) {
        return new FluentQuery().findAsync(modelClass);
    }

    /** The row saved last (highest id), or null. */
    public static <T> T findLast(Class<T> modelClass) {
        FluentQuery query = new FluentQuery();
        query.orderBy = LitePalDatabase.ID + " DESC";
        return query.findFirst(modelClass);
    }

    /** Saves each model in one transaction; false (and nothing saved) if one fails. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> models) {
        synchronized (LitePalSupport.class) {
            android.database.sqlite.SQLiteDatabase db = LitePalDatabase.getDatabase();
            db.beginTransaction();
            try {
                for (T model : models) {
                    if (model != null && !model.save()) {
                        return false;
                    }
                }
                db.setTransactionSuccessful();
                return true;
            } finally {
                db.endTransaction();
            }
        }
    }

    public static <T extends LitePalSupport> SaveExecutor saveAllAsync(final Collection<T> models) {
        final SaveExecutor executor = new SaveExecutor();
        executor.submit(() -> {
            final boolean success = saveAll(models);
            if (executor.getListener() != null) {
                AsyncExecutor.postToMain(() -> executor.getListener().onFinish(success));
            }
        });
        return executor;
    }

    /** Deletes the rows that match conditions ("a = ? and b = ?", a, b), or every row when none is given. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        synchronized (LitePalSupport.class) {
            LitePalDatabase.Table table = LitePalDatabase.table(modelClass);
            StringBuilder sql = new StringBuilder();
            String[] arguments = FluentQuery.appendWhere(sql, conditions);
            String where = sql.length() == 0 ? null : sql.substring(" WHERE ".length());
            return LitePalDatabase.getDatabase().delete(table.quotedName(), where, arguments);
        }
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(final Class<?> modelClass, final String... conditions) {
        final UpdateOrDeleteExecutor executor = new UpdateOrDeleteExecutor();
        executor.submit(() -> {
            final int rows = deleteAll(modelClass, conditions);
            if (executor.getListener() != null) {
                AsyncExecutor.postToMain(() -> executor.getListener().onFinish(rows));
            }
        });
        return executor;
    }
}
