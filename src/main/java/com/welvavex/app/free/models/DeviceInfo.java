/*
 * Mutable record of a device's firmware identifiers (pda, csc, phone, product code, model, serial)
 * plus its device id, filled in through setters after construction. The OS release and the app
 * version values are captured per instance and read only by toString, which renders every field.
 */
package com.welvavex.app.free.models;

import android.os.Build;

public class DeviceInfo {
    /**
     * Read from the platform when the object is built, so it reflects the OS the app is running
     * on.
     */
    private final String version = Build.VERSION.RELEASE;
    /**
     * Constants written here, not read from the installed package.
     */
    private final int appVersionCode = 50;
    private final String appVersionName  = "4.1.4";

    private String deviceId;
    private String pda;
    private String csc;
    private String phone;
    private String productCode;
    private String model;
    private String serialNumber;

    /**
     * Only the device id is given up front; every other identifier stays null until its setter is
     * called.
     */
    public DeviceInfo(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPda() {
        return pda;
    }

    public void setPda(String pda) {
        this.pda = pda;
    }

    public String getCsc() {
        return csc;
    }

    public void setCsc(String csc) {
        this.csc = csc;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * deviceId has a setter but no getter, so within this class only toString reads it.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        // Unset fields print as null through string concatenation rather than failing.
        return "DeviceInfo{" +
                "deviceId='" + deviceId + '\'' +
                ", pda='" + pda + '\'' +
                ", csc='" + csc + '\'' +
                ", phone='" + phone + '\'' +
                ", productCode='" + productCode + '\'' +
                ", model='" + model + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", version='" + version + '\'' +
                ", appVersionCode=" + appVersionCode +
                ", appVersionName='" + appVersionName + '\'' +
                '}';
    }
}
