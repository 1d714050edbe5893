package com.welvavex.app.free.testing;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.content.SyncStatusObserver;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * Robolectric's content resolver has no sync manager behind it. Here addStatusChangeListener
 * takes a listener and gives a handle (Robolectric's throws a NullPointerException; no status is
 * sent), and requestSync does what the system's sync manager does for a manual request: unless
 * the account is set unsyncable for the authority, it binds the sync adapter service that the
 * manifest declares for the authority and starts a sync there. A change is also told to the
 * observers of the URIs under the one changed, as Android does.
 */
@Implements(ContentResolver.class)
public class ContentResolverBridge extends ShadowContentResolver {

    @Implementation
    protected static Object addStatusChangeListener(int mask, SyncStatusObserver callback) {
        return callback;
    }

    @Implementation
    protected static void removeStatusChangeListener(Object handle) {
    }

    /**
     * Robolectric tells only the observers of the URI itself or of an ancestor that asked for
     * descendants; Android also tells those registered on a URI under it.
     */
    @Implementation
    @Override
    protected void notifyChange(Uri uri, ContentObserver observer, int flags) {
        super.notifyChange(uri, observer, flags);
        for (Object entry : ReflectionHelpers.<List<?>>getStaticField(ShadowContentResolver.class, "contentObservers")) {
            Uri under = ReflectionHelpers.getField(entry, "uri");
            ContentObserver other = ReflectionHelpers.getField(entry, "observer");
            if (other != observer && uri.getAuthority().equals(under.getAuthority())
                    && String.valueOf(under.getPath()).startsWith(uri.getPath() + "/")) {
                other.dispatchChange(false, uri);
            }
        }
    }

    @Implementation
    protected static void requestSync(Account account, String authority, Bundle extras) {
        ShadowContentResolver.requestSync(account, authority, extras);
        if (account == null || ContentResolver.getIsSyncable(account, authority) == 0) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Context app = RuntimeEnvironment.getApplication();
                Intent intent = new Intent("android.content.SyncAdapter").setPackage(app.getPackageName());
                for (ResolveInfo info : app.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA)) {
                    XmlResourceParser xml = info.serviceInfo.loadXmlMetaData(app.getPackageManager(), "android.content.SyncAdapter");
                    while (xml.next() != XmlResourceParser.START_TAG) { }
                    if (authority.equals(xml.getAttributeValue("http://schemas.android.com/apk/res/android", "contentAuthority"))) {
                        Class<? extends Service> serviceClass = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
                        newProcess(serviceClass);
                        Service service = Robolectric.setupService(serviceClass);
                        // The adapter takes a sync only from the system.
                        int uid = Binder.getCallingUid();
                        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
                        ISyncAdapter.Stub.asInterface(service.onBind(intent)).startSync(new ISyncContext.Stub() {
                            @Override
                            public void sendHeartbeat() {
                            }

                            @Override
                            public void onFinished(SyncResult result) {
                            }
                        }, authority, account, extras);
                        ShadowBinder.setCallingUid(uid);
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("sync of " + authority, e);
            }
        });
    }

    /**
     * A service may keep its adapter in a static field for the process; each test is a new
     * process, so an adapter made for an earlier test's application is dropped.
     */
    private static void newProcess(Class<?> serviceClass) throws IllegalAccessException {
        for (Field field : serviceClass.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && AbstractThreadedSyncAdapter.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                AbstractThreadedSyncAdapter adapter = (AbstractThreadedSyncAdapter) field.get(null);
                if (adapter != null && adapter.getContext() != RuntimeEnvironment.getApplication()) {
                    field.set(null, null);
                }
            }
        }
    }
}
