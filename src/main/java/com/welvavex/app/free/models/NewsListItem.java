package com.welvavex.app.free.models;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.welvavex.app.free.data.CursorHelper;
import com.welvavex.app.free.provider.SamContentProvider;

import java.util.List;

/**
 * A news post as the API sends it and as a row of the news table holds it. The row keeps postid
 * for id, description for excerpt, thumbnail for headerUrl and time for timestamp; numComments
 * keeps only the approved count.
 */
public class NewsListItem extends BaseModel implements Comparable<NewsListItem> {

    /**
     * The row's _id; 0 for a post that is not stored.
     */
    public long dbId;
    public int id;
    public String title;
    public String content;
    public String excerpt;
    public String author;
    public String url;
    public String headerUrl;
    public int headerImageId;
    public int category;
    public String tags;
    public String date;
    public long timestamp;
    public CommentCount numComments = new CommentCount();
    public List<String> sources;
    public List<String> via;

    /**
     * Set only from the push_received column: true once the post came in as a push.
     */
    private boolean pushReceived;

    public static class CommentCount {
        public int approved;
    }

    public NewsListItem() { }

    /**
     * A post known only from its push: it has no content yet, so it counts as incomplete.
     */
    public NewsListItem(PushNews pushNews) {
        id = pushNews.id();
        title = pushNews.title();
        excerpt = pushNews.excerpt();
        author = pushNews.author();
        timestamp = pushNews.timestamp();
        headerImageId = pushNews.imageId();
    }

    /**
     * Columns read by fromCursor.
     */
    public static String[] projection() {
        return new String[] {
                "_id",
                "postid",
                "title",
                "description",
                "content",
                "category",
                "tags",
                "author",
                "thumbnail",
                "headerImageId",
                "numComments",
                "url",
                "sources",
                "via",
                "time",
                "push_received",
                "date"
        };
    }

    public static NewsListItem fromCursor(Cursor c) {
        NewsListItem item = new NewsListItem();
        item.dbId = c.getLong(c.getColumnIndex("_id"));
        item.id = c.getInt(c.getColumnIndex("postid"));
        item.title = c.getString(c.getColumnIndex("title"));
        item.excerpt = c.getString(c.getColumnIndex("description"));
        item.content = c.getString(c.getColumnIndex("content"));
        item.category = c.getInt(c.getColumnIndex("category"));
        item.tags = c.getString(c.getColumnIndex("tags"));
        item.author = c.getString(c.getColumnIndex("author"));
        item.headerUrl = c.getString(c.getColumnIndex("thumbnail"));
        item.headerImageId = c.getInt(c.getColumnIndex("headerImageId"));
        item.numComments.approved = c.getInt(c.getColumnIndex("numComments"));
        item.url = c.getString(c.getColumnIndex("url"));
        item.sources = CursorHelper.deserialize(c.getString(c.getColumnIndex("sources")));
        item.via = CursorHelper.deserialize(c.getString(c.getColumnIndex("via")));
        item.timestamp = c.getLong(c.getColumnIndex("time"));
        item.pushReceived = c.getInt(c.getColumnIndex("push_received")) == 1;
        item.date = c.getString(c.getColumnIndex("date"));
        return item;
    }

    /**
     * An insert into the news uri; with push true the row is marked as received by push. The
     * provider turns an insert of a known postid into an update, which keeps the push columns that
     * the values leave out.
     */
    public ContentProviderOperation toInsert(boolean push) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(SamContentProvider.newsUri)
                .withValue("postid", id)
                .withValue("title", title)
                .withValue("description", excerpt)
                .withValue("content", content)
                .withValue("category", category)
                .withValue("tags", tags)
                .withValue("author", author)
                .withValue("thumbnail", headerUrl)
                .withValue("headerImageId", headerImageId)
                .withValue("numComments", numComments.approved)
                .withValue("url", url)
                .withValue("sources", CursorHelper.serialize(sources))
                .withValue("via", CursorHelper.serialize(via))
                .withValue("time", timestamp)
                .withValue("date", date);
        if (push) {
            builder.withValue("push_received", 1);
        }
        return builder.build();
    }

    public boolean isPushNotReceived() {
        return !pushReceived;
    }

    /**
     * A row without content (one stored from a push) must be fetched before it can be shown.
     */
    public boolean isIncomplete() {
        return TextUtils.isEmpty(content);
    }

    /**
     * Newest first.
     */
    @Override
    public int compareTo(@NonNull NewsListItem other) {
        return Long.compare(other.timestamp, timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(dbId);
        out.writeInt(id);
        out.writeString(title);
        out.writeString(content);
        out.writeString(excerpt);
        out.writeString(author);
        out.writeString(url);
        out.writeString(headerUrl);
        out.writeInt(headerImageId);
        out.writeInt(category);
        out.writeString(tags);
        out.writeString(date);
        out.writeLong(timestamp);
        out.writeInt(numComments.approved);
        out.writeStringList(sources);
        out.writeStringList(via);
        out.writeInt(pushReceived ? 1 : 0);
    }

    private NewsListItem(Parcel in) {
        dbId = in.readLong();
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        excerpt = in.readString();
        author = in.readString();
        url = in.readString();
        headerUrl = in.readString();
        headerImageId = in.readInt();
        category = in.readInt();
        tags = in.readString();
        date = in.readString();
        timestamp = in.readLong();
        numComments.approved = in.readInt();
        sources = in.createStringArrayList();
        via = in.createStringArrayList();
        pushReceived = in.readInt() == 1;
    }

    public static final Parcelable.Creator<NewsListItem> CREATOR = new Parcelable.Creator<NewsListItem>() {
        @Override
        public NewsListItem createFromParcel(Parcel in) {
            return new NewsListItem(in);
        }

        @Override
        public NewsListItem[] newArray(int size) {
            return new NewsListItem[size];
        }
    };
}
