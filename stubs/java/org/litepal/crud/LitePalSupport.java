// Stand-in for LitePal's org.litepal.crud.LitePalSupport (LitePal ORM), which no package registry
// serves: the base class of stored models.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.LitePalDatabase;
import org.litepal.crud.async.AsyncExecutor;
import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

import java.util.List;

public class LitePalSupport {

    /** The row id once saved or loaded; 0 while not saved. */
    transient long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    /**
     * Inserts the model, or, once saved, writes all its fields to its row. True when it worked
     * (false e.g. when a unique column already holds the value).
     */
    public boolean save() {
        synchronized (LitePalSupport.class) {
            LitePalDatabase.Table table = LitePalDatabase.table(getClass());
            SQLiteDatabase db = LitePalDatabase.getDatabase();
            ContentValues values = table.values(this, false);
            if (baseObjId > 0) {
                return db.update(table.quotedName(), values, LitePalDatabase.ID + " = ?", new String[]{String.valueOf(baseObjId)}) > 0;
            }
            long id = db.insert(table.quotedName(), LitePalDatabase.ID, values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            table.setId(this, id);
            return true;
        }
    }

    public SaveExecutor saveAsync() {
        final SaveExecutor executor = new SaveExecutor();
        executor.submit(() -> {
            final boolean success = save();
            if (executor.getListener() != null) {
                AsyncExecutor.postToMain(() -> executor.getListener().onFinish(success));
            }
        });
        return executor;
    }

    /**
     * With no conditions, the same as save(). Otherwise every row that matches the conditions
     * ("a = ? and b = ?", a, b) takes this model's values, or the model is inserted when none matches.
     */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        synchronized (LitePalSupport.class) {
            List<? extends LitePalSupport> matches = LitePal.where(conditions).find(getClass());
            if (matches.isEmpty()) {
                return save();
            }
            for (LitePalSupport match : matches) {
                baseObjId = match.baseObjId;
                if (!save()) {
                    return false;
                }
            }
            return true;
        }
    }

    /** Deletes the model's row; the number of rows deleted (0 if it was not saved). */
    public int delete() {
        synchronized (LitePalSupport.class) {
            if (baseObjId <= 0) {
                return 0;
            }
            LitePalDatabase.Table table = LitePalDatabase.table(getClass());
            int rows = LitePalDatabase.getDatabase().delete(table.quotedName(), LitePalDatabase.ID + " = ?",
                    new String[]{String.valueOf(baseObjId)});
            baseObjId = 0;
            return rows;
        }
    }

    /** Writes to row id the fields whose values differ from a new model's; the number of rows changed. */
    public int update(long id) {
        synchronized (LitePalSupport.class) {
            LitePalDatabase.Table table = LitePalDatabase.table(getClass());
            ContentValues values = table.values(this, true);
            if (values.size() == 0) {
                return 0;
            }
            return LitePalDatabase.getDatabase().update(table.quotedName(), values, LitePalDatabase.ID + " = ?",
                    new String[]{String.valueOf(id)});
        }
    }

    public UpdateOrDeleteExecutor updateAsync(final long id) {
        final UpdateOrDeleteExecutor executor = new UpdateOrDeleteExecutor();
        executor.submit(() -> {
            final int rows = update(id);
            if (executor.getListener() != null) {
                AsyncExecutor.postToMain(() -> executor.getListener().onFinish(rows));
            }
        });
        return executor;
    }
}
