package com.welvavex.app.free.models;

/**
 * The firmware checker's answer: the newest firmware for the asked model and product code, or an
 * error text when there is none.
 */
public class CheckerResult {

    private Firmware info;
    private String error;

    public Firmware getInfo() {
        return info;
    }

    public void setInfo(Firmware info) {
        this.info = info;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
