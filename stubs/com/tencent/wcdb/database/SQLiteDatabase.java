/*
 * Stand-in for WCDB's com.tencent.wcdb.database.SQLiteDatabase (WCDB's native library cannot
 * load on this host): hands every call on to android.database.sqlite.SQLiteDatabase, which the
 * host runs.
 */
package com.tencent.wcdb.database;

import android.database.CursorWrapper;

import com.tencent.wcdb.Cursor;

import java.io.File;

public final class SQLiteDatabase {

    private final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /** Creates the cursors of a query; the stand-in makes its own. */
    public interface CursorFactory {
    }

    public static boolean deleteDatabase(File file) {
        return android.database.sqlite.SQLiteDatabase.deleteDatabase(file);
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return new RowCursor(db.rawQuery(sql, selectionArgs));
    }

    public SQLiteStatement compileStatement(String sql) {
        return new SQLiteStatement(db.compileStatement(sql));
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public void close() {
        db.close();
    }

    private static final class RowCursor extends CursorWrapper implements Cursor {
        RowCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
