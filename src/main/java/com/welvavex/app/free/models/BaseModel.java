/*
 * Base for parcelable models that forces subclasses to supply writeToParcel and describeContents
 * themselves.
 */
package com.welvavex.app.free.models;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseModel implements Parcelable {
    @Override
    public abstract void writeToParcel(Parcel dest, int flags);

    @Override
    public abstract int describeContents();
}
