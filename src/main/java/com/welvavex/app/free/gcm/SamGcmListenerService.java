/*
 * Handles incoming Firebase messages and turns them into notifications or syncs, chosen by the
 * integer in the message's "type" data field. Type 1 shows a firmware notification and type 2
 * requests a sync of the news content provider. Type 3 stores a pushed news item through
 * NewsRepository and then shows every unseen push as a grouped notification. Type 4 shows a plain
 * text notification. The injected fields are set in onCreate, before any message is handled, and
 * the subscription field holds the type 3 chain, which is replaced on each new type 3 message and
 * ended in onDestroy.
 */
package com.welvavex.app.free.gcm;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.util.SparseArrayCompat;
import android.text.Html;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welvavex.app.free.App;
import com.welvavex.app.free.R;
import com.welvavex.app.free.models.NewsListItem;
import com.welvavex.app.free.models.PushNews;
import com.welvavex.app.free.models.base.GsonAdapterFactory;
import com.welvavex.app.free.repository.NewsRepository;
import com.welvavex.app.free.service.NewsService;
import com.welvavex.app.free.ui.activities.FirmwareDetailActivity;
import com.welvavex.app.free.ui.activities.MainActivity;
import com.welvavex.app.free.ui.activities.NewsDetailActivity;
import com.welvavex.app.free.util.AppUtils;
import com.welvavex.app.free.util.Logger;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;

public class SamGcmListenerService extends FirebaseMessagingService {
    static final String TAG = SamGcmListenerService.class.getCanonicalName();
    public static final SparseArrayCompat<String> newsTitles = new SparseArrayCompat<>();

    NewsService pushService;
    NewsRepository newsRepository;

    /**
     * Holds the running type 3 chain so it can be ended before the next one starts or when the
     * service is destroyed.
     */
    private Subscription subscription;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens here so pushService and newsRepository are set before
        // onMessageReceived runs.
        App.getApp(this).getComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribe();
    }

    private void unsubscribe() {
        // Does nothing when no chain was started or the chain already ended.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    /**
     * Opens a market details URI for this app's package, with MainActivity as parent in the back
     * stack. Notification id 1 and request code 0 are fixed, so each update notification replaces
     * the previous one and its PendingIntent is updated in place.
     */
    private void showUpdateNotification(Context context, String title, String text,
                                        String subtext) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplication().getPackageName()));
        NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(context)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(title)
                .setSubText(subtext);

        final TaskStackBuilder stackBuilder = TaskStackBuilder.from(context);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(intent);
        notiBuilder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));

        NotificationManagerCompat notiManager = NotificationManagerCompat.from(context);
        notiManager.notify(1, notiBuilder.getNotification());
    }

    /**
     * Shows one firmware notification that opens FirmwareDetailActivity for itemId. The item id is
     * both notification id and request code, so a second message for the same id replaces its
     * notification and refreshes the extras, while different ids stack.
     */
    private void showFirmwareNotification(Context context, int itemId, String title,
                                          String pda, String csc, String version, String changelist) {
        Intent intent = new Intent(context, FirmwareDetailActivity.class);
        intent.putExtra("arg_item_id", itemId);
        NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(context)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_launcher))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(pda + "/" + csc)
                .setAutoCancel(true);
        // The expanded view always lists PDA and CSC, and lists version and changelist only when
        // they are non-empty. For example, an empty version gives three lines: PDA, CSC,
        // Changelist.
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.addLine("PDA: " + pda);
        inboxStyle.addLine("CSC: " + csc);
        if (!TextUtils.isEmpty(version))
            inboxStyle.addLine("Version: " + version);
        if (!TextUtils.isEmpty(changelist))
            inboxStyle.addLine("Changelist: " + changelist);
        notiBuilder.setStyle(inboxStyle);

        final TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(intent);
        notiBuilder.setContentIntent(stackBuilder.getPendingIntent(itemId, PendingIntent.FLAG_UPDATE_CURRENT));

        NotificationManagerCompat notiManager = NotificationManagerCompat.from(context);
        notiManager.notify(itemId, notiBuilder.build());
    }

    /**
     * Posts one notification per push under tag NEWS_GROUP, with the push id as notification id.
     * When more than one distinct id was posted, it then adds a group summary. Dismissing one item
     * sends its id to PushDismissedReceiver, and dismissing the summary sends -1.
     */
    private void showPushNotifications(Context context, List<PushNews> pushList) {
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_launcher);
        NotificationManagerCompat notiManager = NotificationManagerCompat.from(context);
        // SparseArrayCompat keeps its keys sorted ascending and holds one entry per id, so a
        // duplicate id in pushList counts once in the summary.
        SparseArrayCompat<String> titles = new SparseArrayCompat<>();

        // One delete intent object is shared by every notification in the loop and the summary.
        // Each PendingIntent copies it when made, after its PUSH_ID is put, under its own request code.
        Intent dismissIntent = new Intent(this, PushDismissedReceiver.class);

        for (final PushNews push : pushList) {
            Intent intent = new Intent(context, NewsDetailActivity.class);
            intent.putExtra("arg_item_id", push.id());

            dismissIntent.putExtra("PUSH_ID", push.id());
            // FLAG_ONE_SHOT lets this delete PendingIntent be sent only once.
            PendingIntent delIntent = PendingIntent.getBroadcast(getApplicationContext(), push.id(),
                    dismissIntent, PendingIntent.FLAG_ONE_SHOT);

            // Html.fromHtml turns markup in the excerpt and title into styled text, and
            // String.valueOf then keeps only its characters for the notification.
            String excerpt = String.valueOf(Html.fromHtml(push.excerpt()));
            String title = String.valueOf(Html.fromHtml(push.title()));

            // Subtext is the formatted timestamp, with " by <author>" appended only for a
            // non-empty author.
            String subtext = AppUtils.formatLongDate(push.timestamp());
            if (!TextUtils.isEmpty(push.author()))
                subtext += " by " + push.author();

            NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(context)
                    .setLargeIcon(largeIcon)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(excerpt))
                    .setContentTitle(title)
                    .setContentText(excerpt)
                    .setTicker(title)
                    .setSubText(subtext)
                    .setDeleteIntent(delIntent)
                    .setGroup("NEWS_GROUP")
                    .setAutoCancel(true);

            final TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addParentStack(MainActivity.class);
            stackBuilder.addNextIntent(intent);
            // The news id as request code gives each item its own PendingIntent and extras.
            notiBuilder.setContentIntent(stackBuilder.getPendingIntent(push.id(), PendingIntent.FLAG_UPDATE_CURRENT));

            titles.put(push.id(), push.title());

            // Tag plus id identify the notification, so a later push list with the same id
            // replaces that item instead of adding another.
            notiManager.notify("NEWS_GROUP", push.id(), notiBuilder.build());
        }

        final int size = titles.size();
        if (size > 1) {
            final NotificationCompat.InboxStyle inbox = new NotificationCompat.InboxStyle();
            // Walking from the highest index down lists titles by descending id. With ids 3, 5 and
            // 9 the lines read 9, 5, 3, and the collapsed text below uses valueAt(0), the title of
            // id 3.
            for (int i = size - 1; i >= 0; i--) {
                inbox.addLine(titles.valueAt(i));
            }

            inbox.setBigContentTitle(size + " new posts")
                    .setSummaryText("Last update: " + AppUtils.formatTime(System.currentTimeMillis()));

            PendingIntent homePending = PendingIntent.getActivity(context, 0,
                    new Intent(context, MainActivity.class),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // The shared intent is reused with PUSH_ID -1 and request code 0, so the summary's
            // delete broadcast asks the receiver to mark every push seen.
            dismissIntent.putExtra("PUSH_ID", -1);
            PendingIntent delIntent = PendingIntent.getBroadcast(getApplicationContext(), 0,
                    dismissIntent, PendingIntent.FLAG_ONE_SHOT);
            // A fixed id of -1000 means each new summary replaces the previous one.
            notiManager.notify("NEWS_GROUP", -1000, new NotificationCompat.Builder(context)
                    .setContentTitle(size + " new posts available")
                    .setContentText(titles.valueAt(0))
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(largeIcon)
                    .setNumber(size)
                    .setStyle(inbox)
                    .setGroup("NEWS_GROUP")
                    .setGroupSummary(true)
                    .setContentIntent(homePending)
                    .setDeleteIntent(delIntent)
                    .build());
        }
    }

    /**
     * Dispatches on the integer type in the message data, and the message field carries the
     * payload, parsed per type. A missing or non-numeric type makes Integer.parseInt throw before
     * any case runs, and an unknown type leaves the switch doing nothing.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        message.getFrom();
        Map<String, String> data = message.getData();

        int type = Integer.parseInt(data.get("type"));

        String messageText = data.get("message");
        // Only the first account of the app's account type is used, and account stays null when
        // none exists. Only case 2 passes it on.
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.welvavex.app.account");
        Account account = null;
        if (accounts.length > 0) {
            account = accounts[0];
        }

        switch (type) {
            case 1:
                // firmware update
                try {
                    // All five firmware fields are required. A missing one throws JSONException,
                    // which is logged, and no notification is shown.
                    JSONObject firmware = new JSONObject(messageText);
                    int id = firmware.getInt("id");
                    String pda = firmware.getString("pda");
                    String csc = firmware.getString("csc");
                    String version = firmware.getString("version");
                    String changelist = firmware.getString("changelist");

                    showFirmwareNotification(getApplicationContext(), id, "Firmware update!",
                            pda, csc, version, changelist);
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // request a sync of the news content provider
                ContentResolver.requestSync(account, "com.welvavex.app.free.news.contentprovider", new Bundle());
                break;
            case 3:
                // new push with content
                PushNews pushNews = new com.google.gson.GsonBuilder().registerTypeAdapterFactory(GsonAdapterFactory.create())
                        .create().fromJson(messageText, PushNews.class);
                // The previous type 3 chain is ended first, so only the newest push message drives
                // notifications.
                unsubscribe();
                // fetchNewsItem looks the item up by id and falls back to the item built from the
                // push when no row exists. Only items for which isPushNotReceived holds pass the
                // filter. They are inserted as a push and then trigger one read of all unseen
                // pushes, which become the shown notifications. An error anywhere in the chain is
                // logged and shows nothing.
                Observable<NewsListItem> observable = newsRepository.fetchNewsItem(new NewsListItem(pushNews));
                subscription = observable.filter(NewsListItem::isPushNotReceived)
                        .flatMap(InsertNewsFunction.create(newsRepository))
                        .flatMap(newsListItem -> newsRepository.fetchUnseenPushes())
                        .subscribe(list -> showPushNotifications(getApplicationContext(), list),
                                e -> Logger.logError(TAG, "Failed to fetch push", e));
                break;
            case 4:
                // generic text push message
                String subtext = "";
                // If messageText is not JSON, the raw text is shown with an empty subtext. If it
                // parses but a later field is missing, the fields read so far are kept and the
                // notification is still shown.
                try {
                    JSONObject jsonObject = new JSONObject(messageText);
                    messageText = jsonObject.getString("message");
                    subtext = jsonObject.getString("subtext");
                    // Only a version_code above 50 reaches the notification. For example, 50
                    // breaks out of the switch and 51 shows it.
                    if (50 >= jsonObject.getInt("version_code"))
                        break;
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
                showUpdateNotification(getApplicationContext(), "Push message received!",
                        messageText, subtext);
                break;
        }
    }
}
