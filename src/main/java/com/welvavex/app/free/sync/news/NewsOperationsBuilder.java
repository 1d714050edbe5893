/*
 * Turns news list items into insert operations for SamContentProvider.newsUri. Both public methods
 * share addInsertOperation, which maps an item to columns and also builds a plain-text preview
 * from its HTML content. The operations are returned to the caller to apply.
 */
package com.welvavex.app.free.sync.news;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.welvavex.app.free.data.CursorHelper;
import com.welvavex.app.free.models.NewsListItem;
import com.welvavex.app.free.provider.SamContentProvider;
import com.welvavex.app.free.sync.BaseSync;
import com.welvavex.app.free.util.OperationLists;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NewsOperationsBuilder extends BaseSync<NewsListItem> {

    private static final String TAG = NewsOperationsBuilder.class.getSimpleName();

    private final String dateFormatPattern = "EEE, dd MMM yyyy HH:mm:ss Z";
    /**
     * Locale.ENGLISH keeps day and month names such as "Mon" or "Jan" fixed no matter what the
     * device locale is. SimpleDateFormat is not thread-safe, so a single instance must not be
     * shared across threads.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatPattern, Locale.ENGLISH);

    public NewsOperationsBuilder(Context context) {
        super(context);
    }

    /**
     * A null list yields an empty result. Otherwise there is one operation per item, in list
     * order.
     */
    public ArrayList<ContentProviderOperation> toOperations(List<NewsListItem> newsList) {
        ArrayList<ContentProviderOperation> operations = OperationLists.newArrayList();
        if (newsList != null) {
            for (NewsListItem item : newsList) {
                addInsertOperation(item, operations);
            }
        }
        return operations;
    }

    public ArrayList<ContentProviderOperation> toOperation(NewsListItem item) {
        ArrayList<ContentProviderOperation> operations = OperationLists.newArrayList();
        // A null item yields an empty list instead of an exception.
        if (item != null) {
            addInsertOperation(item, operations);
        }
        return operations;
    }

    private void addInsertOperation(NewsListItem item, ArrayList<ContentProviderOperation> operations) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(SamContentProvider.newsUri);
        builder.withValue("postid", item.id);
        builder.withValue("title", item.title);
        builder.withValue("content", item.content);
        // Empty or null content gives an empty description; otherwise the HTML is rendered and its
        // markup dropped.
        String description = TextUtils.isEmpty(item.content) ? "" : Html.fromHtml(item.content).toString();
        // plain-text preview, cut to at most 260 characters
        int descLength = 260;
        // Keeps the first min(length, 260) characters. For example, a 500-character text keeps
        // characters 0 to 259, and a 100-character text is stored whole.
        builder.withValue("description", description.substring(0, description.length() < descLength ? description.length() : descLength));
        builder.withValue("time", item.timestamp);
        builder.withValue("date", item.date);
        builder.withValue("category", item.category);
        builder.withValue("tags", item.tags);
        builder.withValue("author", item.author);
        builder.withValue("thumbnail", item.headerUrl);
        builder.withValue("url", item.url);
        builder.withValue("headerImageId", item.headerImageId);
        // Dereferences numComments, so an item whose numComments is null throws here.
        builder.withValue("numComments", item.numComments.approved);
        // sources and via are turned into single column values by CursorHelper.serialize.
        builder.withValue("sources", CursorHelper.serialize(item.sources));
        builder.withValue("via", CursorHelper.serialize(item.via));
        operations.add(builder.build());
    }
}
