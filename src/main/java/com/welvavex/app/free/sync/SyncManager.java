/*
 * Syncs news, firmware and notifications from injected services into content providers and reports
 * progress on a status stream. Each sync is one Rx chain: fetch, build operations, append them to
 * a per-call list, apply that list in one batch on a provider authority, record the outcome, then
 * emit COMPLETE or ERROR. The three service fields are set by member injection after construction,
 * so they must be in place before any sync runs. Every path sends its status events through one
 * shared serialized subject.
 */
package com.welvavex.app.free.sync;

import android.accounts.Account;
import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.util.Log;

import com.welvavex.app.free.events.SyncStatus;
import com.welvavex.app.free.models.ApiNotifications;
import com.welvavex.app.free.models.Category;
import com.welvavex.app.free.models.Firmware;
import com.welvavex.app.free.models.NewsListItem;
import com.welvavex.app.free.service.FirmwareService;
import com.welvavex.app.free.service.NewsService;
import com.welvavex.app.free.service.NotificationsService;
import com.welvavex.app.free.sync.firmware.FirmwareOperationsBuilder;
import com.welvavex.app.free.sync.news.NewsOperationsBuilder;
import com.welvavex.app.free.sync.notifications.NotificationOperationsBuilder;
import com.welvavex.app.free.util.Logger;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.schedulers.Schedulers;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

public class SyncManager {

    /**
     * Which kind of content a status event is about; news events also carry a category.
     */
    public static enum SyncTarget {FIRMWARE, NEWS, NOTIFICATIONS}

    private static final String TAG = SyncManager.class.getSimpleName();

    /**
     * Package-private so SyncManagerMembersInjector can assign it; it stays null until injection
     * runs.
     */
    NewsService newsApi;
    FirmwareService firmwareApi;
    NotificationsService notificationApi;

    private Context application;

    /**
     * These shared builders serve the single-item save paths; the list syncs create a fresh
     * builder on each call.
     */
    private final NewsOperationsBuilder newsSyncer;
    private final FirmwareOperationsBuilder firmwareSyncer;
    private final ContentResolver contentResolver;

    /**
     * Serialized so that emits from several io threads don't interleave; as a PublishSubject it
     * gives subscribers only the events sent after they subscribe.
     */
    private Subject<SyncStatus, SyncStatus> statusSubject = new SerializedSubject<>(PublishSubject.create());

    public SyncManager(Application app) {
        application = app;
        newsSyncer = new NewsOperationsBuilder(application);
        firmwareSyncer = new FirmwareOperationsBuilder(application);

        contentResolver = application.getContentResolver();
    }

    /**
     * Runs the sync parts chosen by flags, with concurrent false: bit 1 is latest news, 0x10 the
     * five news categories, 2 firmwares, 4 notifications and 8 device registration. For example,
     * flags 0x13 selects latest news, the five categories and firmwares, but not notifications or
     * registration. With no subscribeOn, each chain starts on the calling thread when it is
     * subscribed.
     */
    public void startSync(Account account, int flags) {
        // Collects every subscription started below so they can all be dropped together at the
        // end.
        final CompositeSubscription subscriptions = new CompositeSubscription();
        // One result object shared by the latest news, firmware, notification and registration
        // paths; each sets its own flag on it, and the category syncs never touch it.
        final SyncResult syncResult = new SyncResult();
        // With no active network nothing is started and no result is logged.
        if(!isNetworkAvailable()) {
            Logger.logDebug(TAG, "Skipping sync due to no network");
        } else {
            // Each bit of flags selects one part of the sync
            if ((flags & 1) != 0) {
                subscriptions.add(syncLatestNews(syncResult, false));
            }
            if ((flags & 0x10) != 0) {
                subscriptions.add(syncNewsCategory(Category.Type.TABLETS, false));
                subscriptions.add(syncNewsCategory(Category.Type.FIRMWARE, false));
                subscriptions.add(syncNewsCategory(Category.Type.PHONES, false));
                subscriptions.add(syncNewsCategory(Category.Type.REVIEWS, false));
                subscriptions.add(syncNewsCategory(Category.Type.WATCHES, false));
            }
            if ((flags & 2) != 0) {
                subscriptions.add(syncFirmwares(syncResult, false));
            }
            if ((flags & 4) != 0) {
                subscriptions.add(syncNotifications(syncResult, false));
            }
            if ((flags & 8) != 0) {
                subscriptions.add(saveNotifications(syncResult));
            }
            // Logged after all the selected chains were subscribed; a flag reads true only if its
            // chain finished before this line, and otherwise it keeps its default false.
            Logger.logDebug(TAG, syncResult.toString());
            // clear unsubscribes every collected subscription, so any chain that has not finished
            // stops delivering results.
            subscriptions.clear();
        }
    }

    /**
     * Fetches one news item by id, saves it through the shared news builder and emits it; once
     * subscribed, the fetch and save run on the io scheduler. A failed save is only printed, so
     * the item is still emitted.
     */
    public Observable<NewsListItem> getNewsItem(String newsId) {
        return newsApi.fetchNewsItem(newsId)
            .flatMap(item -> saveNewsItem(item))
            .subscribeOn(Schedulers.io());
    }

    /**
     * Same flow as getNewsItem, but the item is looked up by name instead of by id.
     */
    public Observable<NewsListItem> syncNewsItem(String name) {
        Logger.logInfo(TAG, "Syncing news id: " + name);
        return newsApi.fetchNewsItemByName(name)
            .flatMap(item -> saveNewsItem(item))
            .subscribeOn(Schedulers.io());
    }

    /**
     * Fetches one firmware by id, saves it and emits it on io; as with news, the firmware is still
     * emitted after a failed save.
     */
    public Observable<Firmware> syncFirmware(String id) {
        Logger.logInfo(TAG, "Fetching firmware id: " + id);
        return firmwareApi.fetchFirmware(id)
            .flatMap(firmware -> saveFirmware(firmware))
            .subscribeOn(Schedulers.io());
    }

    /**
     * Public entry for one category; it passes concurrent true so the chain subscribes on io and
     * this call returns without waiting. It returns no subscription, so callers cannot cancel the
     * sync.
     */
    public void syncNewsCategory(Category.Type category) {
        syncNewsCategory(category, true);
    }

    /**
     * Emits LOADING for the category first, on the calling thread, then fetches the category,
     * appends its operations and applies them on the news provider. A fresh list and builder on
     * each call keep parallel category syncs from sharing operations. onNext true means the batch
     * applied and gives COMPLETE. False means applyBatch threw a checked provider error, while a
     * fetch or mapping failure arrives at onError; both give ERROR.
     */
    private Subscription syncNewsCategory(Category.Type category, boolean concurrent) {
        Log.d(TAG, "Syncing news category: " + category);
        emitLoading(SyncTarget.NEWS, category);
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        NewsOperationsBuilder syncer = new NewsOperationsBuilder(application);
        Observable<Boolean> ops = collectNewsOperations(category, operations, syncer)
            .flatMap(batchApplier(operations, contentResolver, "com.welvavex.app.free.news.contentprovider"));
        // Only the public path moves the work to io; the calls from startSync run wherever
        // subscribe is called.
        if(concurrent)
            ops = ops.subscribeOn(Schedulers.io());
        return ops.subscribe(result -> {
                    if (result) {
                        Logger.logInfo(TAG, "Successfully synced news category: " + category);
                        emitComplete(SyncTarget.NEWS, category);
                    } else {
                        Logger.logInfo(TAG, "Error sync news category: " + category);
                        emitError(SyncTarget.NEWS, category);
                    }
                },
                e -> {
            Logger.logError(TAG, "Error sync news category: " + category, e);
            emitError(SyncTarget.NEWS, category);
        });
    }

    /**
     * Runs the firmware sync on io with a SyncResult no caller can reach, so the outcome shows
     * only on the status stream.
     */
    public void syncFirmwares() {
        syncFirmwares(new SyncResult(), true);
    }

    /**
     * Public entry; the SyncResult it creates is local, so callers learn the outcome only through
     * observeSyncStatus.
     */
    public void syncLatestNews() {
        syncLatestNews(new SyncResult(), true);
    }

    /**
     * Fetches the latest news, turns it into operations, applies them as one news batch and
     * records the outcome as newsSynced on syncResult. Both branches build the same chain: the
     * concurrent one uses the non-Alt step classes and subscribes on io, while the other uses the
     * Alt classes and no scheduler.
     */
    private Subscription syncLatestNews(SyncResult syncResult, boolean concurrent) {
        emitLoading(SyncTarget.NEWS, Category.Type.LATEST);
        NewsOperationsBuilder syncer = new NewsOperationsBuilder(application);
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        Observable<SyncResult> ops;
        if(concurrent) {
            ops = newsApi.fetchLatestNews()
                    .map(NewsItemsMapper.of(syncer))
                    .map(NewsOperationsAppender.of(operations))
                    .flatMap(batchApplier(operations, contentResolver, "com.welvavex.app.free.news.contentprovider"))
                    .flatMap(SetNewsSynced.of(syncResult))
                    .subscribeOn(Schedulers.io());
        } else {
            ops = newsApi.fetchLatestNews()
                    .map(NewsItemsMapperAlt.of(syncer))
                    .map(LatestNewsOperationsAppender.of(operations))
                    .flatMap(batchApplier(operations, contentResolver, "com.welvavex.app.free.news.contentprovider"))
                    .flatMap(SetNewsSyncedAlt.of(syncResult));
        }
        // newsSynced is false only when batchApplier caught a provider exception; failures earlier
        // in the chain take the onError path, and both give ERROR for LATEST.
        return ops.subscribe(result -> {
                    if (result.newsSynced) {
                        Logger.logInfo(TAG, "Successfully synced news");
                        emitComplete(SyncTarget.NEWS, Category.Type.LATEST);
                    } else {
                        Logger.logError(TAG, "Error sync news");
                        emitError(SyncTarget.NEWS, Category.Type.LATEST);
                    }},
                e -> {
                    Logger.logError(TAG, "Error sync news", e);
                    emitError(SyncTarget.NEWS, Category.Type.LATEST);
                });
    }

    public void syncNotifications() {
        syncNotifications(new SyncResult(), true);
    }

    /**
     * Builds and applies the notification batch and records notificationsSynced, following the
     * same shape as the firmware path, but it emits no LOADING status before starting.
     */
    private Subscription syncNotifications(SyncResult syncResult, boolean concurrent) {
        NotificationOperationsBuilder syncer = new NotificationOperationsBuilder(application);
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        Log.d(TAG, "Syncing notifications...");
        Observable<SyncResult> ops;
        if(concurrent) {
            ops = collectNotificationOperations(operations, syncer)
                    .flatMap(batchApplier(operations, contentResolver, "com.welvavex.app.free.notifications.contentprovider"))
                    .flatMap(SetNotificationsSynced.of(syncResult))
                    .subscribeOn(Schedulers.io());
        } else {
            ops = collectNotificationOperations(operations, syncer)
                    .flatMap(batchApplier(operations, contentResolver, "com.welvavex.app.free.notifications.contentprovider"))
                    .flatMap(SetNotificationsSyncedAlt.of(syncResult));
        }
        // Success is read from the flag that the SetNotificationsSynced step or its Alt twin set,
        // not from the Boolean returned by the batch.
        return ops.subscribe(result -> {
                    if (result.notificationsSynced) {
                        Logger.logInfo(TAG, "Successfully synced notifications");
                        emitComplete(SyncTarget.NOTIFICATIONS);
                    } else {
                        Logger.logInfo(TAG, "Error sync notifications");
                        emitError(SyncTarget.NOTIFICATIONS);
                    }
                },
                e -> {
                    Logger.logError(TAG, "Error sync notifications", e);
                    emitError(SyncTarget.NOTIFICATIONS);
                });
    }

    /**
     * Calls the device registration endpoint and stores on syncResult whether the response was
     * successful. It has no subscribeOn and emits no status events; on a stream error only a log
     * line is written, and saveNotificationResult keeps its default false.
     */
    private Subscription saveNotifications(SyncResult syncResult) {
        Log.d(TAG, "Saving notifications...");
        return notificationApi.registerDevice()
                .subscribe(response -> {
                    if(response.isSuccessful()) {
                        Logger.logInfo(TAG, "Successfully saved notifications");
                    } else {
                        Logger.logInfo(TAG, "Error saving notifications");
                    }
                    syncResult.setSaveNotificationResult(response.isSuccessful());
                    }, e -> {
                    Logger.logError(TAG, "Error saving notifications");
                });
    }

    /**
     * Emits LOADING, then fetches the latest firmwares, applies them as one batch on the firmware
     * provider and records firmwaresSynced. The subscriber turns that flag into COMPLETE or ERROR,
     * and any stream error also gives ERROR.
     */
    private Subscription syncFirmwares(SyncResult syncResult, boolean concurrent) {
        emitLoading(SyncTarget.FIRMWARE);
        Log.d(TAG, "Syncing firmwares...");
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        FirmwareOperationsBuilder syncer = new FirmwareOperationsBuilder(application);
        Observable<SyncResult> ops;
        if(concurrent) {
            ops = collectFirmwareOperations(operations, syncer)
                    .flatMap(batchApplier(operations, contentResolver, "com.welvavex.app.free.firmware.contentprovider"))
                    .flatMap(SetFirmwaresSynced.of(syncResult))
                    .subscribeOn(Schedulers.io());
        } else {
            ops = collectFirmwareOperations(operations, syncer)
                    .flatMap(batchApplier(operations, contentResolver, "com.welvavex.app.free.firmware.contentprovider"))
                    .flatMap(SetFirmwaresSyncedAlt.of(syncResult));
        }
        return ops.subscribe(result -> {
            if(result.firmwaresSynced) {
                Logger.logInfo(TAG, "Successfully synced firmwares");
                emitComplete(SyncTarget.FIRMWARE);
            } else {
                Logger.logInfo(TAG, "Error sync firmwares");
                emitError(SyncTarget.FIRMWARE);

            }
        }, e -> {
            Logger.logError(TAG, "Error sync firmwares", e);
            emitError(SyncTarget.FIRMWARE);
        });
    }

    /**
     * Turns one item into operations with the shared builder and applies them at once, on whatever
     * thread the caller's chain is using. Provider exceptions are printed and swallowed, and the
     * item is returned either way, so the returned item says nothing about whether the save
     * worked.
     */
    private Observable<NewsListItem> saveNewsItem(NewsListItem newsItem) {

        try {
            final ArrayList<ContentProviderOperation> operations =
                    newsSyncer.toOperation(newsItem);
            contentResolver.applyBatch("com.welvavex.app.free.news.contentprovider", operations);
        } catch(RemoteException|OperationApplicationException e) {
            e.printStackTrace();
        }
        return Observable.just(newsItem);
    }

    /**
     * Firmware counterpart of saveNewsItem, with the same handling of provider errors: print them
     * and still emit the firmware.
     */
    private Observable<Firmware> saveFirmware(Firmware firmware) {

        try {
            final ArrayList<ContentProviderOperation> operations =
                    firmwareSyncer.toOperation(firmware);
            contentResolver.applyBatch("com.welvavex.app.free.firmware.contentprovider", operations);
        } catch(RemoteException|OperationApplicationException e) {
            e.printStackTrace();
        }
        return Observable.just(firmware);
    }

    /**
     * Makes a flatMap step that applies the whole captured operations list in one applyBatch call
     * on the given authority. The incoming Boolean is ignored; it only signals that the appender
     * upstream has filled the list. The step returns true after the batch runs and false when
     * RemoteException or OperationApplicationException is thrown; other runtime exceptions go to
     * onError. The list is never cleared, so if the fetch emitted twice, the second batch would
     * apply the first batch's operations again.
     */
    private Func1<Boolean, Observable<Boolean>> batchApplier(final ArrayList<ContentProviderOperation> operations,
                                                final ContentResolver resolver,
                                                final String authority) {
        return op -> {
            try {
                // The result array is used only for its length in the debug log.
                ContentProviderResult[] r = resolver.applyBatch(authority, operations);
                Logger.logDebug(TAG, "ContentProviderResult length: " + r.length);
            } catch (RemoteException |OperationApplicationException e) {
                e.printStackTrace();
                return Observable.just(false);
            }
            return Observable.just(true);
        };
    }

    /**
     * Fetches the notifications response, takes out its notification list, builds operations from
     * it and appends them to operations; the emitted Boolean is the appender's addAll result.
     */
    private Observable<Boolean> collectNotificationOperations(final ArrayList<ContentProviderOperation> operations,
                                                     final NotificationOperationsBuilder syncer) {
        return notificationApi.fetchNotifications()
                .map(ApiNotifications::getNotifications)
                .map(NotificationItemsMapper.of(syncer))
                .map(NotificationOperationsAppender.of(operations));
    }

    /**
     * Fetches the latest firmwares, turns them into operations and appends them to operations,
     * ready for batchApplier.
     */
    private Observable<Boolean> collectFirmwareOperations(final ArrayList<ContentProviderOperation> operations,
                                                 final FirmwareOperationsBuilder syncer) {
        return firmwareApi.fetchLatestFirmwares()
                .map(FirmwareItemsMapper.of(syncer))
                .map(FirmwareOperationsAppender.of(operations));
    }

    /**
     * Fetches one category, maps the result with NewsOperationsFunc built on syncer, and appends
     * the operations it produces to the shared list.
     */
    private Observable<Boolean> collectNewsOperations(final Category.Type category,
                                             final ArrayList<ContentProviderOperation> operations,
                                             final NewsOperationsBuilder syncer) {
        return newsApi.fetchNewsFromCategory(category)
                .map(NewsOperationsFunc.create(syncer))
                .map(CategoryOperationsAppender.of(operations));
    }

    /**
     * True while a network is connected or still connecting; false when no network is active.
     */
    private boolean isNetworkAvailable() {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE));
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null
                && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Mutable record of which parts of one sync run succeeded; every flag starts false. As an
     * inner class, each instance holds a reference to its SyncManager, and the private constructor
     * means only SyncManager can create one.
     */
    class SyncResult {

        private SyncResult() {}

        private boolean notificationsSynced;
        private boolean newsSynced;
        private boolean firmwaresSynced;

        private boolean saveNotificationResult;

        /**
         * Each of these setters stores a flag and returns this same object wrapped in an
         * Observable, so the setter can be the body of a flatMap.
         */
        public Observable<SyncResult> setNotificationsSynced(boolean success) {
            notificationsSynced = success;
            return Observable.just(this);
        }

        public Observable<SyncResult> setNewsSynced(boolean success) {
            newsSynced = success;
            return Observable.just(this);
        }

        public Observable<SyncResult> setFirmwaresSynced(boolean success) {
            firmwaresSynced = success;
            return Observable.just(this);
        }

        /**
         * A plain setter, because the registration path stores its result inside a subscriber
         * rather than in a chain.
         */
        public void setSaveNotificationResult(boolean success) {
            saveNotificationResult = success;
        }

        /**
         * Printed by the debug log in startSync; its labels carry an m prefix that the field names
         * lack.
         */
        @Override
        public String toString() {
            return "SyncResult{" +
                    "mNotifications=" + notificationsSynced +
                    ", mNews=" + newsSynced +
                    ", mFirmwares=" + firmwaresSynced +
                    ", mSaveNotificationResult=" + saveNotificationResult +
                    '}';
        }
    }

    /**
     * Stream of LOADING, COMPLETE and ERROR events from every sync path, delivered on the Android
     * main thread; a subscriber misses any events sent before it subscribed.
     */
    public Observable<SyncStatus> observeSyncStatus() {
        return statusSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Error without a category, used by the firmware and notification paths.
     */
    private void emitError(SyncTarget target) {
        statusSubject.onNext(SyncStatus.of(target, SyncStatus.SyncStatusCode.ERROR));
    }

    /**
     * The category overloads serve the news paths, where LATEST stands for the latest-news feed.
     */
    private void emitError(SyncTarget target, Category.Type category) {
        statusSubject.onNext(SyncStatus.of(target, category, SyncStatus.SyncStatusCode.ERROR));
    }

    /**
     * Completion without a category, for the firmware and notification paths.
     */
    private void emitComplete(SyncTarget target) {
        statusSubject.onNext(SyncStatus.of(target, SyncStatus.SyncStatusCode.COMPLETE));
    }

    private void emitComplete(SyncTarget target, Category.Type category) {
        statusSubject.onNext(SyncStatus.of(target, category, SyncStatus.SyncStatusCode.COMPLETE));
    }

    /**
     * Only the firmware path uses this overload; the notification path never emits LOADING.
     */
    private void emitLoading(SyncTarget target) {
        statusSubject.onNext(SyncStatus.of(target, SyncStatus.SyncStatusCode.LOADING));
    }

    private void emitLoading(SyncTarget target, Category.Type category) {
        statusSubject.onNext(SyncStatus.of(target, category, SyncStatus.SyncStatusCode.LOADING));
    }
}
