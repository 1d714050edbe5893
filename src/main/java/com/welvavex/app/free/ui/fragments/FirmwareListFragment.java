/*
 * A list screen for firmware entries, backed by an ArrayAdapter over one ArrayList that starts
 * empty. search runs FirmwareSearchTask: fetchResults builds a list in the background, and
 * onPostExecute appends it to the adapter, refreshes the list and turns the activity's progress
 * indicator off. The indicator is turned on when the activity is created and again before each
 * search. Tapping a row opens a detail activity chosen by the item's type and passes the item
 * along as an extra.
 */
package com.welvavex.app.free.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welvavex.app.free.R;
import com.welvavex.app.free.models.Firmware;
import com.welvavex.app.free.models.NewsListItem;
import com.welvavex.app.free.ui.activities.FirmwareDetailActivity;
import com.welvavex.app.free.ui.activities.NewsDetailActivity;
import com.welvavex.app.free.util.DateUtils;

import java.util.ArrayList;

public class FirmwareListFragment extends ListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Firmware> firmwares = new ArrayList<>();

        // The adapter wraps this same list, so adding through the adapter changes what getCount
        // and getView read.
        setListAdapter(new FirmwareListAdapter(getActivity(), 0, firmwares));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout's root layout_ attributes have no parent to take effect in.
        return inflater.inflate(R.layout.search_list_layout, null);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turns the indicator on before any search; only addResults turns it off.
        getActivity().setProgressBarIndeterminateVisibility(true);
    }

    /**
     * Every call starts its own task, and each task appends its results after the rows already
     * shown.
     */
    public void search(String query) {
        FirmwareSearchTask searchTask = new FirmwareSearchTask();
        searchTask.execute(query);

    }

    private class FirmwareSearchTask extends AsyncTask<String, Void, ArrayList<Firmware>> {
        protected ArrayList<Firmware> fetchResults(String... query) {
            ArrayList<Firmware> firmwares = new ArrayList<>();
            return firmwares;
        }

        @Override
        protected ArrayList<Firmware> doInBackground(String... params) {
            return fetchResults(params);
        }

        @Override
        protected void onPostExecute(ArrayList<Firmware> firmwares) {
            addResults(firmwares);
        }

        @Override
        protected void onPreExecute() {
            // getActivity() is null once the fragment is detached, and both indicator updates are
            // skipped then.
            if (getActivity() != null)
                getActivity().setProgressBarIndeterminateVisibility(true);
        }

        protected void addResults(ArrayList<Firmware> firmwares) {
            for (Firmware news : firmwares) {
                ((FirmwareListAdapter) getListAdapter()).add(news);
            }
            ((FirmwareListAdapter) getListAdapter()).notifyDataSetChanged();
            if (getActivity() != null)
                getActivity().setProgressBarIndeterminateVisibility(false);
        }
    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Object item = getListAdapter().getItem(position);
        // Dispatch is by runtime type: NewsListItem rows open NewsDetailActivity and Firmware rows
        // open FirmwareDetailActivity, both under the key 'arg_item_obj'. Items of any other type
        // do nothing.
        if (item instanceof NewsListItem) {
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("arg_item_obj", (NewsListItem) item);
            startActivity(intent);
        } else if (item instanceof Firmware) {
            Intent intent = new Intent(getActivity(), FirmwareDetailActivity.class);
            intent.putExtra("arg_item_obj", (Firmware) item);
            startActivity(intent);
        }

    }

    private class FirmwareListAdapter extends ArrayAdapter {
        private Context context;
        private ArrayList<Firmware> firmwares;
        private String inputDateFormat = "yyyy-MM-dd HH:mm:ss";
        private String outputDateFormat = "MMMMM dd, yyyy";

        /**
         * Goes through getFirmware, so getListAdapter().getItem returns the Firmware object
         * itself.
         */
        @Override
        public Object getItem(int position) {
            return getFirmware(position);
        }

        /**
         * firmwares is the same list handed to ArrayAdapter, kept so the getters can read it typed
         * as Firmware.
         */
        public FirmwareListAdapter(Context context, int textViewResourceId, ArrayList<Firmware> firmwares) {
            super(context, textViewResourceId, firmwares);
            this.firmwares = firmwares;
            this.context = context;
        }

        @Override
        public int getCount() {
            return firmwares.size();
        }

        public Firmware getFirmware(int position) {
            return firmwares.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the firmware's own id, not its position.
            return firmwares.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row is reused as it is; only a new row is inflated, and with no parent.
            if (convertView == null)
                convertView = getActivity().getLayoutInflater().inflate(R.layout.firmwares_list_row, null);

            TextView firmwareTitle = (TextView) convertView.findViewById(R.id.txtTitle);
            TextView firmwareDate = (TextView) convertView.findViewById(R.id.txtDate);
            TextView firmwarePDA = (TextView) convertView.findViewById(R.id.txtPDA);
            TextView firmwareCSC = (TextView) convertView.findViewById(R.id.txtCSC);
            TextView firmwarePHONE = (TextView) convertView.findViewById(R.id.txtPhone);
            TextView firmwareVersion = (TextView) convertView.findViewById(R.id.txtVersion);

            Firmware firmware = firmwares.get(position);

            // For a null entry no text is set, so the row's views keep whatever text they already
            // held.
            if (firmware != null) {
                firmwareTitle.setText(firmware.model + " - " + firmware.country);
                firmwareDate.setText("Date: " + DateUtils.formatDate(firmware.date));
                firmwarePDA.setText("PDA: " + firmware.pda);
                firmwareCSC.setText("CSC: " + firmware.csc);
                firmwarePHONE.setText("PHONE: " + firmware.phone);
                firmwareVersion.setText("Version: " + firmware.version);
            }

            return convertView;
        }
    }

}
