/*
 * Delivers push messages to the app's services the way the system would. It resolves the service
 * that the manifest declares for an intent action, creates that service with Robolectric, runs its
 * start command, and then idles the main looper so that work posted there runs. Each test reads
 * the results back from one of these: the notification manager's shadow, the content provider, the
 * sync requests, the log, or the Servers content server. push wraps a type and a JSON body into a
 * messaging intent, and target finds the screen that a notification opens.
 */
package com.welvavex.app.free.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.welvavex.app.free.SplashActivity;
import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.provider.SamContentProvider;
import com.welvavex.app.free.testing.AppRun;
import com.welvavex.app.free.ui.activities.FirmwareDetailActivity;
import com.welvavex.app.free.ui.activities.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.FutureTask;

import server.Servers;

/**
 * Push messages of each type, delivered to the service that the manifest registers as the push
 * stand-in starts it, the dismissal of a news push, the token refresh and the push registration.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Starts the service the manifest names for the intent's action, as the push stand-in is started. */
    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        // setPackage limits resolution to this app's own manifest entries; resolveService returns
        // null when nothing matches.
        ResolveInfo info = app.getPackageManager().resolveService(intent.setPackage(app.getPackageName()), 0);
        Robolectric.buildService((Class<? extends Service>) Class.forName(info.serviceInfo.name), intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void push(String type, String message) throws Exception {
        start(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "/topics/global")
                .putExtra("type", type).putExtra("message", message));
    }

    /** The screen that the notification's content intent opens (the last of its task stack). */
    private Intent target(Notification notification) {
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        // The content intent holds a task stack: its last intent is the screen that opens, and the
        // ones before it form the back stack.
        return intents[intents.length - 1];
    }

    @Test
    public void firmwarePushOpensItsFirmware() throws Exception {
        push("1", "{\"id\":1,\"pda\":\"G960FXXU1ARD4\",\"csc\":\"G960FOXM1ARD4\",\"version\":\"8.0.0\",\"changelist\":\"13282365\"}");
        push("1", "{\"id\":2,\"pda\":\"G960FXXU1ARE1\",\"csc\":\"G960FOXM1ARE1\",\"version\":\"8.0.0\",\"changelist\":\"13400000\"}");
        // Two firmware pushes are sent, with ids 1 and 2; notification 1 is expected to open item
        // 1.
        Intent intent = target(shadowOf(notifications).getNotification(1));
        assertEquals(FirmwareDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("arg_item_id", 0));
    }

    private void newsPush(int id, String title) throws Exception {
        // Only the id and the title vary, so the stored posts differ by id.
        push("3", "{\"id\":" + id + ",\"title\":\"" + title + "\",\"excerpt\":\"Read on\",\"author\":\"Ann\",\"timestamp\":1523872800,\"imageId\":0}");
    }

    private Integer pushSeen(int id) {
        try (Cursor c = app.getContentResolver().query(Uri.withAppendedPath(SamContentProvider.newsUri, String.valueOf(id)),
                new String[]{"push_seen", "push_received"}, null, null, null)) {
            // push_received must be 1 for each stored news push; push_seen comes back null until
            // that post's notification is dismissed.
            c.moveToFirst();
            assertEquals(1, c.getInt(1));
            return c.isNull(0) ? null : c.getInt(0);
        }
    }

    @Test
    public void newsPushesAreStoredAndEachOpensAndDismissesItsOwnPost() throws Exception {
        newsPush(5, "Battery tips");
        newsPush(6, "Camera review");
        Notification first = shadowOf(notifications).getNotification("NEWS_GROUP", 5);
        Intent intent = target(first);
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("arg_item_id", 0));
        // Besides one notification per post, a group summary is expected under the same tag with
        // id -1000.
        assertNotNull(shadowOf(notifications).getNotification("NEWS_GROUP", -1000));

        // Sending the delete intent does what swiping the notification away does; it is delivered
        // through the main looper, hence the idle.
        first.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(1), pushSeen(5));
        // Dismissal marks only its own post, so post 6 keeps a null push_seen.
        assertNull(pushSeen(6));
    }

    @Test
    public void syncPushRequestsANewsSyncForTheAccount() throws Exception {
        Account account = new Account("guest", "com.welvavex.app.account");
        // The sync push needs an account to request a sync for; the status for the news authority
        // must then count exactly one request.
        AccountManager.get(app).addAccountExplicitly(account, null, null);
        push("2", null);
        assertEquals(1, ShadowContentResolver.getStatus(account, "com.welvavex.app.free.news.contentprovider").syncRequests);
    }

    @Test
    public void tokenRefreshSubscribesToGlobal() throws Exception {
        start(new Intent("com.google.firebase.INSTANCE_ID_EVENT"));
        // The subscription is checked through the first line logged under the FirebaseMessaging
        // tag.
        assertEquals("subscribeToTopic global", ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);
    }

    @Test
    public void aSignedInUsersStartRegistersThisDeviceForPush() throws Exception {
        // The sign-in server must be running before a user token can be fetched.
        Servers.ensureStarted();
        Account alice = new Account("alice", AuthTokenManager.ACCOUNT_TYPE);
        AccountManager accounts = AccountManager.get(app);
        accounts.addAccountExplicitly(alice, "alice-secret", null);
        // blockingGetAuthToken may not be called on the main thread, so it runs on its own thread
        // while the test polls; get rethrows any failure.
        FutureTask<String> session = new FutureTask<>(() -> accounts.blockingGetAuthToken(alice, AuthTokenManager.TOKEN_TYPE_USER, true));
        new Thread(session).start();
        AppRun.until("alice's session", session::isDone);
        session.get();

        SplashActivity splash = AppRun.start(SplashActivity.class);
        Intent[] started = new Intent[1];
        // The registration service starts asynchronously, so the started-service queue is polled
        // and the first intent found is kept.
        AppRun.until("the registration", () -> (started[0] = shadowOf(splash).getNextStartedService()) != null);
        assertEquals(SamRegistrationIntentService.class.getName(), started[0].getComponent().getClassName());
        // Robolectric does not run started services by itself, so the intent service is built and
        // its intent is handled here.
        Robolectric.buildIntentService(SamRegistrationIntentService.class, started[0]).create().handleIntent();

        // The content server keeps every registration; alice's must carry this device's push token
        // and model.
        JsonObject device = Servers.content().getRegistrations().stream()
                .filter(user -> user.get("username").getAsString().equals("alice")).findFirst().get().getAsJsonObject("deviceInfo");
        assertEquals(FirebaseInstanceId.getInstance().getToken(), device.get("deviceId").getAsString());
        assertEquals(Build.MODEL, device.get("model").getAsString());
    }

    @Test
    public void updatePushShowsOnlyANewerVersion() throws Exception {
        // A version_code of 50 must post no notification while 51 must post one, so the cutoff
        // lies between these two codes.
        push("4", "{\"message\":\"Version 2 is out\",\"subtext\":\"2.0\",\"version_code\":50}");
        assertNull(shadowOf(notifications).getNotification(1));
        push("4", "{\"message\":\"Version 2 is out\",\"subtext\":\"2.0\",\"version_code\":51}");
        assertNotNull(shadowOf(notifications).getNotification(1));
    }
}
