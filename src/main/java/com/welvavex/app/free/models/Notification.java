/*
 * Model for one subscription row. fromCursor and the parcel CREATOR both rebuild it through the
 * two-argument constructor and then set id, name and country directly. equals and hashCode use
 * only model and product code, with null counting as equal to null, so entries that differ only in
 * id, name or country collapse to one in hash-based collections.
 */
package com.welvavex.app.free.models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A firmware-update subscription: one row of the notify table and one entry of the list the API
 * keeps. Two notifications are the same when model and product code match, as the table's unique
 * key has it.
 */
public class Notification extends BaseModel {

    private int id;
    private String model;
    private String pcode;
    private String name;
    private String country;

    public Notification(String model, String pcode) {
        this.model = model;
        this.pcode = pcode;
    }

    public static Notification fromCursor(Cursor c) {
        Notification notification = new Notification(c.getString(c.getColumnIndex("model")),
                c.getString(c.getColumnIndex("pcode")));
        notification.id = c.getInt(c.getColumnIndex("_id"));
        notification.name = c.getString(c.getColumnIndex("name"));
        notification.country = c.getString(c.getColumnIndex("country"));
        return notification;
    }

    public int getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public String getProductCode() {
        return pcode;
    }

    public String getModelName() {
        return name;
    }

    public String getCountryName() {
        return country;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass rather than using instanceof, so an instance of a subclass never
        // equals a plain Notification.
        if (o == null || getClass() != o.getClass()) return false;
        Notification that = (Notification) o;
        return (model == null ? that.model == null : model.equals(that.model))
                && (pcode == null ? that.pcode == null : pcode.equals(that.pcode));
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals; for example, model "A" with a null pcode hashes to 31 *
        // 65 + 0 = 2015.
        return 31 * (model == null ? 0 : model.hashCode()) + (pcode == null ? 0 : pcode.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order here must match the reads in createFromParcel field for field.
        out.writeInt(id);
        out.writeString(model);
        out.writeString(pcode);
        out.writeString(name);
        out.writeString(country);
    }

    public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            // id is read into a local first because it comes first in the parcel, and the
            // constructor needs model and pcode before id can be set.
            int id = in.readInt();
            // Java evaluates arguments left to right, so the first string read becomes model and
            // the second pcode.
            Notification notification = new Notification(in.readString(), in.readString());
            notification.id = id;
            notification.name = in.readString();
            notification.country = in.readString();
            return notification;
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };
}
