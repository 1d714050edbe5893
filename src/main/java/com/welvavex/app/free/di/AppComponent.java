/*
 * Declares the injection points for the whole application: the app object, the authenticator
 * screens and service, the push and registration services, the sync adapters and the
 * authentication model. Each inject overload fills the members of one target type.
 * newActivityComponent opens a child component from an ActivityModule, and that child in turn
 * yields fragment components.
 */
package com.welvavex.app.free.di;

import com.welvavex.app.free.App;
import com.welvavex.app.free.authenticator.AuthenticatorActivity;
import com.welvavex.app.free.authenticator.AuthenticatorFragment;
import com.welvavex.app.free.authenticator.AuthenticatorService;
import com.welvavex.app.free.gcm.PushDismissedReceiver;
import com.welvavex.app.free.gcm.SamGcmListenerService;
import com.welvavex.app.free.gcm.SamInstanceIDListenerService;
import com.welvavex.app.free.gcm.SamRegistrationIntentService;
import com.welvavex.app.free.models.AuthenticationInfo;
import com.welvavex.app.free.modules.ActivityModule;
import com.welvavex.app.free.sync.firmware.FirmwareSyncAdapter;
import com.welvavex.app.free.sync.news.NewsSyncAdapter;
import com.welvavex.app.free.sync.notifications.NotificationSyncAdapter;

public interface AppComponent {
    void inject(App target);
    void inject(AuthenticatorActivity target);
    void inject(AuthenticatorFragment target);
    void inject(NewsSyncAdapter target);
    void inject(SamRegistrationIntentService target);
    /**
     * AuthenticationInfo is a model rather than an Android component, but it is filled the same
     * way as the others.
     */
    void inject(AuthenticationInfo target);
    void inject(SamInstanceIDListenerService target);
    void inject(SamGcmListenerService target);
    void inject(PushDismissedReceiver target);
    void inject(FirmwareSyncAdapter target);
    void inject(NotificationSyncAdapter target);
    void inject(AuthenticatorService target);

    ActivityComponent newActivityComponent(ActivityModule activityModule);
}
