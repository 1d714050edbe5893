/*
 * Immutable comment model whose concrete class and JSON adapter are generated; a comment holds its
 * replies in children and its depth in level, and changed copies come from the builder rather than
 * by mutation.
 */
package com.welvavex.app.free.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.welvavex.app.free.util.DateUtils;
import com.welvavex.app.free.ui.model.ContentItem;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

@AutoValue
public abstract class Comment extends ContentItem {

    /**
     * Gives Gson the adapter that reads and writes comments, nested children included.
     */
    public static TypeAdapter<Comment> typeAdapter(Gson gson) {
        return new AutoValue_Comment.GsonTypeAdapter(gson);
    }

    public abstract int id();

    public abstract String author();

    public abstract long timeStamp();

    public abstract String content();

    public abstract int parentId();

    public abstract int voteCount();

    public abstract List<Comment> children();

    public abstract int level();

    public abstract Builder toBuilder();


    /**
     * Returns a copy with only level changed; the receiver is left as it was.
     */
    public Comment withLevel(int level) {
        return toBuilder().setLevel(level).build();
    }

    public String getTimeStamp() {
        // timeStamp is in seconds, so it is scaled to milliseconds before subtracting it from now:
        // a comment stamped 7200 seconds ago gives a diff of 7,200,000 ms, which goes to
        // DateUtils.formatDuration with HOURS and SECONDS, and " ago" is appended.
        long diff = new Date().getTime() - (timeStamp()*1000);
        return DateUtils.formatDuration(diff, TimeUnit.HOURS, TimeUnit.SECONDS) + " ago";
    }
    /**
     * Setters return the builder so they can be chained, and build produces the immutable comment.
     */
    @AutoValue.Builder
    static abstract class Builder {
        abstract Builder setId(int value);

        abstract Builder setAuthor(String value);

        abstract Builder setTimeStamp(long value);

        abstract Builder setContent(String value);

        abstract Builder setParentId(int value);

        abstract Builder setVoteCount(int value);

        abstract Builder setChildren(List<Comment> value);

        abstract Builder setLevel(int value);

        abstract Comment build();
    }
}
