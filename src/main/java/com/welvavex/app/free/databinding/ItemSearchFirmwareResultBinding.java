/*
 * Binds one firmware search result row. setFirmware stores a Firmware and sets a dirty bit.
 * executeBindings then reads nine of its values and joins them into four display strings, for the
 * name-and-model, date-and-version, product-code-and-country and PDA-and-CSC text views. The
 * binding offers only bind and observes no fields inside Firmware.
 */
package com.welvavex.app.free.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemSearchFirmwareResultBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView pdaCscText;
    @NonNull
    public final android.widget.TextView pcodeCountryText;
    @NonNull
    public final android.widget.TextView modelText;
    @NonNull
    public final android.widget.TextView dateVersionText;
    // variables
    @Nullable
    private com.welvavex.app.free.models.Firmware firmware;
    private long mDirtyFlags = -1L;

    public ItemSearchFirmwareResultBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Five slots: root 0, name and model 1, date and version 2, product code and country 3,
        // PDA and CSC 4. No view is found by ID.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
            this.rootLayout = (android.widget.LinearLayout) bindings[0];
            // Clears each tag that mapBindings used to find the view.
            this.rootLayout.setTag(null);
            this.pdaCscText = (android.widget.TextView) bindings[4];
            this.pdaCscText.setTag(null);
            this.pcodeCountryText = (android.widget.TextView) bindings[3];
            this.pcodeCountryText.setTag(null);
            this.modelText = (android.widget.TextView) bindings[1];
            this.modelText.setTag(null);
            this.dateVersionText = (android.widget.TextView) bindings[2];
            this.dateVersionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-invalid bit, accepted with the firmware bit by the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so changes inside Firmware never trigger a rebind on their own.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 selects the firmware variable, and other ids return false.
        if (1 == variableId) {
            setFirmware((com.welvavex.app.free.models.Firmware) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFirmware(@Nullable com.welvavex.app.free.models.Firmware Firmware) {
        this.firmware = Firmware;
        synchronized(this) {
            // Bit 0x1 marks firmware as changed. It is set under the lock that executeBindings
            // uses, so the bit survives a concurrent pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears in one step; a setter during this pass schedules a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String firmwareName = null;
        java.lang.String firmwareCsc = null;
        java.lang.String firmwarePda = null;
        java.lang.String firmwareCountry = null;
        java.lang.String firmwareOs = null;
        java.lang.String firmwareDate = null;
        java.lang.String firmwareDateJavaLangStringFirmwareOs = null;
        com.welvavex.app.free.models.Firmware firmware = this.firmware;
        java.lang.String firmwareModel = null;
        java.lang.String firmwarePdaFirmwareCscJavaLangStringCsc = null;
        java.lang.String firmwareVersion = null;
        java.lang.String firmwarePcode = null;
        java.lang.String firmwarePcodeFirmwareCountryJavaLangStringCountry = null;
        java.lang.String firmwareDateJavaLangStringFirmwareOsJavaLangStringFirmwareVersion = null;
        java.lang.String firmwareDateJavaLangString = null;
        java.lang.String firmwareNameJavaLangString = null;
        java.lang.String firmwareNameJavaLangStringFirmwareModel = null;
        java.lang.String firmwarePdaJavaLangString = null;
        java.lang.String firmwarePcodeJavaLangString = null;

        // The joined strings are built even when firmware is null, so a null firmware shows null
        // (null), null - null null, null/null and null - null rather than empty views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (firmware != null) {
                // read firmware.csc
                firmwareCsc = firmware.csc;
                // read firmware.version
                firmwareVersion = firmware.version;
                // read firmware.name
                firmwareName = firmware.name;
                // read firmware.getDate()
                firmwareDate = firmware.getDate();
                // read firmware.os
                firmwareOs = firmware.os;
                // read firmware.model
                firmwareModel = firmware.model;
                // read firmware.pda
                firmwarePda = firmware.pda;
                // read firmware.country
                firmwareCountry = firmware.country;
                // read firmware.pcode
                firmwarePcode = firmware.pcode;
            }


            // read (firmware.name) + (" (")
            firmwareNameJavaLangString = (firmwareName) + (" (");
            // read (firmware.getDate()) + (" - ")
            firmwareDateJavaLangString = (firmwareDate) + (" - ");
            // read (firmware.pda) + ("/")
            firmwarePdaJavaLangString = (firmwarePda) + ("/");
            // read (firmware.pcode) + (" - ")
            firmwarePcodeJavaLangString = (firmwarePcode) + (" - ");


            // read ((firmware.name) + (" (")) + (firmware.model)
            firmwareNameJavaLangStringFirmwareModel = (firmwareNameJavaLangString) + (firmwareModel);
            // read ((firmware.getDate()) + (" - ")) + (firmware.os)
            firmwareDateJavaLangStringFirmwareOs = (firmwareDateJavaLangString) + (firmwareOs);
            // read ((firmware.pda) + ("/")) + (firmware.csc)
            firmwarePdaFirmwareCscJavaLangStringCsc = (firmwarePdaJavaLangString) + (firmwareCsc);
            // read ((firmware.pcode) + (" - ")) + (firmware.country)
            firmwarePcodeFirmwareCountryJavaLangStringCountry = (firmwarePcodeJavaLangString) + (firmwareCountry);


            // read (((firmware.name) + (" (")) + (firmware.model)) + (")")
            firmwareNameJavaLangStringFirmwareModel = (firmwareNameJavaLangStringFirmwareModel) + (")");


            // read ((((firmware.getDate()) + (" - ")) + (firmware.os)) + (" ")) + (firmware.version)
            firmwareDateJavaLangStringFirmwareOsJavaLangStringFirmwareVersion = (firmwareDateJavaLangStringFirmwareOs) + (" ") + (firmwareVersion);
        }
        // Worked example: name A, model B, date D, os O, version V, pda P, csc C, pcode Q and
        // country R give A (B), D - O V, P/C and Q - R.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.pdaCscText, firmwarePdaFirmwareCscJavaLangStringCsc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pcodeCountryText, firmwarePcodeFirmwareCountryJavaLangStringCountry);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.modelText, firmwareNameJavaLangStringFirmwareModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateVersionText, firmwareDateJavaLangStringFirmwareOsJavaLangStringFirmwareVersion);
        }
    }
    @NonNull
    public static ItemSearchFirmwareResultBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from item_search_firmware_result carries this tag. Anything else,
        // null included, throws before construction.
        if (!"layout/item_search_firmware_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchFirmwareResultBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): firmware
    flag 1 (0x2L): null
  flag mapping end*/
}
