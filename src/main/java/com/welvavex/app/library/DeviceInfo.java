/*
 * Gathers device facts for display: screen size, sound card, RAM, CPU frequency, Bluetooth name,
 * IMEI and system properties, each read by a static helper. Several helpers pick an API by
 * Build.VERSION.SDK_INT and fall back to reflection or to files under /proc and /sys. Helpers that
 * read files or run commands catch I/O errors and return a fallback such as an empty string, null,
 * 0 or -1 instead of throwing. getPropertyMap supplies the ordered keys and labels for one
 * InfoCategory, and formatInfo turns an adapter's items into plain text. The class keeps no state
 * besides its log tag, so the helpers can be called in any order.
 */
package com.welvavex.app.library;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.welvavex.app.library.adapters.DeviceInfoAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings({"UnusedDeclaration", "ConstantConditions"})
public class DeviceInfo {

    // Canonical class name, passed as the tag to the Logger calls in this class.
    private static final String TAG = DeviceInfo.class.getCanonicalName();

    // Measures the default display once, when constructed: width and height in pixels and the
    // diagonal in inches. Create a new instance after a rotation or display change to get current
    // values.
    public static class ScreenMetrics {
        public double width;
        public double height;
        public double diagonal;

        public ScreenMetrics(Context context) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();

            // getMetrics supplies the starting size and the xdpi and ydpi used for the diagonal.
            // The later branches replace only width and height, never the densities.
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            width = metrics.widthPixels;
            height = metrics.heightPixels;

            // On API 14 to 16 the raw size is read through reflection and any exception is
            // swallowed. If getRawWidth succeeds and getRawHeight fails, width is the raw value
            // and height stays the DisplayMetrics value.
            if ((Build.VERSION.SDK_INT >= 14) && Build.VERSION.SDK_INT < 17) {
                try {
                    width = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                    height = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
                } catch (Exception ignored) {
                }
            }
            // From API 17, getRealSize fills a Point with the full display size. It is also
            // invoked reflectively, and a failure leaves the earlier values in place.
            if (Build.VERSION.SDK_INT >= 17) {
                try {
                    Point realSize = new Point();
                    Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
                    width = realSize.x;
                    height = realSize.y;
                } catch (Exception ignored) {
                }
            }

            // Dividing pixels by pixels-per-inch gives inches on each axis, and Pythagoras gives
            // the diagonal. For example, 1080 x 1920 at 440 dpi on both axes gives about 2.45 and
            // 4.36 inches, so a diagonal of about 5.0.
            diagonal = Math.sqrt(Math.pow(width / metrics.xdpi, 2) + Math.pow(height / metrics.ydpi, 2));
        }
    }

    /**
     * Returns the second and fourth line of /proc/asound/cards, or its last line
     * if it has fewer than four lines.
     */
    public static String getSoundCard() {
        // Starts empty, so a missing or unreadable file yields an empty result.
        String soundCardText = "";
        RandomAccessFile reader = null;
        try {
            ArrayList<String> cardLines = new ArrayList<>();
            reader = new RandomAccessFile("/proc/asound/cards", "r");
            String line;
            while ((line = reader.readLine()) != null) {
                cardLines.add(line.trim());
                // Holds the latest untrimmed line, which becomes the result when the file has
                // fewer than four lines. The final trim removes its surrounding whitespace.
                soundCardText = line;
            }
            if (cardLines.size() >= 4) {
                // Indices 1 and 3 are the second and fourth lines, which were already trimmed when
                // stored.
                soundCardText = cardLines.get(1) + "\n" + cardLines.get(3);
            }
            reader.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return soundCardText.trim();
    }

    // Writes one "label: value" line per adapter item, in the order getItems returns them, each
    // ending with CRLF. An adapter with no items yields an empty string.
    public static String formatInfo(final DeviceInfoAdapter adapter) {
        StringBuilder result = new StringBuilder();
        for (DeviceInfoAdapter.InfoItem item : adapter.getItems()) {
            result.append(item.label).append(": ").append(item.value).append("\r\n");
        }
        return result.toString();
    }

    // Builds a fresh map from lookup key to display label for the given category. LinkedHashMap
    // keeps insertion order, so iteration yields rows in the order they are put here. Each case
    // ends in break, so categories never mix, and passing null throws NullPointerException at the
    // switch.
    public static LinkedHashMap<String, String> getPropertyMap(InfoCategory infoCategory) {
        LinkedHashMap<String, String> propertyMap = new LinkedHashMap<>();
        switch (infoCategory) {
        case HARDWARE:
            propertyMap.put("ro.product.manufacturer", "Manufacturer");
            propertyMap.put("storage.mmc.size", "Internal storage");
            propertyMap.put("ro.product.board", "Board");
            propertyMap.put("ro.chipname", "Chip name");
            propertyMap.put("ro.board.platform", "Platform");
            propertyMap.put("ril.modem.board", "Modem");
            propertyMap.put("ram", "Total RAM");
            propertyMap.put("cpu.frequency", "Max CPU frequency");
            propertyMap.put("ro.product.cpu.abi ", "CPU ABI");
            propertyMap.put("sound", "Sound chip");
            propertyMap.put("gpu", "GPU");
            propertyMap.put("screen", "Screen");
            propertyMap.put("dpi", "DPI (Dots Per Inch)");
            propertyMap.put("ppi", "PPI (Pixels Per Inch)");
            propertyMap.put("rear_camera", "Rear camera");
            propertyMap.put("front_camera", "Front camera");
            break;
        case ANDROID:
            propertyMap.put("ro.build.changelist", "Changelist");
            propertyMap.put("ro.build.display.id", "Buildnumber");
            propertyMap.put("ro.build.date", "Build date");
            propertyMap.put("ro.build.fingerprint", "Build fingerprint");
            propertyMap.put("ro.build.description", "Build description");
            propertyMap.put("ro.build.version.release", "Android version");
            propertyMap.put("kernel", "Kernel version");
            propertyMap.put("security_patch", "Security Patch Level");
            break;
        case PERSONAL:
            propertyMap.put("ro.serialno", "Android serial number");
            propertyMap.put("ril.serialnumber", "Samsung serial number");
            propertyMap.put("imei", "IMEI number");
            propertyMap.put("bluetooth", "Bluetooth name");
            break;
        case GENERAL:
            propertyMap.put("ro.product.model", "Model");
            propertyMap.put("ro.product.device", "Device type");
            propertyMap.put("ro.product.name", "Product name");
            propertyMap.put("ril.rfcal_date", "Manufacturing date");
            propertyMap.put("gsm.operator.alpha", "Mobile operator");
            propertyMap.put("ro.boot.warranty_bit", "KNOX warranty bit");
            break;
        case FIRMWARE:
            propertyMap.put("ril.product_code", "Product Code");
            propertyMap.put("ro.build.PDA", "PDA");
            propertyMap.put("ril.official_cscver", "CSC");
            propertyMap.put("gsm.version.baseband", "Baseband");
            propertyMap.put("ro.bootloader", "Bootloader");
            break;
        case SENSORS:
            propertyMap.put("sensors", "Sensors");
            break;
        }
        return propertyMap;
    }

    /**
     * Get device bluetooth name
     */
    @SuppressLint("HardwareIds")
    public static String getBluetoothName() {
        // Stays null when the device has no Bluetooth adapter, so callers must handle a null name.
        String bluetoothName = null;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            Logger.log(TAG, "Device does not support bluetooth");
        } else {
            bluetoothName = adapter.getName();
            // Falls back to the adapter's hardware address when no name is reported.
            if (bluetoothName == null) {
                bluetoothName = adapter.getAddress();
            }
        }
        return bluetoothName;
    }

    /**
     * @param simSlot slot index passed to the telephony service
     * @return the phone's IMEI for the specified slot
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context, int simSlot) {
        String imei;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getPhoneCount and the slot overload of getDeviceId exist from API 23, so they are used
        // only there. On a two-slot phone, a simSlot of 1 passes this check and reads
        // getDeviceId(1).
        if ((Build.VERSION.SDK_INT >= 23) && (telephonyManager.getPhoneCount() >= simSlot)) { // multi-SIM, SDK >= 23
            imei = telephonyManager.getDeviceId(simSlot);
        } else { // otherwise use reflection
            try {
                // This is the runtime class of the manager, and a static getDefault(int) is looked
                // up on it. If that method is absent, throws, or returns null, the catch below
                // falls back to the single-slot getDeviceId.
                Class<?> telephonyClass = Class.forName(telephonyManager.getClass().getName());
                Method method = telephonyClass.getMethod("getDefault", int.class);
                TelephonyManager telephonyManager2 = (TelephonyManager) method.invoke(null, simSlot);
                imei = telephonyManager2.getDeviceId();

            } catch (Exception ex) {
                Logger.log(TAG, "Failed to fetch IMEI with reflection", ex);
                imei = telephonyManager.getDeviceId(); // fall back to default method
            }

        }

        return imei;
    }

    /**
     * Runs getprop and returns the last line of its output.
     */
    public static String getSystemProperty(String propName) {
        String line = "";
        try {
            // exec(String) splits the command on whitespace, so the name is passed to getprop as
            // its argument. Any space inside the name would produce extra arguments.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String next;
            // Reads stdout to the end and keeps only the last line, so empty output leaves the
            // result as the empty string.
            while ((next = input.readLine()) != null) {
                line = next;
            }
            p.destroy();
            return line;
        } catch (IOException | SecurityException ex) {
            // On failure the error goes straight to Android's log rather than through Logger, and
            // the empty string is returned.
            Log.e("GetProp", "Failed to get property", ex);
        }
        return line;
    }

    // Chooses the source by SDK level: ActivityManager from Jelly Bean (API 16), otherwise the
    // /proc/meminfo reader. The result carries whatever scaling the chosen reader applies.
    public static long getTotalRam(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return readActivityManagerRam(context); // API 16+
        } else {
            return readProcMeminfoTotal(); // before API 16
        }
    }

    // Categories accepted by getPropertyMap, which has a case for every constant. A constant added
    // without a case would get an empty map.
    public static enum InfoCategory {
        GENERAL,
        ANDROID,
        HARDWARE,
        PERSONAL,
        SENSORS,
        FIRMWARE
    }

    /**
     * Read total memory using ActivityManager. Requires API 16 or higher.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static long readActivityManagerRam(Context context) {
        ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        // Returns totalMem exactly as getMemoryInfo filled it, with no scaling.
        return memInfo.totalMem;
    }

    /**
     * Read total memory from the last number on the first line of /proc/meminfo,
     * divided by 1024.
     */
    private static long readProcMeminfoTotal() {
        // Used when the read fails or the line has no digits, which makes the method return 0.
        String value = "0";
        try {
            RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");
            String load = reader.readLine();
            Pattern p = Pattern.compile("(\\d+)");
            Matcher m = p.matcher(load);
            // Each match overwrites value, so the last run of digits wins. For a first line of
            // "MemTotal: 2048000 kB" the value is 2048000 and the method returns 2000.
            while (m.find()) {
                value = m.group(1);
            }
            reader.close();
        } catch (IOException io) {
            io.printStackTrace();
        }
        return Long.parseLong(value) / 1024;
    }

    // Returns the highest first-column value in cpufreq's all_time_in_state divided by 1000.
    // Returns -1 when the file cannot be read or no line starts with a number.
    public static int getMaxCpuFreq() {
        int maxFreq = -1;
        try {
            RandomAccessFile reader = new RandomAccessFile("/sys/devices/system/cpu/cpufreq/all_time_in_state", "r");
            String line;
            while ((line = reader.readLine()) != null) {
                // The first whitespace-separated field is taken as the frequency. A line with
                // leading whitespace yields an empty first field, which fails to parse, so that
                // line is skipped like any other non-numeric line.
                String[] timeInState = line.split("\\s+");
                try {
                    // Integer division drops the remainder, so a first field of 1958400 gives
                    // 1958.
                    int freq = Integer.parseInt(timeInState[0]) / 1000;
                    if (freq > maxFreq) maxFreq = freq;
                } catch (Exception ex) {
                    Logger.log(TAG, "Failed to parse frequency. Try next one.");
                }
            }
            reader.close();
        } catch (IOException io) {
            io.printStackTrace();
        }
        return maxFreq;
    }

    // Returns the first line of a text file, or null when the file does not exist, is empty, or
    // cannot be read. Every exception is swallowed.
    public static String readFirstLine(String filepath) {
        File file = new File(filepath);
        if (file == null || !file.exists()) {
            return null;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            if (reader != null) {
                String line = reader.readLine();
                reader.close();
                return line;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    // Scans a text file for the first trimmed line that begins with the key followed directly by a
    // colon, and returns the trimmed text after the colon.
    public static String readKeyValue(String filepath, String keyname) {
        File file = new File(filepath);
        if (file == null || !file.exists()) {
            return null;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            if (reader != null) {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    // Position 0 means the line starts with the key plus a colon, so a space or
                    // tab before the colon does not match. With key MemTotal, the line "MemTotal:
                    // 2048000 kB" yields "2048000 kB".
                    if (line.indexOf(keyname + ":") == 0) {
                        String value = line.substring(keyname.length() + 1);
                        value = value.trim();
                        reader.close();
                        return value;
                    }
                }
                reader.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null means the file had no matching line or reading it failed.
        return null;
    }

    @SuppressWarnings("deprecation")
    public static String formatBytes(long bytes) {
        DecimalFormat dec = new DecimalFormat("#.##");
        double bytesD = bytes;
        double kb = bytesD / 1024;
        double mb = (bytesD / 1024 / 1024);
        double gb = (bytesD / 1024 / 1024 / 1024);
        double tb = (bytesD / 1024 / 1024 / 1024 / 1024);
        if (tb > 1) {
            return dec.format(tb).concat(" TB");
        } else if (gb > 1) {
            return dec.format(gb).concat(" GB");
        } else if (mb > 1) {
            return dec.format(mb).concat(" MB");
        } else if (kb > 1) {
            return dec.format(kb).concat(" KB");
        } else {
            return dec.format(bytesD).concat(" B");
        }
    }
}
