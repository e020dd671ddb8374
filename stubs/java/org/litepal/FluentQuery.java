// Stand-in for LitePal's org.litepal.FluentQuery (LitePal ORM), which no package registry serves.
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.async.AsyncExecutor;
import org.litepal.crud.async.FindMultiExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A query built in steps: where("a = ? and b = ?", a, b), select(columns), limit, offset; then
 * find / findFirst / findAsync. The where text is the caller's SQL; its values go as parameters.
 */
public class FluentQuery {

    String[] columns;
    String[] conditions;
    /**
     * Unlike LitePal's FluentQuery, which sets this with a public order(String) step, this stub
     * has no public setter for the order; only code in this package (LitePal.findLast) fills it.
     */
    String orderBy;
    Integer limit;
    Integer offset;

    FluentQuery() {
    }

    public FluentQuery select(String... columns) {
        this.columns = columns == null || columns.length == 0 ? null : columns;
        return this;
    }

    public FluentQuery where(String... conditions) {
        this.conditions = conditions == null || conditions.length == 0 ? null : conditions;
        return this;
    }

    public FluentQuery limit(int limit) {
        this.limit = limit;
        return this;
    }

    public FluentQuery offset(int offset) {
        this.offset = offset;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        synchronized (LitePalSupport.class) {
            LitePalDatabase.Table table = LitePalDatabase.table(modelClass);
            StringBuilder sql = new StringBuilder("SELECT ");
            if (columns == null) {
                sql.append('*');
            } else {
                sql.append(LitePalDatabase.ID);
                for (String column : columns) {
                    if (!LitePalDatabase.ID.equalsIgnoreCase(column)) {
                        sql.append(", \"").append(column.replace("\"", "\"\"")).append('"');
                    }
                }
            }
            sql.append(" FROM ").append(table.quotedName());
            String[] arguments = appendWhere(sql, conditions);
            if (orderBy != null) {
                sql.append(" ORDER BY ").append(orderBy);
            }
            if (limit != null || offset != null) {
                sql.append(" LIMIT ").append(limit != null ? limit : -1);
                if (offset != null) {
                    sql.append(" OFFSET ").append(offset);
                }
            }
            SQLiteDatabase db = LitePalDatabase.getDatabase();
            List<T> models = new ArrayList<>();
            try (Cursor cursor = db.rawQuery(sql.toString(), arguments)) {
                while (cursor.moveToNext()) {
                    models.add(table.read(cursor));
                }
            }
            return models;
        }
    }

    /** The first row that matches, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        Integer kept = limit;
        limit = 1;
        try {
            List<T> models = find(modelClass);
            return models.isEmpty() ? null : models.get(0);
        } finally {
            limit = kept;
        }
    }

    public <T> FindMultiExecutor<T> findAsync(final Class<T> modelClass) {
        final FindMultiExecutor<T> executor = new FindMultiExecutor<>();
        executor.submit(() -> {
            final List<T> models = find(modelClass);
            if (executor.getListener() != null) {
                AsyncExecutor.postToMain(() -> executor.getListener().onFinish(models));
            }
        });
        return executor;
    }

    /** Appends " WHERE <conditions[0]>" and gives the rest of conditions as the statement's parameters. */
    static String[] appendWhere(StringBuilder sql, String[] conditions) {
        if (conditions == null || conditions.length == 0 || conditions[0] == null || conditions[0].trim().isEmpty()) {
            return null;
        }
        sql.append(" WHERE ").append(conditions[0]);
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }
}
