/*
 * Declares the fragment-level injection points: list, detail, dialog, preference and search
 * fragments each get their members through one inject overload. An instance comes from an activity
 * component, so the fragments it fills can draw on that activity's objects as well as on
 * application-wide ones.
 */
package com.welvavex.app.free.di;

import com.welvavex.app.free.ui.fragments.SyncPreferencesFragment;
import com.welvavex.app.free.ui.fragments.AddNotificationDialogFragment;
import com.welvavex.app.free.ui.fragments.FirmwareCheckerFragment;
import com.welvavex.app.free.ui.firmware.FirmwareDetailFragment;
import com.welvavex.app.free.ui.firmware.FirmwareListFragment;
import com.welvavex.app.free.ui.fragments.DeviceInfoFragment;
import com.welvavex.app.free.ui.fragments.NotificationsFragment;
import com.welvavex.app.free.ui.fragments.news.NewsDetailFragment;
import com.welvavex.app.free.ui.fragments.news.NewsListFragment;
import com.welvavex.app.free.ui.search.SearchDialogFragment;
import com.welvavex.app.free.ui.search.NewsSearchDialogFragment;

public interface FragmentComponent {
    /**
     * Overloads are chosen at compile time from the declared type of the argument, so a fragment
     * must be passed as its own type to reach its own injector.
     */
    void inject(NewsListFragment newsListFragment);

    void inject(AddNotificationDialogFragment addNotificationDialogFragment);

    void inject(FirmwareListFragment firmwareListFragment);

    void inject(FirmwareDetailFragment firmwareDetailFragment);

    void inject(FirmwareCheckerFragment firmwareCheckerFragment);

    void inject(DeviceInfoFragment deviceInfoFragment);

    void inject(NotificationsFragment notificationsFragment);

    /**
     * NewsSearchDialogFragment and SearchDialogFragment are separate types with separate injectors,
     * though both get only the API service.
     */
    void inject(NewsSearchDialogFragment newsSearchDialogFragment);

    void inject(NewsDetailFragment newsDetailFragment);

    void inject(SyncPreferencesFragment syncPreferencesFragment);

    void inject(SearchDialogFragment searchDialogFragment);
}
