/*
 * A screen that fills five fields with this device's model and firmware identifiers, lets the user
 * edit them, and asks the server for the latest firmware that matches them. onCreateView binds the
 * fields and starts DeviceInfoTask, which reads system properties in the background and writes
 * them into the fields on the main thread. The check button first tests connectivity, then sends
 * the field values through the injected api. The reply, or an error, is shown through the data
 * binding, and the download button of a result opens that result's URL in a browser.
 */
package com.welvavex.app.free.ui.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvavex.app.free.R;
import com.welvavex.app.free.databinding.CheckerFragmentBinding;
import com.welvavex.app.free.di.FragmentComponent;
import com.welvavex.app.free.models.CheckerObject;
import com.welvavex.app.free.models.CheckerResult;
import com.welvavex.app.free.models.Firmware;
import com.welvavex.app.free.util.Logger;
import com.welvavex.app.free.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscription;

public class FirmwareCheckerFragment extends ApiBaseFragment {
    private static final String LOG_TAG = FirmwareCheckerFragment.class.getName();
    /**
     * Keys passed to AppUtils.getSystemProperties and used to look up values in the map it
     * returns.
     */
    private static final String RIL_PRODUCT_CODE = "ril.product_code";
    private static final String CSC_SALES_CODE = "ro.csc.sales_code";
    private static final String PDA = "ro.build.PDA";
    private static final String RIL_OFFICIAL_CSCVER = "ril.official_cscver";
    private static final String GSM_VERSION_BASEBAND = "gsm.version.baseband";
    private static final String RIL_SERIAL_NUMBER = "ril.serialnumber";
    /**
     * Written by DeviceInfoTask on its background thread; the same map is then handed to
     * onPostExecute.
     */
    private HashMap<String, String> deviceProps = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackScreen("Samfit Checker");

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // True when an active network exists and is connected or connecting. Otherwise the user
        // sees an alert and no request is sent.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting())
            return true;
        else {
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
            alertDialog.setTitle("No Internet");
            alertDialog.setMessage("Please connect to Internet");
            // The listener does nothing itself; pressing the button closes the alert.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            alertDialog.setIcon(R.drawable.ic_list);
            alertDialog.show();
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CheckerFragmentBinding.inflate(inflater, container, false);
        pdaEdit = binding.pdaEdit;
        pcodeEdit = binding.pcodeEdit;
        cscEdit = binding.cscEdit;
        phoneEdit = binding.phoneEdit;
        modelEdit = binding.modelEdit;
        progressBar = binding.loadingIndicator;
        resultContainer = binding.infoContainer;
        errorText = binding.errorText;

        binding.getLatestButton.setOnClickListener(checkClickListener);

        // A blank result, with an empty error and an empty Firmware, is bound before any check so
        // the layout has an object to read from the start.
        CheckerResult checkerResult = new CheckerResult();
        checkerResult.setError("");
        checkerResult.setInfo(new Firmware());
        binding.setCheckerResult(checkerResult);

        (new DeviceInfoTask()).execute();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    View.OnClickListener checkClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (isNetworkAvailable()) {
                // The old result and error are hidden, and the progress bar stays visible until
                // showResult or showError hides it.
                resultContainer.setVisibility(View.GONE);
                errorText.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                // The request carries the current field text, including any edits by the user, not
                // the raw device properties.
                CheckerObject obj = new CheckerObject();
                obj.setCsc(cscEdit.getText().toString());
                obj.setPda(pdaEdit.getText().toString());
                obj.setPhone(phoneEdit.getText().toString());
                obj.setModel(modelEdit.getText().toString());
                obj.setPcode(pcodeEdit.getText().toString());

                // The request runs off the main thread and its result is delivered on it; the
                // subscription is kept so onDestroy can cancel it.
                checkSubscription = api.check(obj)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(FirmwareCheckerFragment.this::showResult, FirmwareCheckerFragment.this::showError);
                // The analytics event is logged only when a request is sent; a press with no
                // network logs nothing.
                logValue(R.string.category_samfit_checker,R.string.action_button_press,R.string.samfit_checker_check);
            }
        }
    };

    private Subscription checkSubscription;

    /**
     * Cancelling at destroy, not on pause, lets a check that was running when the screen was left
     * show its result on return.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (checkSubscription!=null && !checkSubscription.isUnsubscribed())
            checkSubscription.unsubscribe();
    }

    @Override
    public void accept(FragmentComponent frgComponent) {
        frgComponent.inject(this);
    }

    private class DeviceInfoTask extends AsyncTask<Void, Void, HashMap<String, String>> {
        @Override
        protected HashMap<String, String> doInBackground(Void... params) {
            ArrayList<String> props = new ArrayList<>();
            props.add(RIL_PRODUCT_CODE);
            props.add(CSC_SALES_CODE);
            props.add(PDA);
            props.add(RIL_OFFICIAL_CSCVER);
            props.add(GSM_VERSION_BASEBAND);
            props.add(RIL_SERIAL_NUMBER);
            deviceProps = AppUtils.getSystemProperties(props);
            return deviceProps;
        }

        @Override
        protected void onPostExecute(HashMap<String, String> props) {
            applyDeviceProps(props);
        }

        protected void applyDeviceProps(HashMap<String, String> props) {
            modelEdit.setText(Build.MODEL);
            // If ril.product_code reads 'Not Active', the sales code is used instead: with
            // ril.product_code 'Not Active' and ro.csc.sales_code 'XYZ', the field gets 'XYZ'.
            String prodCode = props.get(RIL_PRODUCT_CODE).equals("Not Active") ? props.get(CSC_SALES_CODE) : props.get(RIL_PRODUCT_CODE);
            pcodeEdit.setText(prodCode);
            pdaEdit.setText(props.get(PDA));
            cscEdit.setText(props.get(RIL_OFFICIAL_CSCVER));
            phoneEdit.setText(props.get(GSM_VERSION_BASEBAND));
            // When Build.MODEL contains 'Google', all five fields are overwritten with a fixed set
            // of values after the device values have been written.
            if (Build.MODEL.contains("Google")) {
                modelEdit.setText("EK-GC110");
                pcodeEdit.setText("BGL");
                pdaEdit.setText("GC110XXAMC4");
                cscEdit.setText("GC110OXXAMD1");
                phoneEdit.setText("GC110XXAMC4");
            }
        }
    }

    /**
     * Replaces the bound result with one that holds only the error message, and hides the progress
     * bar.
     */
    public void showError(Throwable error){
        Logger.logError(LOG_TAG,"Failed to check firmware",error);
        progressBar.setVisibility(View.GONE);
        CheckerResult checkerResult = new CheckerResult();
        checkerResult.setError("Failed to check firmware");
        binding.setCheckerResult(checkerResult);
    }

    private void showResult(CheckerResult result) {
        progressBar.setVisibility(View.GONE);
        binding.setCheckerResult(result);
        // The listener is replaced with each result, so the button opens the URL of the latest
        // result.
        binding.downloadButton.setOnClickListener((view) -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getInfo().url));
            view.getContext().startActivity(browserIntent);
        });
        Logger.logInfo(LOG_TAG, result.toString());
    }

    /**
     * All of these are assigned in onCreateView and used afterwards by the task and the listeners.
     */
    private CheckerFragmentBinding binding;
    private EditText pdaEdit;
    private EditText pcodeEdit;
    private EditText cscEdit;
    private EditText phoneEdit;
    private EditText modelEdit;
    private ProgressBar progressBar;
    private View resultContainer;
    private TextView errorText;
}
