/*
 * Makes push news items parcelable: writeToParcel flattens the six properties into a Parcel, and
 * CREATOR rebuilds an instance from one, reading the values back in exactly the order they were
 * written.
 */
package com.welvavex.app.free.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PushNews extends $AutoValue_PushNews {

    AutoValue_PushNews(final int id,
                       final String title,
                       final String excerpt,
                       final String author,
                       final long timestamp,
                       final int imageId) {
        super(id, title, excerpt, author, timestamp, imageId);
    }

    /**
     * The write order (id, title, excerpt, author, timestamp, imageId) is the contract with
     * createFromParcel; adding, removing or reordering a field here must be mirrored there, or
     * values land in the wrong properties.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id());
        out.writeString(title());
        out.writeString(excerpt());
        out.writeString(author());
        out.writeLong(timestamp());
        out.writeInt(imageId());
    }

    @Override
    public int describeContents() {
        // Zero: the parcel carries no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_PushNews> CREATOR
            = new Parcelable.Creator<AutoValue_PushNews>() {
        @Override
        public AutoValue_PushNews createFromParcel(Parcel in) {
            return new AutoValue_PushNews(
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readLong(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_PushNews[] newArray(int size) {
            // Required by Parcelable for arrays; every slot starts as null.
            return new AutoValue_PushNews[size];
        }
    };
}
