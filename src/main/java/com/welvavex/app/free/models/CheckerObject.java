/*
 * A string map whose typed setters also store each value under a fixed key ("pda", "csc", "phone",
 * "model", "pcode"). The object can therefore be handed on as a map of parameters while the
 * getters still return the typed fields.
 */
package com.welvavex.app.free.models;

import java.util.HashMap;

public class CheckerObject extends HashMap<String, String> {
    private String pda;
    private String csc;
    private String phone;
    private String model;
    private String pcode;

    /**
     * Getters read the fields, not the map, so a value put into the map directly is not seen here.
     */
    public String getPda() {
        return pda;
    }

    public void setPda(String pda) {
        this.put("pda", pda);
        this.pda = pda;
    }

    public String getCsc() {
        return csc;
    }

    public void setCsc(String csc) {
        this.put("csc", csc);
        this.csc = csc;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.put("phone", phone);
        this.phone = phone;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.put("model", model);
        this.model = model;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.put("pcode", pcode);
        this.pcode = pcode;
    }

    public String getError() {
        // Returns the "error" entry whenever the key is present, even if its value is null;
        // otherwise it returns the fallback text "Error".
        return this.containsKey("error") ? this.get("error") : "Error";
    }
}
