/*
 * Builds insert operations for NotificationsProvider.contentUri from Notification models.
 * toOperations forwards to buildOperations, which adds one insert per notification holding four
 * columns. The caller applies the result.
 */
package com.welvavex.app.free.sync.notifications;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.welvavex.app.free.models.Category;
import com.welvavex.app.free.models.Notification;
import com.welvavex.app.free.provider.NotificationsProvider;
import com.welvavex.app.free.sync.BaseSync;
import com.welvavex.app.free.util.OperationLists;

import java.util.ArrayList;
import java.util.List;

public class NotificationOperationsBuilder extends BaseSync<Notification> {

    public NotificationOperationsBuilder(Context context) {
        super(context);
    }

    public ArrayList<ContentProviderOperation> toOperations(List<Notification> notifications) {
        // Passes a null category, which buildOperations does not read.
        return buildOperations(notifications, null);
    }

    public ArrayList<ContentProviderOperation> buildOperations(List<Notification> notifications, Category.Type category) {
        ArrayList<ContentProviderOperation> operations = OperationLists.newArrayList();

        // There is no null check, so a null list throws NullPointerException in this loop. An
        // empty list gives an empty result.
        for (Notification n : notifications) {
            addInsertOperation(n, operations);
        }

        return operations;
    }

    /**
     * Only model, product code, country name and model name are stored, under the columns "model",
     * "pcode", "country" and "name".
     */
    private void addInsertOperation(Notification n, ArrayList<ContentProviderOperation> operations) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(NotificationsProvider.contentUri);
        builder.withValue("model", n.getModel());
        builder.withValue("pcode", n.getProductCode());
        builder.withValue("country", n.getCountryName());
        builder.withValue("name", n.getModelName());
        operations.add(builder.build());
    }
}
