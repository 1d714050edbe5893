package com.welvavex.app.free.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a string list in one text column (the news sources and via columns) as a JSON array, so
 * commas or quotes inside the entries survive the round trip.
 */
public class CursorHelper {

    private static final Gson gson = new Gson();

    /**
     * A null list is stored as a null column.
     */
    public static String serialize(List<String> values) {
        return values == null ? null : gson.toJson(values);
    }

    /**
     * A null or empty column reads back as an empty list.
     */
    public static List<String> deserialize(String column) {
        if (column == null || column.isEmpty()) {
            return new ArrayList<>();
        }
        return gson.fromJson(column, new TypeToken<ArrayList<String>>() {}.getType());
    }
}
