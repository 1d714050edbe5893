/*
 * Reads and registers this device's push notification settings. fetchNotifications is a plain
 * deferred API read. registerDevice builds a live pipeline: it queries the local notifications
 * content provider, maps the rows to notifications, appends an entry for this device's model and
 * product code, stamps the current push preferences, and posts the result. It posts again whenever
 * the provider's data changes. Both methods run per emission of the user stream via bindUser.
 */
package com.welvavex.app.free.service;

import android.app.Application;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.models.ApiNotifications;
import com.welvavex.app.free.models.Notification;
import com.welvavex.app.free.models.SamUser;
import com.welvavex.app.free.models.base.BaseResult;
import com.welvavex.app.free.provider.NotificationsProvider;
import com.welvavex.app.free.util.CursorTransformers;
import com.welvavex.app.free.util.AppUtils;
import com.squareup.sqlbrite.BriteContentResolver;
import com.squareup.sqlbrite.SqlBrite;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;
import rx.Observable;

public class NotificationsService extends BaseUserService {

    private final ContentResolver contentResolver;
    private final Application application;

    public NotificationsService(Observable<SamUser> userObservable, SamApiInterface api, ContentResolver contentResolver, Application application) {
        super(userObservable, api);
        this.contentResolver = contentResolver;
        this.application = application;
    }

    public Observable<ApiNotifications> fetchNotifications() {
        return bindUser(Observable.defer(() -> api.getNotifications()));
    }

    public Observable<Response<BaseResult>> registerDevice() {
        // The immediate scheduler runs the query work on the thread that delivers the change or
        // subscription.
        BriteContentResolver resolver = SqlBrite.create().wrapContentProvider(contentResolver, rx.schedulers.Schedulers.immediate());
        String[] projection = {"_id", "model", "pcode", "country", "name"};

        ArrayList<String> params = new ArrayList<>();
        params.add("ril.product_code");
        params.add("ro.csc.sales_code");
        HashMap<String, String> systemValues = AppUtils.getSystemProperties(params);
        String model = Build.MODEL;
        // An inactive product code falls back to the CSC sales code
        String pcode = systemValues.get("ril.product_code").equals("Not Active") ? systemValues.get("ro.csc.sales_code") : systemValues.get("ril.product_code");
        // Model and product code are read once, when registerDevice is called, not on each query
        // emission, so every repeat post reuses them.
        final Notification notification = new Notification(model, pcode);

        // The query also notifies for descendant URIs (last argument true), so a change under the
        // provider URI emits the list again. switchMap then drops the in-flight post for the older
        // list and sends the newer one.
        return bindUser(Observable.defer(() -> resolver.createQuery(NotificationsProvider.contentUri, projection, null, null, null, true)
                .mapToList(Notification::fromCursor)
                .compose(CursorTransformers.replayLatest())
                .map(ApiNotifications::new)
                .flatMap(notifications -> notifications.addNotification(notification))
                .flatMap(notifications -> applyPushSettings(notifications))
                .switchMap(AddNotificationsFunc.create(api))));
    }

    /**
     * Preferences are read on each list emission, so a toggle changed later takes effect on the
     * next change. Missing keys default to enabled. The same object is mutated and returned.
     */
    private Observable<ApiNotifications> applyPushSettings(ApiNotifications apiNotifications) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application);
        boolean newsPush = prefs.getBoolean("pref_push_news", true);
        boolean firmwarePush = prefs.getBoolean("pref_push", true);

        apiNotifications.addPushSettings("news", newsPush);
        apiNotifications.addPushSettings("firmwares", firmwarePush);

        return Observable.just(apiNotifications);
    }
}
