/*
 * Stand-in for WCDB's com.tencent.wcdb.DatabaseErrorHandler: called when a database is found
 * corrupt. The stand-in opens through android.database.sqlite, whose own default handler acts.
 */
package com.tencent.wcdb;

import com.tencent.wcdb.database.SQLiteDatabase;

public interface DatabaseErrorHandler {

    void onCorruption(SQLiteDatabase dbObj);
}
