/*
 * Shows news search results in a list and opens a detail screen for the tapped row. onCreate
 * installs a NewsAdapter over an empty list. search starts a LoadNewsTask, which builds a result
 * list on a background thread and then appends it to that same adapter on the main thread. The
 * task turns the activity's indeterminate progress indicator on before loading and off after the
 * rows are added. A click looks up the row through the adapter and passes it under the extra key
 * arg_item_obj to the matching detail activity.
 */
package com.welvavex.app.free.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.text.Html;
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
import com.welvavex.app.free.util.AppUtils;

import java.util.ArrayList;

public class SearchListFragment extends ListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<NewsListItem> newsList = new ArrayList<NewsListItem>();
        // The adapter starts empty. Later search results are appended to this same list, so the
        // adapter must exist before search is first called.
        setListAdapter(new NewsAdapter(getActivity(), 0, newsList));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg,
                             Bundle savedInstanceState) {

        // Inflated without a parent, so the root of search_list_layout is not measured against any
        // container's layout params.
        View v = inflater.inflate(R.layout.search_list_layout, null);

        return v;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Resolved through NewsAdapter.getItem, which returns the NewsListItem stored at that
        // position.
        Object item = getListAdapter().getItem(position);

        if (item instanceof NewsListItem) {
            NewsListItem story = (NewsListItem) item;

            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            // The detail activity reads the item back from the extra arg_item_obj, so the key must
            // match on both sides.
            intent.putExtra("arg_item_obj", story);
            startActivity(intent);
        } else if (item instanceof Firmware) {
            Firmware firmware = (Firmware) item;
            Intent intent = new Intent(getActivity(),
                    FirmwareDetailActivity.class);
            intent.putExtra("arg_item_obj", firmware);
            startActivity(intent);
        }

    }

    public void search(String query) {
        // Every call starts a new task. Rows from earlier searches are never cleared, so
        // overlapping or repeated searches all append to the same list.
        new LoadNewsTask().execute(query);
    }

    private class LoadNewsTask extends
            AsyncTask<String, Object, ArrayList<NewsListItem>> {

        @Override
        protected ArrayList<NewsListItem> doInBackground(String... query) {
            // Runs on a background thread, so nothing here may touch the adapter or any views.
            ArrayList<NewsListItem> newsItems = loadNews(query);
            return newsItems;
        }

        @Override
        protected void onPostExecute(ArrayList<NewsListItem> result) {

            // Runs on the main thread after doInBackground returns, which is why the adapter is
            // changed only from here.
            addResults(result);

        }

        @Override
        protected void onPreExecute() {
            // The fragment may be detached by the time the task starts, and getActivity then
            // returns null.
            if (getActivity() != null) {
                getActivity().setProgressBarIndeterminateVisibility(true);
            }
        }

        protected ArrayList<NewsListItem> loadNews(String... query) {

            ArrayList<NewsListItem> items = new ArrayList<NewsListItem>();

            return items;
        }

        protected void addResults(ArrayList<NewsListItem> newsList) {
            // ArrayAdapter.add appends to the list given to its constructor, which is the same
            // list that listItems reads for getCount and getItem.
            for (NewsListItem newsItem : newsList) {
                ((NewsAdapter) getListAdapter()).add(newsItem);
            }
            ((NewsAdapter) getListAdapter()).notifyDataSetChanged();
            // The indicator is cleared only after all rows are added and the list is notified, and
            // only if the fragment is still attached.
            if (getActivity() != null) {
                getActivity().setProgressBarIndeterminateVisibility(false);
            }
        }

    }

    /**
     * Keeps its own reference to the row list so that count, item and id lookups all read the list
     * that add appends to.
     */
    private class NewsAdapter extends ArrayAdapter {

        private ArrayList<NewsListItem> listItems;
        private Context context;

        @Override
        public Object getItem(int position) {
            // Delegates to getNewsItem. A position outside the list throws
            // IndexOutOfBoundsException from the list.
            return getNewsItem(position);
        }

        public NewsAdapter(Context context, int textViewResourceId,
                           ArrayList<NewsListItem> items) {
            super(context, textViewResourceId, items);
            this.listItems = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return listItems.size();
        }

        public NewsListItem getNewsItem(int position) {
            return listItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are each item's dbId, so ListView passes that dbId as the id argument of
            // onListItemClick.
            return this.listItems.get(position).dbId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = convertView;

            // A recycled row is reused as is and only a missing one is inflated. Every text field
            // is rewritten below for a non-null item, so no text from the earlier row remains.
            if (view == null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                view = inflater.inflate(R.layout.news_list_row, null);
            }

            TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            TextView txtText = (TextView) view.findViewById(R.id.txtText);
            TextView txtLabel = (TextView) view.findViewById(R.id.txtLabel);
            TextView txtAuthorDate = (TextView) view
                    .findViewById(R.id.txtAuthorDate);

            NewsListItem newsItem = this.listItems.get(position);

            if (newsItem != null) {

                // Html.fromHtml strips markup and decodes entities, and toString drops the styling
                // spans, so the row shows plain text.
                txtTitle.setText(Html.fromHtml(newsItem.title).toString());
                txtText.setText(Html.fromHtml(newsItem.content).toString());

                String authorText = AppUtils.formatLongDate(newsItem.timestamp);

                // Shown as author, a dash, then the date that AppUtils.formatLongDate makes
                // from the timestamp.
                txtAuthorDate.setText(newsItem.author + " - " + authorText);

                // Maps the numeric category to a label. For example, category 722 shows FIRMWARE,
                // and any id not listed here falls through to GENERAL.
                switch (newsItem.category) {
                    case 824:
                        txtLabel.setText("PHONES");
                        break;
                    case 722:
                        txtLabel.setText("FIRMWARE");
                        break;
                    case 825:
                        txtLabel.setText("TABLETS");
                        break;
                    case 723:
                        txtLabel.setText("REVIEWS");
                        break;
                    default:
                        txtLabel.setText("GENERAL");
                }

            }

            return view;

        }
    }

}
