/*
 * Shows one firmware record looked up by id and lets the user open its download link, add a
 * notification for its model and country, or share it. onCreate turns the "arg_item_id" argument
 * into a FirmwareProvider URI. onStart queries that URI and, when no local row comes back, falls
 * back to SyncManager's online lookup with the same id; the result goes to bindFirmware.
 * bindFirmware stores the firmware in a field that the button handlers, the share intent and
 * onStop all read, so none of them act on a firmware until a load has succeeded.
 */
package com.welvavex.app.free.ui.firmware;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;
import com.squareup.sqlbrite.SqlBrite;
import com.welvavex.app.free.R;
import com.welvavex.app.free.databinding.FragmentFirmwareDetailBinding;
import com.welvavex.app.free.di.FragmentComponent;
import com.welvavex.app.free.models.Country;
import com.welvavex.app.free.models.DeviceModel;
import com.welvavex.app.free.models.Firmware;
import com.welvavex.app.free.provider.FirmwareProvider;
import com.welvavex.app.free.provider.NotificationsProvider;
import com.welvavex.app.free.sync.SyncManager;
import com.welvavex.app.free.ui.fragments.AnalyticsBaseFragment;
import com.welvavex.app.free.util.DateUtils;
import com.welvavex.app.free.util.Logger;
import com.welvavex.app.free.util.AppUtils;

import rx.Observable;
import rx.Subscription;

public class FirmwareDetailFragment extends AnalyticsBaseFragment {
    @SuppressWarnings("ConstantConditions")
    private static final String TAG = FirmwareDetailFragment.class.getSimpleName();

    private Uri firmwareUri;

    private CollapsingToolbarLayout collapsingToolbar;

    private FragmentFirmwareDetailBinding binding;
    private Firmware firmware;

    private TextView titleText;
    private Subscription loadSubscription;
    private Subscription downloadSubscription;

    protected SyncManager syncManager;

    private SqlBrite client;

    public FirmwareDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            int id = getArguments().getInt("arg_item_id");
            // Example: id 7 gives FirmwareProvider.contentUri followed by "/7", and loadFirmware
            // later takes "7" back out as the last path segment; a missing key reads as 0.
            firmwareUri = Uri.parse(FirmwareProvider.contentUri + "/" + id);
        } else {
            firmwareUri = Uri.EMPTY;
        }


        Log.d("Firmdroid", "Firmware details id: " + firmwareUri);

        trackScreen("Firmware Detail Fragment");

        client = SqlBrite.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFirmwareDetailBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        Toolbar toolbar = binding.toolbar;
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Up navigation is enabled only when an action bar exists after the toolbar has been
        // installed as it.
        if ((getActivity() != null) && (((AppCompatActivity) getActivity()).getSupportActionBar() != null)) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar and collapsing titles are blanked so that titleText, filled by
        // bindFirmware, is the only title shown.
        toolbar.setTitle("");
        collapsingToolbar = binding.collapsingToolbar;
        collapsingToolbar.setTitleEnabled(false);
        titleText = binding.titleText;

        // Two mini buttons are built in code, with the same colours and size, and added to the
        // floating action menu from the layout.
        FloatingActionButton downloadFab = new FloatingActionButton(getContext());
        downloadFab.setImageResource(R.drawable.ic_cloud_download_24dp);
        downloadFab.setColorNormalResId(R.color.accent_color);
        downloadFab.setColorPressedResId(R.color.accent_color);
        downloadFab.setButtonSize(FloatingActionButton.SIZE_MINI);
        downloadFab.setLabelText("Download");
        FloatingActionButton addNotificationFab = new FloatingActionButton(getContext());
        addNotificationFab.setImageResource(R.drawable.ic_notifications_24dp);
        addNotificationFab.setColorNormalResId(R.color.accent_color);
        addNotificationFab.setColorPressedResId(R.color.accent_color);
        addNotificationFab.setButtonSize(FloatingActionButton.SIZE_MINI);
        addNotificationFab.setLabelText("Add notification");

        FloatingActionMenu menu = binding.floatingActionMenu;
        menu.addMenuButton(downloadFab);
        menu.addMenuButton(addNotificationFab);

        // Both handlers skip their work until bindFirmware has stored a firmware, and always end
        // with menu.close(true).
        downloadFab.setOnClickListener(v -> {
            if (firmware != null) {
                Uri link = Uri.parse(firmware.url);
                // The link is opened by whichever app handles ACTION_VIEW for it; if none does, a
                // Toast reports the failure, and the timing event is logged in both cases.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, link));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "Failed to open link", Toast.LENGTH_SHORT).show();
                }
                logTiming(R.string.category_firmware_details, R.string.action_button_press, R.string.firmware_download, firmware.id);
            }
            menu.close(true);
        });
        addNotificationFab.setOnClickListener(v -> {
            if (firmware != null) {
                // The inserted row carries model, pcode, name and country, the columns
                // NotificationsFragment reads back; _id, fwid and available are not set here.
                Country country = new Country(firmware.pcode, firmware.country);
                DeviceModel model = new DeviceModel(firmware.model, firmware.name);
                ContentResolver resolver = getActivity().getContentResolver();
                ContentValues values = new ContentValues();
                values.put("model", model.getModel());
                values.put("pcode", country.getProductCode());
                values.put("name", model.getName());
                values.put("country", country.getCountry());
                resolver.insert(NotificationsProvider.contentUri, values);
                logTiming(R.string.category_firmware_details, R.string.action_button_press, R.string.firmware_add_notification, firmware.id);
                Snackbar.make(collapsingToolbar, "Notification added!", Snackbar.LENGTH_LONG).show();
            }
            menu.close(true);
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Loading starts on every onStart and is cancelled in onStop, so returning to the screen
        // runs the query again.
        loadSubscription = loadFirmware();
    }

    private Indexable buildIndexable(Firmware firmware) {
        // The title has the form "model name - country", for example "M1 N1 - C1"; the brief puts
        // version, formatted date, PDA, CSC, phone and URL on separate lines, matching the share
        // text.
        String title = String.format("%s %s - %s", firmware.model, firmware.name, firmware.country);
        String brief = "Version: " + firmware.version + "\n" +
                "Date: " + DateUtils.formatDate(firmware.date) + "\n" +
                "PDA: " + firmware.pda + "\n" +
                "CSC: " + firmware.csc + "\n" +
                "PHONE:" + firmware.phone + "\n" +
                "URL: " + firmware.url;
        return com.google.firebase.appindexing.builders.Indexables.noteDigitalDocumentBuilder()
                .setName(title)
                .setText(brief)
                .setUrl(firmware.url)
                .build();
    }

    private Action buildIndexAction(Firmware firmware) {
        // Uses the same title and URL as buildIndexable, so bindFirmware and onStop hand
        // FirebaseUserActions equal actions for one firmware.
        return com.google.firebase.appindexing.builders.Actions.newView(
                String.format("%s %s - %s", firmware.model, firmware.name, firmware.country),
                firmware.url);
    }

    @Override
    public void onStop() {
        // Runs before super.onStop and only when a firmware was bound, passing an action rebuilt
        // from the same firmware as in bindFirmware.
        if (firmware != null) {
            FirebaseUserActions.getInstance().end(buildIndexAction(firmware));
        }
        super.onStop();
        // The null checks let onStop run even before a subscription has been stored.
        if ((loadSubscription != null) && (!loadSubscription.isUnsubscribed())) {
            loadSubscription.unsubscribe();
        }
        if ((downloadSubscription != null) && (!downloadSubscription.isUnsubscribed())) {
            downloadSubscription.unsubscribe();
        }
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    private void bindFirmware(Firmware firmware) {
        // Results that arrive after the fragment has left its activity are ignored, as is a null
        // firmware, and the earlier state stays in place.
        if (getActivity() != null) {
            if (firmware != null) {
                this.firmware = firmware;
                binding.setFirmware(firmware);
                // Every bind updates the app index and passes a user action, so a reload repeats
                // both.
                FirebaseAppIndex.getInstance().update(buildIndexable(firmware));
                FirebaseUserActions.getInstance().start(buildIndexAction(firmware));
                titleText.setText(String.format("%s %s - %s", firmware.model, firmware.name, firmware.country));
                // The image is requested only when a URL is present; otherwise the image view
                // keeps its layout background.
                if (!TextUtils.isEmpty(firmware.image)) {
                    binding.deviceImage.setBackgroundColor(Color.WHITE);
                    // The transformation width is the screen width divided by 1.8 and truncated,
                    // so 1080px gives 600; the image view's current height and TOP are passed with
                    // it.
                    Glide.with(this)
                            .load(firmware.image)
                            .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.CropTransformation(getContext(), (int) (AppUtils.getScreenWidth(getContext()) / 1.8), binding.deviceImage.getHeight(), jp.wasabeef.glide.transformations.CropTransformation.CropType.TOP)})
                            .into(binding.deviceImage);
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_detail, menu);
    }

    @SuppressWarnings("SwitchStatementWithTooFewBranches")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_share:
                // The share intent is wrapped in a chooser, so the user picks the receiving app
                // each time.
                startActivity(Intent.createChooser(createShareIntent(), "Firmdroid News"));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Before a firmware is bound, subject, title and text are all empty strings rather than
     * missing extras.
     */
    private Intent createShareIntent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        String title = "";
        String brief = "";
        shareIntent.setType("text/plain");
        if (firmware != null) {
            title = String.format("%s %s - %s", firmware.model, firmware.name, firmware.country);
            brief = "Version: " + firmware.version + "\n" +
                    "Date: " + DateUtils.formatDate(firmware.date) + "\n" +
                    "PDA: " + firmware.pda + "\n" +
                    "CSC: " + firmware.csc + "\n" +
                    "PHONE:" + firmware.phone + "\n" +
                    "URL: " + firmware.url;
        }
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TITLE, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, brief);
        return shareIntent;
    }


    private Subscription loadFirmware() {
        return client.wrapContentProvider(getActivity().getContentResolver(), rx.schedulers.Schedulers.io())
                .createQuery(firmwareUri, Firmware.projection(), null, null, "firmwareid DESC LIMIT 1", true)
                .mapToOneOrDefault(Firmware::fromCursor, null)
                .flatMap(firmware -> {
                    // Fall back to an online lookup when the firmware is not stored locally
                    if (firmware == null) {
                        return searchFirmwareOnline(firmwareUri.getLastPathSegment());
                    }
                    // A local hit is wrapped in an Observable so that both branches return the
                    // same type.
                    return Observable.just(firmware);
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::bindFirmware, e -> Logger.logError(TAG, "Failed to update adapter", e));
    }

    private Observable<Firmware> searchFirmwareOnline(String firmwareId) {
        return syncManager.syncFirmware(firmwareId)
                .retry((count, e) -> {
                    Snackbar.make(collapsingToolbar, "Failed to fetch firmware. Retry: " + String.valueOf(count), Snackbar.LENGTH_LONG).show();
                    return (count.intValue() < 3);
                })
                .doOnError(e -> {
                    Snackbar.make(collapsingToolbar, "Failed to fetch firmware", Snackbar.LENGTH_LONG).show();
                    Logger.logError(TAG, "Failed to search online.", e);
                });
    }

    @Override
    public void accept(FragmentComponent component) {
        // syncManager is null until this has run, and searchFirmwareOnline uses it.
        component.inject(this);
    }
}
