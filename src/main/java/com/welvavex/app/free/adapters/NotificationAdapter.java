package com.welvavex.app.free.adapters;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welvavex.app.free.R;
import com.welvavex.app.free.util.Logger;
import com.welvavex.app.free.models.Notification;

import java.util.LinkedList;
import java.util.List;

/**
 * Shows notifications with checkboxes; a long press turns on selection mode and checks that item.
 */
public class NotificationAdapter extends RecyclerView.Adapter {

    private static final String TAG = NotificationAdapter.class.getSimpleName();
    OnNotificationCheckListener listener;
    private List<Notification> notifications;

    private boolean selectionMode;

    // Checked states of the items, keyed by notification id
    private SparseArray<Boolean> checkedStates = new SparseArray<>();

    public NotificationAdapter() {
        super();
        notifications = new LinkedList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNotificationViewHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNotification((NotificationViewHolder) holder, position);
    }

    public SparseArray<Boolean> getCheckedStates() {
        return checkedStates;
    }

    public void setListener(OnNotificationCheckListener listener) {
        this.listener = listener;
    }

    /**
     * The id of the notification at that index; NO_POSITION gives RecyclerView's NO_ID.
     */
    private long getItemIdAt(int index) {
        return index == RecyclerView.NO_POSITION ? RecyclerView.NO_ID : notifications.get(index).getId();
    }

    public NotificationViewHolder createNotificationViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.notify_list_row, parent, false);

        return new NotificationViewHolder(view);
    }

    public void bindNotification(final NotificationViewHolder holder, int position) {

        // Get the current card at the specified position from the adapter
        final Notification notification = notifications.get(position);

        // Hook up the rest of the view holder views
        holder.modelView.setText(notification.getModel());
        holder.productCodeView.setText(notification.getProductCode());
        holder.modelNameView.setText(notification.getModelName());
        holder.countryNameView.setText(notification.getCountryName());

        // Update the notification id for this view holder
        final int notificationId = notification.getId();
        holder.notificationId = notificationId;
        // The tick is set either way, so a recycled holder doesn't keep the previous row's tick.
        boolean checked = checkedStates.get(notificationId, false);
        holder.checkBox.setChecked(checked);

        if (selectionMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind, yet the line above may call setChecked before
        // that, firing the previous bind's listener; it reads the holder's id, already this row's.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                holder.checkBox.setChecked(true);
                checkedStates.put(holder.notificationId, true);
            } else {
                checkedStates.remove(holder.notificationId);
            }
            // The count given is the number of checked ids after this change.
            if (listener != null)
                listener.onSelectionChanged(isChecked, checkedStates.size());
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Set the data for the RecyclerView
     * @param items The data to be shown
     */
    public void setNotifications(List<Notification> items) {
        Logger.logInfo(TAG, "setData -> items: " + items.size());
        notifications.clear();
        notifications.addAll(items);
        notifyDataSetChanged();
    }

    public Notification removeNotification(int index) {
        Notification notification = notifications.remove(index);
        // Only the removed row is refreshed; checkedStates still holds that id.
        notifyItemRemoved(index);
        return notification;
    }

    public void insertNotification(Notification notification, int index) {
        notifications.add(index, notification);
        notifyItemInserted(index);
    }

    public interface OnNotificationCheckListener {
        void onSelectionChanged(boolean isChecked, int count);
        void onNotificationClick(long id);
    }

    /**
     * The ViewHolder class for our notification card views within the RecyclerView
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final CheckBox checkBox;
        public final TextView modelView;
        public final TextView productCodeView;
        private final TextView modelNameView;
        private final TextView countryNameView;
        public int notificationId;

        public NotificationViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            modelView = (TextView) view.findViewById(R.id.model_model);
            productCodeView = (TextView) view.findViewById(R.id.country_pcode);
            modelNameView = (TextView) view.findViewById(R.id.model_name);
            countryNameView = (TextView) view.findViewById(R.id.country_name);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The position can be NO_POSITION during layout changes; it then gives NO_ID.
                listener.onNotificationClick(getItemIdAt(getAdapterPosition()));
            }
        }

        @Override
        public boolean onLongClick(View view) {
            Logger.logInfo(TAG, "Checkbox checked!");
            // The item is checked before selection mode is on; the full refresh then shows every
            // checkbox and reapplies the checked states.
            checkedStates.put(notificationId, true);
            notifyDataSetChanged();
            selectionMode = true;
            return true;
        }

    }
}
