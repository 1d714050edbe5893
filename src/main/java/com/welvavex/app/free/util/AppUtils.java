/*
 * Static helpers for HTML text, getprop lookups, dp conversion, date and time formatting, and a
 * fixed guest hash that isGuestHash compares app hashes against. The three formatters are shared
 * static instances, built once with the default locale when the class loads.
 */
package com.welvavex.app.free.util;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class AppUtils {

    private static final SimpleDateFormat rfc822Format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.getDefault());

    private static final SimpleDateFormat longDateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());

    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    public static Spanned fromHtml(String source) {
        // From API 24 the legacy mode flag keeps the same parsing that the single-argument call
        // gives on older versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            //noinspection deprecation
            return Html.fromHtml(source);
        }
    }

    public static HashMap<String, String> getSystemProperties(ArrayList<String> arrayList) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // Each property runs its own getprop process. If it prints several lines, each is logged
        // and the last one stays in the map.
        for (String property : arrayList) {
            try {
                Process process = Runtime.getRuntime().exec("getprop " + property);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    Log.i("NewsApp", property + " : " + line);
                    hashMap.put(property, line);
                }
                process.destroy();
            } catch (IOException e) {
                // An IOException for any property stops the whole loop, so no partial map is
                // returned.
                throw new RuntimeException(e);
            }
        }
        return hashMap;
    }

    public static int dpToPx(Context context, float dpValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The cast truncates, so 10 dp at density 2.625 gives 26.25 and returns 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isNumeric(String id) {
        String match = "^[0-9]+$";
        // The id is trimmed first, so " 42 " is numeric, while the empty string and "-1" are not.
        // A null id throws.
        return id.trim().matches(match);
    }

    public static String formatLongDate(long date) {
        String value = "";
        long longDate = date;

        try {
            // Values from 1,000,000,000 to 1,999,999,999 are taken as seconds and scaled to
            // milliseconds, so 1500000000 becomes 1500000000000. Other values are used as
            // milliseconds.
            if (date / 1000000000 == 1) {
                longDate = date * 1000;
            }
            value = longDateFormat.format(longDate);
        } catch (IllegalArgumentException e) {
            return value;
        }

        return value;
    }

    public static String formatTime(long time) {
        String value = "";
        long longDate = time;

        try {
            // This is the same seconds check as in formatLongDate. The output is a 24-hour clock
            // in the default time zone.
            if (time / 1000000000 == 1) {
                longDate = time * 1000;
            }
            value = timeFormat.format(longDate);
        } catch (IllegalArgumentException e) {
            return value;
        }

        return value;
    }

    /* Guest users */
    public static String getGuestHash() {
        String stringHash = "";

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            byte[] byteArray = messageDigest.digest("NewsApp Guest".getBytes());
            // Signum 1 keeps the value positive. toString(16) drops leading zeros, which the loop
            // below puts back to reach 32 lowercase hex digits.
            BigInteger bigInt = new BigInteger(1, byteArray);
            stringHash = bigInt.toString(16);

            while (stringHash.length() < 32) {
                stringHash = "0" + stringHash;
            }
        } catch (NoSuchAlgorithmException ex) {
            // If MD5 is unavailable, the result is the empty string.
            ex.printStackTrace();
        }

        return stringHash;
    }

    public static boolean isGuestHash(String appHash) {
        String guestHash = getGuestHash();
        boolean isGuestHash = false;

        // The match is exact and case-sensitive against lowercase hex, and a null appHash returns
        // false.
        if (guestHash.equals(appHash)) {
            isGuestHash = true;
        }

        return isGuestHash;
    }

    public static String[] getKnownHashes() {
        // A new array of seven uppercase hex strings is returned on each call, so a caller may
        // change it without affecting later calls.
        String[] knownHashes = {"4249F805FCE507BC3B4F829F8C88E0CE", "BC046EFF60B3FCC587A24186E839BF69", "740D4C0EAC08217142147D8894BA2966", "B3D0454AEBB4BA2A517464990EDEE24F",
                "FE4B7E33623A9CB80B1F470CCEC33D34", "8AEEF5D1BD4585A4FE9C03FB73A3D220", "B3EEABB8EE11C2BE770B684D95219ECB"};

        return knownHashes;
    }
}
