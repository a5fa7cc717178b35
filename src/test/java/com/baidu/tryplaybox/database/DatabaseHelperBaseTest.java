/*
 * Checks that DatabaseHelperBase applies table creation as all or nothing. helper builds an
 * anonymous subclass on "notes.db" whose registerTables registers the given table classes through
 * getTable. BrokenTable's create statement makes SQLite fail. On a fresh file the failure must
 * leave the database version at 0. On an upgrade from 1 to 2, the version must stay 1 and the row
 * inserted under version 1 must survive.
 */
package com.baidu.tryplaybox.database;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** A database whose table creation fails is left as it was: not created, or not upgraded. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperBaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    public static class NoteTable extends BaseTable {
        public String getTableName() { return "note"; }
        public String getCreateSql() { return "CREATE TABLE IF NOT EXISTS note(_id INTEGER PRIMARY KEY, text TEXT)"; }
        public String getUriPath() { return _ID; }
    }

    /** Its create statement names no columns, which SQLite refuses. */
    public static class BrokenTable extends BaseTable {
        public String getTableName() { return "broken"; }
        public String getCreateSql() { return "CREATE TABLE broken()"; }
        public String getUriPath() { return _ID; }
    }

    /**
     * The varargs classes are captured by the anonymous subclass and read when registerTables
     * runs.
     */
    private DatabaseHelperBase helper(int version, final Class<?>... classes) {
        return new DatabaseHelperBase(context, "notes.db", version) {
            protected void registerTables() {
                for (Class<?> table : classes) {
                    getTable(table);
                }
            }
        };
    }

    /** The app's helper registers its tables again, as the constructor cleared them. */
    @After
    public void appTablesBack() {
        // Runs after every test, so later tests in the same run find the app's tables registered.
        new AppDatabaseHelper(context);
    }

    @Test
    public void failedCreateLeavesDatabaseUncreated() {
        SQLiteDatabase db = helper(1, NoteTable.class, BrokenTable.class).getWritableDatabase();

        // 0 is SQLite's user_version for a database whose creation never committed.
        assertEquals(0, db.getVersion());
    }

    @Test
    public void failedUpgradeKeepsTablesAndRows() {
        DatabaseHelperBase first = helper(1, NoteTable.class);
        first.getWritableDatabase().execSQL("INSERT INTO note(text) VALUES ('kept')");
        // Closed so that the next helper on the same file opens it afresh and finds version 1.
        first.close();

        SQLiteDatabase db = helper(2, NoteTable.class, BrokenTable.class).getWritableDatabase();

        // The failed upgrade did not commit the move to version 2, and the note table kept its one
        // row.
        assertEquals(1, db.getVersion());
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "note"));
    }
}
