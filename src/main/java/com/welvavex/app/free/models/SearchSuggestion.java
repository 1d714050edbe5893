/*
 * Wraps one suggestion string, and ordering, equality and hash all come from that string alone, so
 * sorted or hashed collections order suggestions and drop duplicates by query text.
 */
package com.welvavex.app.free.models;

import android.database.Cursor;
import android.support.annotation.NonNull;

/**
 * A past search query, one row of the search dialogs' suggestions table.
 */
public class SearchSuggestion implements Comparable<SearchSuggestion> {

    private final String suggestion;

    private SearchSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public static SearchSuggestion fromCursor(Cursor cursor) {
        return new SearchSuggestion(cursor.getString(cursor.getColumnIndex("suggestion")));
    }

    public String getSuggestion() {
        return suggestion;
    }

    @Override
    public int compareTo(@NonNull SearchSuggestion other) {
        // String.compareTo is case-sensitive by UTF-16 value, so "Zeta" sorts before "alpha".
        return suggestion.compareTo(other.suggestion);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SearchSuggestion && suggestion.equals(((SearchSuggestion) o).suggestion);
    }

    @Override
    public int hashCode() {
        return suggestion.hashCode();
    }
}
