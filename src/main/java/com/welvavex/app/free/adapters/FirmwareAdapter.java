/*
 * Shows a list of Firmware records in a RecyclerView, one inflated card per record. setFirmwares
 * copies a new list into the adapter's own list and redraws everything. onCreateViewHolder
 * inflates a card, and FirmwareViewHolder looks up its child views once. onBindViewHolder then
 * fills those views from the record at that position. Clicks on the card and its two buttons go to
 * whatever OnFirmwareClickListener is set at click time, carrying the bound Firmware.
 */
package com.welvavex.app.free.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvavex.app.free.R;
import com.welvavex.app.free.models.Firmware;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class FirmwareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter: setFirmwares fills it by copying, so later changes to the caller's
     * list are not seen until the next setFirmwares call.
     */
    private List<Firmware> firmwares = new LinkedList<>();
    private int selectedId = -1;
    private OnFirmwareClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFirmwareViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns a FirmwareViewHolder for every view
        // type.
        FirmwareViewHolder holder = (FirmwareViewHolder) viewHolder;

        // Get the current firmware at the specified position from the adapter
        final Firmware firmware = firmwares.get(position);



        // Hook up the rest of the view holder views
        holder.firmwareId = getFirmwareId(position);

        // Fields are shown as read; String.format prints a null field as the text null.
        holder.titleView.setText(String.format("%s - %s", firmware.model, firmware.country));
        holder.cscView.setText(String.format("CSC: %s", firmware.csc));
        holder.pdaView.setText(String.format("PDA: %s", firmware.pda));
        holder.phoneView.setText(String.format("Phone: %s", firmware.phone));
        holder.versionView.setText(String.format("Version: %s %s", firmware.os, firmware.version));
        holder.dateView.setText(String.format(Locale.getDefault(), "Date: %s", firmware.getDate()));
        holder.publishedView.setText(String.format("Added: %s", firmware.time));


        // A null or empty image URL hides the image view with GONE, so it takes no space;
        // otherwise Glide loads the URL into it asynchronously.
        if (!TextUtils.isEmpty(firmware.image)) {
            holder.imageView.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext())
                     .load(firmware.image)
                     .into(holder.imageView);

        } else {
            holder.imageView.setVisibility(View.GONE);
        }

        // Each bind replaces the listeners, and the lambdas capture this bind's firmware, so a
        // recycled card reports the row it now shows. The listener field is read at click time, so
        // setListener also affects cards already bound; with no listener, the click does nothing.
        holder.downloadButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDownloadClick(firmware);
            }
        });

        holder.moreInfoButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onInfoClick(firmware);
            }
        });

        // Click listener for the entire item card
        holder.itemView.setOnClickListener(view -> {
            // Tapping anywhere on the card has the same effect as the more-info button.
            if (listener != null) {
                listener.onInfoClick(firmware);
            }
        });

    }

    public FirmwareViewHolder createFirmwareViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.firmwares_list_row, parent, false);

        return new FirmwareViewHolder(view);
    }

    /**
     * Returns -1 for a position past the end; onBindViewHolder has already read the list at this
     * position, so there it gets the record's id.
     */
    private int getFirmwareId(int position) {
        return position < firmwares.size() ? firmwares.get(position).id : -1;
    }

    @Override
    public int getItemCount() {
        return firmwares.size();
    }

    /**
     * Set the data for the RecyclerView
     * @param firmwares The data to be shown
     */
    public void setFirmwares(List<Firmware> firmwares) {
        if (this.firmwares == null) {
            this.firmwares = new ArrayList<>();
        }
        // Clears and refills the same list object; a null argument makes addAll throw
        // NullPointerException after the old rows are already cleared.
        this.firmwares.clear();
        this.firmwares.addAll(firmwares);
        notifyDataSetChanged();
    }


    public void setListener(OnFirmwareClickListener listener) {
        this.listener = listener;
    }

    /**
     * The ViewHolder class for our firmware item card views within the RecyclerView
     */
    public class FirmwareViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        final TextView dateView;
        final TextView pdaView;
        final TextView cscView;
        final TextView phoneView;
        final TextView versionView;
        final TextView publishedView;
        final Button downloadButton;
        final Button moreInfoButton;
        final LinearLayout container;
        final ImageView imageView;
        public int firmwareId;

        /**
         * Looks up each child view once per inflated card, so binds don't repeat findViewById; an
         * id missing from the layout leaves that field null.
         */
        public FirmwareViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.txtTitle);
            dateView = (TextView) view.findViewById(R.id.txtDate);
            pdaView = (TextView) view.findViewById(R.id.txtPDA);
            cscView = (TextView) view.findViewById(R.id.txtCSC);
            phoneView = (TextView) view.findViewById(R.id.txtPhone);
            versionView = (TextView) view.findViewById(R.id.txtVersion);
            publishedView = (TextView) view.findViewById(R.id.txtPublished);
            downloadButton = (Button) view.findViewById(R.id.button_download_item_firmware);
            moreInfoButton = (Button) view.findViewById(R.id.button_more_info_item_firmware);
            container = (LinearLayout) view.findViewById(R.id.container);
            imageView = (ImageView) view.findViewById(R.id.image_device_item_firmware);
        }
    }

    /**
     * Both callbacks receive the Firmware bound to the clicked card rather than a position.
     */
    public interface OnFirmwareClickListener {
        void onDownloadClick(Firmware firmware);
        void onInfoClick(Firmware firmware);
    }
}
