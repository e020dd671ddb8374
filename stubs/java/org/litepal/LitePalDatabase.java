// Part of the stand-in for LitePal (LitePal ORM), which no package registry serves: maps model
// classes to tables of one SQLite database and runs the statements, every value as a parameter.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A model class's table is named after the class and has an "id" INTEGER PRIMARY KEY column and
 * one column per non-static, non-transient field of a stored type (numbers, boolean, char, String,
 * Date, byte[]); a field named "id" or "_id" of an integer type reads and writes the id column.
 * Fields of other types (lists, other models) are not stored. Each table is made at its first use
 * and gains a column for each field added to the class since.
 */
public final class LitePalDatabase {

    /**
     * The file name is fixed here, unlike LitePal, which reads the database name from the dbname
     * entry of litepal.xml.
     */
    public static final String DATABASE_NAME = "litepal.db";
    public static final String ID = "id";

    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Map<Class<?>, Table> tables = new HashMap<>();

    private LitePalDatabase() {
    }

    /** A new application context (e.g. a new test's) opens its own database; tables are checked again. */
    static synchronized void initialize(Context appContext) {
        Context application = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        if (application != context) {
            if (helper != null) {
                helper.close();
                helper = null;
            }
            tables.clear();
            context = application;
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(context) was not called");
            }
            // The version is fixed at 1 and onUpgrade does nothing in this stub, unlike LitePal,
            // which takes the version from litepal.xml and changes the mapped tables when that
            // number rises.
            helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // tables are made at their first use
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** The table of a model class, made or widened in the database at its first use. */
    public static synchronized Table table(Class<?> modelClass) {
        Table table = tables.get(modelClass);
        if (table == null) {
            table = new Table(modelClass);
            table.create(getDatabase());
            tables.put(modelClass, table);
        }
        return table;
    }

    /** One model class and its table. */
    public static final class Table {
        final Class<?> modelClass;
        final String name;
        /** Stored fields by lower-case column name, id field left out. */
        final Map<String, Field> columns = new HashMap<>();
        final List<Field> fields = new ArrayList<>();
        Field idField;

        Table(Class<?> modelClass) {
            this.modelClass = modelClass;
            this.name = modelClass.getSimpleName();
            Set<String> seen = new HashSet<>();
            for (Class<?> c = modelClass; c != null && c != Object.class && c != LitePalSupport.class; c = c.getSuperclass()) {
                Field[] declared = c.getDeclaredFields();
                List<Field> own = new ArrayList<>();
                Collections.addAll(own, declared);
                own.sort(Comparator.comparing(Field::getName));
                for (Field field : own) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    // Only the listed simple types become columns, and other fields are dropped
                    // without a word. LitePal also maps fields that hold other models or lists of
                    // them, as associations with foreign keys or join tables.
                    if (sqlType(field.getType()) == null) {
                        continue;
                    }
                    String key = field.getName().toLowerCase(Locale.ROOT);
                    if (!seen.add(key)) {
                        continue;
                    }
                    field.setAccessible(true);
                    if ((key.equals(ID) || key.equals("_id")) && isIntegral(field.getType())) {
                        if (idField == null) {
                            idField = field;
                        }
                        continue;
                    }
                    columns.put(key, field);
                    fields.add(field);
                }
            }
        }

        public String getName() {
            return name;
        }

        public String quotedName() {
            return '"' + name.replace("\"", "\"\"") + '"';
        }

        void create(SQLiteDatabase db) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quotedName())
                    .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields) {
                sql.append(", ").append(columnDefinition(field, true));
            }
            sql.append(')');
            db.execSQL(sql.toString());
            Set<String> present = new HashSet<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + quotedName() + ")", null)) {
                int nameIndex = cursor.getColumnIndexOrThrow("name");
                while (cursor.moveToNext()) {
                    present.add(cursor.getString(nameIndex).toLowerCase(Locale.ROOT));
                }
            }
            for (Field field : fields) {
                if (!present.contains(field.getName().toLowerCase(Locale.ROOT))) {
                    // Columns are only ever added. A field removed from the class keeps its column
                    // and its data, unlike a LitePal version upgrade, which also removes the
                    // columns of deleted fields.
                    db.execSQL("ALTER TABLE " + quotedName() + " ADD COLUMN " + columnDefinition(field, false));
                }
            }
        }

        private static String columnDefinition(Field field, boolean withConstraints) {
            String definition = '"' + field.getName() + "\" " + sqlType(field.getType());
            Column column = field.getAnnotation(Column.class);
            if (withConstraints && column != null && column.unique()) {
                definition += " UNIQUE";
            }
            return definition;
        }

        /** The values of the model's stored fields; with onlyChanged, those that differ from a new instance's. */
        public ContentValues values(Object model, boolean onlyChanged) {
            ContentValues values = new ContentValues();
            Object blank = onlyChanged ? newInstance() : null;
            try {
                for (Field field : fields) {
                    Object value = field.get(model);
                    if (onlyChanged && equal(value, field.get(blank))) {
                        continue;
                    }
                    put(values, field.getName(), value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return values;
        }

        /** Makes a model as LitePal does: the constructor with the fewest parameters, given default values. */
        @SuppressWarnings("unchecked")
        public <T> T newInstance() {
            Constructor<?> best = null;
            for (Constructor<?> constructor : modelClass.getDeclaredConstructors()) {
                if (constructor.isSynthetic()) {
                    continue;
                }
                if (best == null || constructor.getParameterTypes().length < best.getParameterTypes().length) {
                    best = constructor;
                }
            }
            if (best == null) {
                throw new IllegalStateException("no constructor for " + modelClass.getName());
            }
            Class<?>[] types = best.getParameterTypes();
            Object[] arguments = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                arguments[i] = defaultValue(types[i]);
            }
            try {
                best.setAccessible(true);
                return (T) best.newInstance(arguments);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + modelClass.getName(), e);
            }
        }

        /** Reads the cursor's current row into a new model. */
        public <T> T read(Cursor cursor) {
            T model = newInstance();
            try {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String column = cursor.getColumnName(i).toLowerCase(Locale.ROOT);
                    if (column.equals(ID)) {
                        long id = cursor.getLong(i);
                        if (model instanceof LitePalSupport) {
                            setBaseObjId((LitePalSupport) model, id);
                        }
                        if (idField != null) {
                            setNumber(model, idField, id);
                        }
                        continue;
                    }
                    Field field = columns.get(column);
                    if (field == null || cursor.isNull(i)) {
                        continue;
                    }
                    Object value = readValue(cursor, i, field.getType());
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(model, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return model;
        }

        /** Writes the row id into the model's own id field, if it has one. */
        public void setId(Object model, long id) {
            if (idField != null) {
                try {
                    setNumber(model, idField, id);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static Field baseObjIdField;

    /** Sets the saved row id that LitePalSupport keeps (its field baseObjId). */
    public static synchronized void setBaseObjId(LitePalSupport model, long id) {
        try {
            if (baseObjIdField == null) {
                baseObjIdField = LitePalSupport.class.getDeclaredField("baseObjId");
                baseObjIdField.setAccessible(true);
            }
            baseObjIdField.setLong(model, id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String sqlType(Class<?> type) {
        if (type == boolean.class || type == Boolean.class || isIntegral(type) || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    static boolean isIntegral(Class<?> type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class;
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == char.class) return ' ';
        if (type == String.class) return "";
        return null;
    }

    private static boolean equal(Object a, Object b) {
        if (a instanceof byte[] && b instanceof byte[]) {
            return java.util.Arrays.equals((byte[]) a, (byte[]) b);
        }
        return a == null ? b == null : a.equals(b);
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Short) {
            values.put(column, (Short) value);
        } else if (value instanceof Byte) {
            values.put(column, (Byte) value);
        } else if (value instanceof Float) {
            values.put(column, (Float) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else {
            values.put(column, String.valueOf(value));
        }
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(index);
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == Date.class) return new Date(cursor.getLong(index));
        if (type == byte[].class) return cursor.getBlob(index);
        if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            return text == null || text.isEmpty() ? null : text.charAt(0);
        }
        return cursor.getString(index);
    }

    private static void setNumber(Object model, Field field, long value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) field.set(model, (int) value);
        else if (type == long.class || type == Long.class) field.set(model, value);
        else if (type == short.class || type == Short.class) field.set(model, (short) value);
        else if (type == byte.class || type == Byte.class) field.set(model, (byte) value);
    }
}
