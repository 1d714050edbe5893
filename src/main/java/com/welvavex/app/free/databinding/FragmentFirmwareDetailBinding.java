/*
 * Fills the firmware detail screen from one Firmware object. The constructor maps nineteen view
 * slots, setFirmware stores the object and sets bit 0x1, and executeBindings copies nine of its
 * values into the text views at slots 1 to 9. The app bar, toolbar, image, scroll containers and
 * floating menu are found by ID and exposed for other code to configure; this binding writes
 * nothing to them. Nothing inside Firmware is observed, so changes to its fields appear only after
 * setFirmware or invalidateAll schedules a new pass.
 */
package com.welvavex.app.free.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvavex.app.free.R;

public class FragmentFirmwareDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 18 hold views found by layout ID; slots 0 to 9 hold the root and the nine
        // bound text views.
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 11);
        sViewsWithIds.put(R.id.DeviceImage, 12);
        sViewsWithIds.put(R.id.header_text_layout, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.scroll_view, 16);
        sViewsWithIds.put(R.id.ContentContainer, 17);
        sViewsWithIds.put(R.id.floatingActionButton, 18);
    }
    // views
    @NonNull
    public final android.widget.ScrollView contentContainer;
    @NonNull
    public final android.widget.ImageView deviceImage;
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final com.github.clans.fab.FloatingActionMenu floatingActionMenu;
    @NonNull
    public final android.widget.LinearLayout headerTextLayout;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootCoordinator;
    @NonNull
    private final android.widget.TextView versionText;
    @NonNull
    private final android.widget.TextView changelistText;
    @NonNull
    private final android.widget.TextView buildDateText;
    @NonNull
    private final android.widget.TextView dateText;
    @NonNull
    private final android.widget.TextView pcodeText;
    @NonNull
    private final android.widget.TextView pdaText;
    @NonNull
    private final android.widget.TextView cscText;
    @NonNull
    private final android.widget.TextView phoneText;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView countryText;
    // variables
    @Nullable
    private com.welvavex.app.free.models.Firmware firmware;
    private long mDirtyFlags = -1L;

    public FragmentFirmwareDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // 19 slots, one past the highest index 18. Each cast must match the view type at that slot
        // in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
            this.contentContainer = (android.widget.ScrollView) bindings[17];
            this.deviceImage = (android.widget.ImageView) bindings[12];
            this.appBar = (android.support.design.widget.AppBarLayout) bindings[10];
            this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[11];
            this.floatingActionMenu = (com.github.clans.fab.FloatingActionMenu) bindings[18];
            this.headerTextLayout = (android.widget.LinearLayout) bindings[13];
            this.rootCoordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
            // Clearing the tag after mapping frees it again; the views found by ID keep theirs.
            this.rootCoordinator.setTag(null);
            this.versionText = (android.widget.TextView) bindings[2];
            this.versionText.setTag(null);
            this.changelistText = (android.widget.TextView) bindings[3];
            this.changelistText.setTag(null);
            this.buildDateText = (android.widget.TextView) bindings[4];
            this.buildDateText.setTag(null);
            this.dateText = (android.widget.TextView) bindings[5];
            this.dateText.setTag(null);
            this.pcodeText = (android.widget.TextView) bindings[6];
            this.pcodeText.setTag(null);
            this.pdaText = (android.widget.TextView) bindings[7];
            this.pdaText.setTag(null);
            this.cscText = (android.widget.TextView) bindings[8];
            this.cscText.setTag(null);
            this.phoneText = (android.widget.TextView) bindings[9];
            this.phoneText.setTag(null);
            this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[16];
            this.titleText = (android.widget.TextView) bindings[14];
            this.toolbar = (android.support.v7.widget.Toolbar) bindings[15];
            this.countryText = (android.widget.TextView) bindings[1];
            this.countryText.setTag(null);
        // Attaches this binding to the root view. invalidateAll then schedules the first pass,
        // which leaves the nine text views empty until a Firmware is set.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-invalid bit, accepted together with the firmware bit by the 0x3
                // mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, the all-invalid 0x2 included, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 selects the firmware variable, and other ids return false. A value that is not a
        // Firmware fails the cast with ClassCastException.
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
            // uses, so no update is lost between the snapshot and the clear.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id that setVariable accepts for this variable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears in one step; a setFirmware during this pass sets a new bit and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String firmwareVersion = null;
        java.lang.String firmwareChangelist = null;
        java.lang.String firmwareCsc = null;
        java.lang.String firmwarePhone = null;
        com.welvavex.app.free.models.Firmware firmware = this.firmware;
        java.lang.String firmwareDate = null;
        java.lang.String firmwarePda = null;
        java.lang.String firmwareCountry = null;
        java.lang.String firmwareBuilddate = null;
        java.lang.String firmwarePcode = null;

        // 0x3 combines the firmware bit 0x1 and the all-invalid bit 0x2. With a null firmware, all
        // nine values stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (firmware != null) {
                // read firmware.version
                firmwareVersion = firmware.version;
                // read firmware.changelist
                firmwareChangelist = firmware.changelist;
                // read firmware.csc
                firmwareCsc = firmware.csc;
                // read firmware.phone
                firmwarePhone = firmware.phone;
                // read firmware.getDate()
                firmwareDate = firmware.getDate();
                // read firmware.pda
                firmwarePda = firmware.pda;
                // read firmware.country
                firmwareCountry = firmware.country;
                // read firmware.getBuilddate()
                firmwareBuilddate = firmware.getBuilddate();
                // read firmware.pcode
                firmwarePcode = firmware.pcode;
            }
        }
        // Each value goes to its view as is, with no label or joining. A null value empties its
        // view.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, firmwareVersion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.changelistText, firmwareChangelist);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buildDateText, firmwareBuilddate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, firmwareDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pcodeText, firmwarePcode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pdaText, firmwarePda);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cscText, firmwareCsc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, firmwarePhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countryText, firmwareCountry);
        }
    }
    @NonNull
    public static FragmentFirmwareDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFirmwareDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.fragment_firmware_detail through DataBindingUtil and casts the result
        // to this class.
        return (FragmentFirmwareDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_firmware_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFirmwareDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_firmware_detail carries this tag. Any other tag, null
        // included, throws before any slot is cast.
        if (!"layout/fragment_firmware_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFirmwareDetailBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): firmware
    flag 1 (0x2L): null
  flag mapping end*/
}
