/*
 * Registered with a Gson builder through create(). Gson asks create(gson, type) for each type it
 * meets and falls through to its next factory whenever this returns null.
 */
package com.welvavex.app.free.models.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.welvavex.app.free.models.Comment;
import com.welvavex.app.free.models.PushNews;

/**
 * Hands Gson the AutoValue adapters of Comment and PushNews; other types get Gson's own.
 */
public class GsonAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new GsonAdapterFactory();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // isAssignableFrom also sends subclasses of Comment or PushNews to these same adapters.
        if (Comment.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Comment.typeAdapter(gson);
        }
        if (PushNews.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PushNews.typeAdapter(gson);
        }
        // Returning null tells Gson this factory does not handle the type.
        return null;
    }
}
