/*
 * Stand-in for WCDB's com.tencent.wcdb.database.SQLiteOpenHelper (WCDB's native library cannot
 * load on this host): opens, creates and upgrades the database through
 * android.database.sqlite.SQLiteOpenHelper, which the host runs, and hands the subclass the
 * stand-in SQLiteDatabase.
 */
package com.tencent.wcdb.database;

import android.content.Context;

import com.tencent.wcdb.DatabaseErrorHandler;

public abstract class SQLiteOpenHelper {

    private final android.database.sqlite.SQLiteOpenHelper helper;
    private SQLiteDatabase database;
    private android.database.sqlite.SQLiteDatabase opened;

    /** factory and errorHandler are not used: the host's own cursor and corruption handling act. */
    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
                            DatabaseErrorHandler errorHandler) {
        helper = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
            }
        };
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public synchronized SQLiteDatabase getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }

    private synchronized SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        if (db != opened) {
            opened = db;
            database = new SQLiteDatabase(db);
        }
        return database;
    }
}
