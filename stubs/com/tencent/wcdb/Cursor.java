/*
 * Stand-in for WCDB's com.tencent.wcdb.Cursor (WCDB needs its own native library, which cannot
 * load on this host): the same rows as an android.database.Cursor.
 */
package com.tencent.wcdb;

public interface Cursor extends android.database.Cursor {
}
