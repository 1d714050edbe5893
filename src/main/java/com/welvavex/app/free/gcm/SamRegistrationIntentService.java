/*
 * Sends the current Firebase token and this device's model and firmware properties to the server
 * for a logged-in user, on the IntentService worker thread. The outcome is stored in the
 * "sent_token_to_server" preference. A local GCM_REGISTRATION_COMPLETE broadcast is sent whether
 * the send succeeded or not, so listeners must read the preference to learn the result.
 */
package com.welvavex.app.free.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.welvavex.app.free.App;
import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.models.DeviceInfo;
import com.welvavex.app.free.models.SamUser;
import com.welvavex.app.free.util.AppUtils;
import com.welvavex.app.free.util.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class SamRegistrationIntentService extends IntentService {
    protected SamApiInterface apiInterface;
    protected SamUser user;

    public SamRegistrationIntentService() {
        super("RegIntentService");
        App.getApp(this).getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.d("RegIntentService", "Refreshed token: " + token);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Any exception from registerToken, including the HttpException for a rejected response,
        // is caught here and recorded as false.
        try {
            registerToken(token);
            sp.edit().putBoolean("sent_token_to_server", true).apply();
        } catch (Exception e) {
            Log.d("RegIntentService", "Failed to complete token refresh", e);
            sp.edit().putBoolean("sent_token_to_server", false).apply();
        }
        Intent registrationComplete = new Intent("com.welvavex.app.GCM_REGISTRATION_COMPLETE");
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    private void registerToken(String token) throws IOException, HttpException {
        // A user who is not logged in sends nothing, and onHandleIntent still records the token as
        // sent.
        if (user.isLoggedIn()) {
            DeviceInfo deviceInfo = user.getDeviceInfo();
            // An existing DeviceInfo keeps its other fields and only gets the new token. Otherwise
            // a fresh one starts from the token.
            if (deviceInfo == null)
                deviceInfo = new DeviceInfo(token);
            else
                deviceInfo.setDeviceId(token);
            ArrayList<String> list = new ArrayList<String>();
            list.add("ril.product_code");
            list.add("ro.csc.sales_code");
            list.add("ro.build.PDA");
            list.add("ril.official_cscver");
            list.add("gsm.version.baseband");
            list.add("ril.serialnumber");
            // These six system property keys are read in one call and looked up by name below.
            HashMap<String, String> map = AppUtils.getSystemProperties(list);
            deviceInfo.setModel(Build.MODEL);
            // When ril.product_code reads "Not Active", ro.csc.sales_code is used as the product
            // code instead.
            deviceInfo.setProductCode(map.get("ril.product_code").equals("Not Active")
                    ? map.get("ro.csc.sales_code") : map.get("ril.product_code"));
            deviceInfo.setPda(map.get("ro.build.PDA"));
            deviceInfo.setCsc(map.get("ril.official_cscver"));
            deviceInfo.setPhone(map.get("gsm.version.baseband"));
            deviceInfo.setSerialNumber(map.get("ril.serialnumber"));

            Logger.logDebug("RegIntentService", deviceInfo.toString());
            user.setDeviceInfo(deviceInfo);
            // execute() blocks until the server answers, which works here because onHandleIntent
            // runs off the main thread. Network failures propagate as IOException.
            Response response = apiInterface.registerDevice(user).execute();
            if (response.isSuccessful() && response.body() != null)
                Logger.logInfo("RegIntentService",
                        "Successfully registered device: " + response.raw());
            else {
                // The error body is read before throwing, so it is consumed here; a success
                // without a body has none, and its raw response is logged.
                Logger.logInfo("RegIntentService", "Failed to register device: "
                        + (response.isSuccessful() ? response.raw() : response.errorBody().string()));
                throw new HttpException(response);
            }
        }
    }
}
