/*
 * Pairs a short product code with a country name; sorting a list of these orders it by country
 * name.
 */
package com.welvavex.app.free.models;

import android.support.annotation.NonNull;

public class Country implements Comparable<Country> {

    private String short_product_code;
    private String country;

    public Country(String short_product_code, String country) {
        this.short_product_code = short_product_code;
        this.country = country;
    }

    public String getProductCode() {
        return this.short_product_code;
    }

    public String getCountry() {
        return this.country;
    }


    @Override
    public int compareTo(@NonNull Country other) {
        // Plain String comparison, so it is case sensitive, with uppercase letters sorting before
        // lowercase; a null country name throws.
        return this.country.compareTo(other.getCountry());
    }
}
