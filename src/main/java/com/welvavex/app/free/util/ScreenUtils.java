/*
 * Reports the screen class from boolean resources and the current orientation.
 */
package com.welvavex.app.free.util;

import android.content.res.Configuration;

import com.welvavex.app.free.App;
import com.welvavex.app.free.R;

public class ScreenUtils {

    private static final boolean isTablet;
    private static final boolean isSmallTablet;
    private static final boolean isPhone;

    static {
        isTablet = App.getBooleanResource(R.bool.screen_type_tablet);
        isSmallTablet = App.getBooleanResource(R.bool.screen_type_small_tablet);
        isPhone = App.getBooleanResource(R.bool.screen_type_phone);
    }

    public static boolean isLargeScreen() {
        return isTablet || isSmallTablet;
    }

    public static boolean isLandscape() {
        int orientation = App.getAppContext().getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

}
