/*
 * Accumulates a table name and AND-joined WHERE fragments with positional arguments, then runs a
 * SQLite query or update from that state. Callers chain table() and where() before calling query()
 * or update(), and both of those throw IllegalStateException when no table is set. When joinTable
 * is non-null and columns are given, query() builds its own INNER JOIN statement instead of
 * calling SQLiteDatabase.query.
 */
package com.welvavex.app.free.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * Helper for building selection clauses for {@link SQLiteDatabase}. Each
 * appended clause is combined using {@code AND}. This class is <em>not</em>
 * thread safe.
 */
public class SqlQueryBuilder {

    private String table = null;
    private String joinTable;
    private String joinOnClause;
    /**
     * Maps requested column names to replacement names; mapColumns writes the replacements over
     * entries in the caller's array.
     */
    private Map<String, String> columnMap = MapFactory.newHashMap();
    private StringBuilder selection = new StringBuilder();
    /**
     * These are bound in order to the ? placeholders, so their order follows the order of the
     * where() calls.
     */
    private ArrayList<String> selectionArgs = OperationLists.newArrayList();

    /**
     * Append a selection clause and its arguments to the current {@code WHERE} clause.
     */
    public SqlQueryBuilder where(String selection, String... selectionArgs) {
        // An empty clause is ignored, but arguments without a clause are rejected because they
        // would have no placeholder.
        if (TextUtils.isEmpty(selection)) {
            if (selectionArgs != null && selectionArgs.length > 0) {
                throw new IllegalArgumentException(
                        "Valid selection required when including arguments=");
            }
        } else {
            if (this.selection.length() > 0) {
                this.selection.append(" AND ");
            }

            // Each clause is parenthesised so an OR inside it cannot spread across the AND.
            // Example: where("a=?", "1") then where("b=? OR c=?", "2", "3") gives (a=?) AND (b=?
            // OR c=?) with arguments [1, 2, 3].
            this.selection.append("(").append(selection).append(")");
            if (selectionArgs != null) {
                Collections.addAll(this.selectionArgs, selectionArgs);
            }
        }

        return this;
    }

    public SqlQueryBuilder table(String table) {
        this.table = table;
        return this;
    }

    private void requireTable() {
        if (table == null) {
            throw new IllegalStateException("Table not specified");
        }
    }

    public String getSelection() {
        return selection.toString();
    }

    public String[] getSelectionArgs() {
        return selectionArgs.toArray(new String[selectionArgs.size()]);
    }

    private void mapColumns(String[] columns) {
        for (int i = 0; i < columns.length; i++) {
            final String target = columnMap.get(columns[i]);
            if (target != null) {
                columns[i] = target;
            }
        }
    }

    @Override
    public String toString() {
        return "SelectionBuilder[table=" + table + ", selection=" + getSelection()
               + ", selectionArgs=" + Arrays.toString(getSelectionArgs()) + "]";
    }

    /**
     * Execute query using the current internal state as {@code WHERE} clause.
     */
    public Cursor query(SQLiteDatabase db, String[] columns, String groupBy,
                         String having, String orderBy, String limit) {
        requireTable();
        // The caller's columns array is rewritten in place, before both logging and querying.
        if (columns != null) mapColumns(columns);
        Log.v("NewsApp", "query(columns=" + Arrays.toString(columns) + ") " + this);
        Cursor cursor;
        // Here each selected column becomes a col=? condition bound to the accumulated arguments,
        // so there must be one argument per column, in column order; columns [id, title] give
        // WHERE id=? AND title=?. The where() text, groupBy and having are not used, and orderBy
        // and limit are inserted as raw text.
        if (joinTable != null && columns != null) {
            String conditionCols = "";
            for (int i = 0; i < columns.length; i++) {
                if (i > 0)
                    conditionCols += " AND " + columns[i] + "=?";
                else
                    conditionCols += columns[i] + "=?";
            }
            String query = "SELECT " + TextUtils.join(",", columns) + " FROM " + table + " INNER JOIN "
                           + joinTable + " ON " + joinOnClause + " WHERE " + conditionCols
                           + " ORDER BY " + orderBy + " LIMIT " + limit;
            Logger.logInfo("NewsApp", "Query -> " + query);
            cursor = db.rawQuery(query, getSelectionArgs());
        } else {
            // In the other case SQLiteDatabase.query receives the AND-joined selection and its
            // arguments.
            cursor = db.query(table, columns, getSelection(), getSelectionArgs(), groupBy, having, orderBy, limit);
        }
        return cursor;
    }

    /**
     * Execute update using the current internal state as {@code WHERE} clause.
     */
    public int update(SQLiteDatabase db, ContentValues values) {
        requireTable();
        Log.v("NewsApp", "update() " + this);
        // Returns the number of rows that SQLiteDatabase.update reports as changed.
        return db.update(table, values, getSelection(), getSelectionArgs());
    }
}
