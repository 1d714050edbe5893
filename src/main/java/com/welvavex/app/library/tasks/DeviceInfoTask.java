/*
 * Gathers device details on a background thread and appends them as label/value rows to a
 * DeviceInfoAdapter. execute() receives a LinkedHashMap from key to display label. doInBackground
 * keeps the first map and walks its entries in iteration order, picking a collector for each key
 * in a switch. onPostExecute passes every resulting entry to the adapter on the UI thread. A key
 * can produce no entry, one entry or several, and any key the switch does not list is read as a
 * system property.
 */
package com.welvavex.app.library.tasks;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.welvavex.app.library.DeviceInfo;
import com.welvavex.app.library.GpuInfo;
import com.welvavex.app.library.Logger;
import com.welvavex.app.library.adapters.DeviceInfoAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A task that collects device information. Extend to include device-specific information.
 */
public class DeviceInfoTask extends AsyncTask<LinkedHashMap<String, String>, Void, ArrayList<DeviceInfoTask.InfoEntry>> {
    /**
     * One row of output: key is the requested id, label the shown label and value the collected
     * text.
     */
    public static class InfoEntry {
        String key;
        String label;
        String value;

        public InfoEntry(String key, String label, String value) {
            this.key = key;
            this.label = label;
            this.value = value;
        }
    }
    private DeviceInfoAdapter adapter;
    /**
     * Set only by the varargs collectInfo, which holds the map passed to execute().
     */
    private LinkedHashMap<String, String> props;
    private Context context;

    @Override
    protected ArrayList<InfoEntry> doInBackground(LinkedHashMap<String, String>[] linkedHashMaps) {
        // Runs off the main thread, so the collectors below must not touch views.
        return collectInfo(linkedHashMaps);
    }

    @Override
    protected void onPostExecute(ArrayList<InfoEntry> entries) {
        // AsyncTask calls this on the main thread, which is where the adapter's insert
        // notifications have to happen.
        publishResults(entries);
    }

    public DeviceInfoTask(Context context, DeviceInfoAdapter adapter) {
        this.adapter = adapter;
        this.context = context;
    }

    @SafeVarargs
    /**
     * Passes the device info name keys to be called from collectInfo(Map<String, String>)
     */
    protected final ArrayList<InfoEntry> collectInfo(LinkedHashMap<String, String>... infoNames) {
        // Only the first map is used, and any further maps passed to execute() are ignored.
        this.props = infoNames[0];
        return collectInfo(props);
    }

    /**
     * Displays the results received.
     */
    protected void publishResults(ArrayList<InfoEntry> entries) {
        // Rows are appended in result order, which follows the request map's order except where
        // one key yields several rows.
        for (InfoEntry entry : entries) {
            // Adapter rows show the label, then the collected value.
            adapter.addItem(entry.label, entry.value);
        }
    }

    /**
     * Collects the given information.
     */
    public ArrayList<InfoEntry> collectInfo(Map<String, String> props) {
        ArrayList<InfoEntry> results = new ArrayList<>();
        // The metrics are read once before the loop and shared by the screen and ppi cases.
        DeviceInfo.ScreenMetrics metrics = new DeviceInfo.ScreenMetrics(context);

        for (Map.Entry<String, String> entry : props.entrySet()) {
            final String key = entry.getKey();
            final String label = entry.getValue();

            // The switch is on a String, so a null key in the map throws a NullPointerException.
            switch (key) {
                case "bluetooth":
                    final String bluetooth = DeviceInfo.getBluetoothName();
                    if (bluetooth != null) {
                        results.add(new InfoEntry(key, label, bluetooth));
                    }
                    break;
                case "imei":
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                        // continue skips to the next map entry, so without READ_PHONE_STATE the
                        // key produces no row at all.
                        continue;
                    }

                    final String imei0 = DeviceInfo.getImei(context, 0);
                    final String imei1 = DeviceInfo.getImei(context, 1);
                    if (imei0 != null) {
                        results.add(new InfoEntry(
                            key,
                            label,
                            DeviceInfo.getImei(context, 0)));

                        // A second row is added only when slot 1 returns a value different from
                        // slot 0, so two slots that report the same IMEI give a single row.
                        if (imei1 != null && !imei0.equals(imei1)) {
                            results.add(new InfoEntry(
                                key,
                                label,
                                DeviceInfo.getImei(context, 1)));
                        }
                    }
                    break;
                case "screen":
                    // With diagonal 5.0 and metrics 1080 by 1920 this gives 5.0" (1080x1920), with
                    // the decimal separator of the default locale.
                    results.add(new InfoEntry(
                        key,
                        label,
                        String.format(Locale.getDefault(),
                            "%.1f\" (%dx%d)",
                            metrics.diagonal,
                            (int) metrics.width,
                            (int) metrics.height)));
                    break;
                case "ppi":
                    // The height in inches comes from diagonal² = h²(1 + (w/h)²). For 1080x1920 at
                    // 5.0 inches: the ratio is 0.5625, the divisor 1.3164, h² is 25/1.3164 =
                    // 18.99, h is 4.358, and 1920/4.358 truncates to 440 ppi.
                    double ratio = metrics.width / metrics.height;
                    double ratioSquared = Math.pow(ratio, 2.0);
                    double divisor = 1.0 + ratioSquared;

                    double diagonalSquared = Math.pow(metrics.diagonal, 2.0);
                    double heightSquared = diagonalSquared / divisor;

                    double heightInches = Math.sqrt(heightSquared);
                    int ppi = (int)(metrics.height / heightInches);
                    results.add(new InfoEntry(
                        key,
                        label,
                        ppi + " ppi"));
                    break;
                case "dpi":
                    results.add(new InfoEntry(
                        key,
                        label,
                        context.getResources().getDisplayMetrics().densityDpi + " dpi"));
                    break;
                case "ram":
                    results.add(new InfoEntry(
                        key,
                        label,
                        DeviceInfo.formatBytes(DeviceInfo.getTotalRam(context))));
                    break;
                case "kernel":
                    results.add(new InfoEntry(
                        key,
                        label,
                        System.getProperty("os.version")));
                    break;
                case "storage.mmc.size":
                    try {
                        // Long.parseLong throws NumberFormatException for null or non-numeric
                        // text, which is caught below, so that key gives no row.
                        long mmc_size = Long.parseLong(DeviceInfo.getSystemProperty(key));
                        results.add(new InfoEntry(key, label, DeviceInfo.formatBytes(mmc_size)));
                    } catch (NumberFormatException e) {
                        Logger.log("CollectDeviceInfoTask", "Failed to get prop " + key);
                    }
                    break;
                case "ro.boot.warranty_bit":
                    final String bit = DeviceInfo.getSystemProperty(key);
                    results.add(new InfoEntry(
                        key,
                        label,
                        Build.BRAND.contains("amsung") ? "0x" + bit : ""));
                    break;
                case "cpu.frequency":
                    int cpuMax = DeviceInfo.getMaxCpuFreq();
                    results.add(new InfoEntry(
                        key,
                        label,
                        cpuMax + " MHz"));
                    break;
                case "security_patch":
                    // On API 23 and up this key yields two rows: the Build constant and then the
                    // raw property.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        results.add(new InfoEntry(key, label, Build.VERSION.SECURITY_PATCH));
                    }
                    /* The prop is listed as well */
                    results.add(new InfoEntry(
                        key,
                        label,
                        DeviceInfo.getSystemProperty(key)
                    ));
                    break;
                case "gpu":
                    final String gpuVend = GpuInfo.getGlVendor();
                    final String gpuRend = GpuInfo.getGlRenderer();
                    results.add(new InfoEntry(
                        key,
                        label,
                        gpuVend + " " + gpuRend));
                    break;
                case "sensors":
                    SensorManager mgr = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                    List<Sensor> sensors = mgr.getSensorList(Sensor.TYPE_ALL);
                    ArrayList<String> vendors = new ArrayList<>();
                    // Adds one row per sensor, with the sensor's vendor as its label in place of
                    // the configured label.
                    for (Sensor s : sensors) {
                        results.add(new InfoEntry(
                            key,
                            s.getVendor(),
                            s.getName()
                        ));
                    }
                    break;
                case "sound":
                    results.add(new InfoEntry(
                        key,
                        label,
                        DeviceInfo.getSoundCard()
                    ));
                    break;
                case "rear_camera":
                    String rear = DeviceInfo.readFirstLine("/sys/class/camera/rear/rear_camtype");
                    // A null or empty sysfs read falls back to the CAM entry of /proc/mtkdev, and
                    // the front camera uses CAM2.
                    if (rear == null || rear.length() == 0) {
                        rear = DeviceInfo.readKeyValue("/proc/mtkdev", "CAM");
                    }
                    // A row is added only when one of the two sources returned a value.
                    if (rear != null) {
                        results.add(new InfoEntry(key, label, rear));
                    }
                    break;
                case "front_camera":
                    String front = DeviceInfo.readFirstLine("/sys/class/camera/front/front_camtype");
                    if (front == null || front.length() == 0) {
                        front = DeviceInfo.readKeyValue("/proc/mtkdev", "CAM2");
                    }
                    if (front != null) {
                        results.add(new InfoEntry(key, label, front));
                    }
                    break;
                /* Default behaviour is to search prop and display even if it's null */
                default:
                    // The property value is added even when it is null, so unknown keys always
                    // produce exactly one row.
                    results.add(new InfoEntry(
                        key,
                        label,
                        DeviceInfo.getSystemProperty(key)
                    ));
                    break;
            }
        }
        return results;
    }

}
