package com.welvavex.app.free.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The news post that a type 3 push carries; the checked-in AutoValue classes hold its fields, its
 * Gson adapter and its parcel layout.
 */
@AutoValue
public abstract class PushNews implements Parcelable {

    public static TypeAdapter<PushNews> typeAdapter(Gson gson) {
        return new $AutoValue_PushNews.GsonTypeAdapter(gson);
    }

    /**
     * The push form of a stored post; its header image id becomes imageId.
     */
    public static PushNews from(NewsListItem item) {
        return new $$AutoValue_PushNews.Builder()
                .setId(item.id)
                .setTitle(item.title)
                .setExcerpt(item.excerpt)
                .setAuthor(item.author)
                .setTimestamp(item.timestamp)
                .setImageId(item.headerImageId)
                .build();
    }

    public abstract int id();

    public abstract String title();

    public abstract String excerpt();

    public abstract String author();

    public abstract long timestamp();

    public abstract int imageId();

    @AutoValue.Builder
    static abstract class Builder {
        abstract Builder setId(int value);

        abstract Builder setTitle(String value);

        abstract Builder setExcerpt(String value);

        abstract Builder setAuthor(String value);

        abstract Builder setTimestamp(long value);

        abstract Builder setImageId(int value);

        abstract PushNews build();
    }
}
