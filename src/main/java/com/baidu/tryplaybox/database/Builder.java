/*
 * Collects the parts of a SQLite query, update or delete. table() sets the target, and where()
 * appends parenthesized clauses with their positional arguments. query, update and delete then run
 * against the given database with what was collected. Calls chain, and nothing in the Builder is
 * reset after a run.
 */
package com.baidu.tryplaybox.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the table and selection of a provider operation. Each where() call adds a clause joined
 * with AND, and its arguments in order.
 */
public class Builder {
    private String table;
    private final StringBuilder selection = new StringBuilder();
    /**
     * Arguments stay in where() call order, matching the ? placeholders from left to right across
     * all clauses.
     */
    private final List<String> selectionArgs = new ArrayList<String>();

    public Builder table(String table) {
        this.table = table;
        return this;
    }

    /** An empty selection adds nothing. */
    public Builder where(String selection, String... selectionArgs) {
        if (TextUtils.isEmpty(selection)) {
            return this;
        }
        if (this.selection.length() > 0) {
            this.selection.append(" AND ");
        }
        // The parentheses stop a clause's OR from binding across the AND. For example, where("a=?
        // OR b=?", x, y) then where("c=?", z) gives (a=? OR b=?) AND (c=?) with args x, y, z.
        this.selection.append('(').append(selection).append(')');
        if (selectionArgs != null) {
            this.selectionArgs.addAll(Arrays.asList(selectionArgs));
        }
        return this;
    }

    private String getSelection() {
        // With no clauses this is null, which SQLiteDatabase treats as no WHERE, so update and
        // delete then affect every row.
        return selection.length() == 0 ? null : selection.toString();
    }

    private String[] getSelectionArgs() {
        // Never null; with no clauses it is an empty array.
        return selectionArgs.toArray(new String[selectionArgs.size()]);
    }

    public Cursor query(SQLiteDatabase db, String[] columns, String orderBy) {
        return db.query(table, columns, getSelection(), getSelectionArgs(), null, null, orderBy);
    }

    public int update(SQLiteDatabase db, ContentValues values) {
        return db.update(table, values, getSelection(), getSelectionArgs());
    }

    public int delete(SQLiteDatabase db) {
        return db.delete(table, getSelection(), getSelectionArgs());
    }
}
