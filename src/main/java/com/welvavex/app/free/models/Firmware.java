/*
 * Firmware record that is filled from a database Cursor, from JSON through Gson field names, or
 * from a Parcel, and can be written back out to a Parcel. The combined version string is tied to
 * pda, csc and phone: setHidswver splits it into those fields and derives a buyer code from pda,
 * while getHidswver rebuilds it from them when it is empty. Equality, hashing and sort order all
 * rest on id alone.
 */
package com.welvavex.app.free.models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.welvavex.app.free.util.DateUtils;

public class Firmware extends BaseModel implements Comparable<Firmware> {

    public int id;

    public String name = "";

    public String model;

    public String os;

    public String country;

    public String version;

    public String pda;

    public String csc;

    public String phone;

    public String image;

    /**
     * Gson reads either "pcode" or "product_code" into this field and writes it back as "pcode".
     */
    @SerializedName(value = "pcode", alternate = {"product_code"})
    public String pcode = "";
    public String regions = "";
    public String time = "";
    public String url = "";
    public String changelist = "";
    public long builddate = 0;
    public long date;

    private String hidswver = "";
    private String buyerCode = "";
    private int save = 0;

    public Firmware() { }

    /**
     * Expects the cursor to be positioned on a row and to hold the columns listed in projection;
     * the firmwareid column, not _id, becomes id, and image_url fills image. Android's
     * getColumnIndex returns -1 for a column absent from the query, and reading that index fails.
     */
    public static Firmware fromCursor(Cursor c) {
        Firmware firmware = new Firmware();
        firmware.id = c.getInt(c.getColumnIndex("firmwareid"));
        firmware.name = c.getString(c.getColumnIndex("name"));
        firmware.model = c.getString(c.getColumnIndex("model"));
        firmware.pcode = c.getString(c.getColumnIndex("pcode"));
        firmware.os = c.getString(c.getColumnIndex("os"));
        firmware.country = c.getString(c.getColumnIndex("country"));
        firmware.version = c.getString(c.getColumnIndex("version"));
        firmware.date = c.getLong(c.getColumnIndex("date"));
        firmware.pda = c.getString(c.getColumnIndex("pda"));
        firmware.csc = c.getString(c.getColumnIndex("csc"));
        firmware.phone = c.getString(c.getColumnIndex("phone"));
        firmware.url = c.getString(c.getColumnIndex("url"));
        firmware.changelist = c.getString(c.getColumnIndex("changelist"));
        firmware.builddate = c.getLong(c.getColumnIndex("builddate"));
        firmware.time = c.getString(c.getColumnIndex("time"));
        firmware.image = c.getString(c.getColumnIndex("image_url"));
        return firmware;
    }

    public static String[] projection() {
        // Columns to query so that fromCursor finds every column it reads; _id and hidswver are
        // also selected, but fromCursor does not read them.
        return new String[] {
                "_id",
                "firmwareid",
                "name",
                "model",
                "pcode",
                "hidswver",
                "pda",
                "csc",
                "phone",
                "os",
                "country",
                "version",
                "time",
                "changelist",
                "builddate",
                "url",
                "date",
                "image_url"
        };
    }

    /**
     * date and builddate hold raw long values; formatting is left to DateUtils.formatDate.
     */
    public String getDate() {
        return DateUtils.formatDate(this.date);
    }
    public String getBuilddate() {
        return DateUtils.formatDate(this.builddate);
    }
    public void setDate(long date) { this.date = date; }
    public void setBuilddate(long builddate) { this.builddate = builddate; }

    /**
     * With no stored value, builds one as pda/csc/phone/pda, the order setHidswver reads, and
     * caches it, so later calls return the cached text.
     */
    public String getHidswver() {
        if (hidswver.equals("")) {
            hidswver = pda + "/" + csc + "/" + phone + "/" + pda;
        } return hidswver;
    }

    public void setHidswver(String value) {

        // Expects parts separated by "/": pda first, then csc, then phone. For example
        // "AAA/BBB/CCC" on Android firmware gives pda "AAA", csc "BBB" and phone "CCC".
        String[] pdacsc = value.split("/");
        // With fewer than two parts, for instance a value with no "/", hidswver becomes null and
        // pda, csc and phone are left unchanged.
        if (pdacsc.length >= 2) {
            this.pda = pdacsc[0];
            this.csc = pdacsc[1];
            // phone is cleared first so a value without a third part does not keep an older phone.
            // os must already be set, since os.equals throws on null, and only "Android" firmware
            // takes the third part as phone.
            phone = "";
            if (os.equals("Android") && pdacsc.length > 2) {
                this.phone = pdacsc[2];
            } this.hidswver = value;
        /* Buyercode */
            if (this.pda.length() > 5) {
            // The buyer code is the two pda characters fourth and fifth from the end, taken by
            // reversing, cutting indices 3 to 5 and reversing back: "ABCDEF123" reverses to
            // "321FEDCBA", the cut gives "FE", and reversing gives "EF", the same as
            // pda.substring(length - 5, length - 3).
            StringBuffer buff = new StringBuffer(this.pda)
                    .reverse();
            this.buyerCode = buff.toString().substring(3, 5);
            buff = new StringBuffer(this.buyerCode).reverse();
            this.buyerCode = buff.toString();
        } else {
            // A pda of five characters or fewer leaves no buyer code.
            this.buyerCode = null;
        }
    } else {
        this.hidswver = null;
    }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes fields in the order the Parcel constructor reads them back, one for one, so the
        // two lists must stay aligned; image, hidswver, buyerCode and save are not written.
        out.writeInt(id);
        out.writeString(name);
        out.writeString(model);
        out.writeString(pcode);

        out.writeString(os);
        out.writeString(country);
        out.writeString(version);
        out.writeLong(date);
        out.writeString(pda);
        out.writeString(csc);
        out.writeString(phone);
        out.writeString(url);
        out.writeLong(builddate);
        out.writeString(changelist);
        out.writeString(time);
    }


    public static final Parcelable.Creator<Firmware> CREATOR = new Parcelable.Creator<Firmware>() {
        @Override
        public Firmware createFromParcel(Parcel in) {
            return new Firmware(in);
        }

        @Override
        public Firmware[] newArray(int size) {
            return new Firmware[size];
        }
    };

    /**
     * Field initializers run before these reads, so fields the parcel does not carry keep their
     * declared initial values.
     */
    private Firmware(Parcel in) {

        id = in.readInt();
        name = in.readString();
        model = in.readString();
        pcode = in.readString();
        os = in.readString();
        country = in.readString();
        version = in.readString();
        date = in.readLong();
        pda = in.readString();
        csc = in.readString();
        phone = in.readString();
        url = in.readString();
        builddate = in.readLong();
        changelist = in.readString();
        time = in.readString();

    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Firmware firmware = (Firmware) o;

        // Two firmware objects are equal when their ids match, whatever their other fields hold;
        // hashCode returns the id, so hashed collections agree with this.
        return id == firmware.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        // Prints the raw fields through %s, so unset ones appear as "null".
        return String.format("Model: %s - Pcode: %s - PDA: %s - CSC: %s - Phone: %s - ", model, pcode, pda, csc, phone);
    }

    /**
     * Comparing id 5 with id 9 gives 9 - 5 = 4, which is positive, so the firmware with id 5 sorts
     * after the one with id 9.
     */
    @Override
    public int compareTo(@NonNull Firmware firmware) {
        // Sorted from highest to lowest
        return firmware.id - this.id;
    }

}
