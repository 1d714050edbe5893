package com.welvavex.app.free.models;

import android.support.annotation.NonNull;

/**
 * A device model code (for example SM-G930F) with its marketing name; models sort by code.
 */
public class DeviceModel implements Comparable<DeviceModel> {

    private String model;
    private String name;

    public DeviceModel(String model, String name) {
        this.model = model;
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    @Override
    public int compareTo(@NonNull DeviceModel other) {
        return model.compareTo(other.model);
    }
}
