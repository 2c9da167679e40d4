/*
 * Stand-in for WCDB's com.tencent.wcdb.database.SQLiteStatement (WCDB's native library cannot
 * load on this host): a compiled statement of android.database.sqlite, which the host runs.
 */
package com.tencent.wcdb.database;

public final class SQLiteStatement {

    private final android.database.sqlite.SQLiteStatement statement;

    SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public void close() {
        statement.close();
    }
}
