/*
 * Stand-in for Fabric (a crash-reporting service that no registry serves for this build): the kits
 * it is handed are only logged, as their reports go to the device log.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public final class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        Log.i("Fabric", "with " + Arrays.toString(kits));
        return new Fabric();
    }
}
