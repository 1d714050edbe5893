/*
 * Declares the injection points for each activity: four activity types get their members from it,
 * and newFragmentComponent creates a child component from a FragmentModule.
 */
package com.welvavex.app.free.di;

import com.welvavex.app.free.SplashActivity;
import com.welvavex.app.free.modules.FragmentModule;
import com.welvavex.app.free.ui.activities.DeviceInfoActivity;
import com.welvavex.app.free.ui.activities.MainActivity;
import com.welvavex.app.free.ui.activities.SamFitActivity;

public interface ActivityComponent {
    void inject(SplashActivity splashActivity);

    void inject(MainActivity mainActivity);

    void inject(SamFitActivity samFitActivity);

    void inject(DeviceInfoActivity deviceInfoActivity);

    FragmentComponent newFragmentComponent(FragmentModule fragmentModule);
}
