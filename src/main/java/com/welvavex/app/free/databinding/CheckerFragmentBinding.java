/*
 * Binds the checker screen's layout to a CheckerResult. The constructor locates every view once
 * through mapBindings. Setters store a variable and set a bit in mDirtyFlags, and executeBindings
 * turns the marked state into text and visibility on the bound views. The views found only by
 * layout ID are exposed as fields and receive nothing from this binding; slots 1 to 7 receive
 * bound values. Exactly one of the error text and the info container is visible after each pass.
 * inflate and bind are the entry points that produce an instance.
 */
package com.welvavex.app.free.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvavex.app.free.R;
import com.welvavex.app.free.models.CheckerResult;

public class CheckerFragmentBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills. Slots 8 to 26 are
        // views found only by ID, which leaves 0 to 7 for the root and the seven views that carry
        // bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frag_checker_layout, 8);
        sViewsWithIds.put(R.id.txtTitle, 9);
        sViewsWithIds.put(R.id.linearLayout4, 10);
        sViewsWithIds.put(R.id.editModel, 11);
        sViewsWithIds.put(R.id.RelativeLayout1, 12);
        sViewsWithIds.put(R.id.editPcode, 13);
        sViewsWithIds.put(R.id.linearLayout2, 14);
        sViewsWithIds.put(R.id.txtPDA, 15);
        sViewsWithIds.put(R.id.editPDA, 16);
        sViewsWithIds.put(R.id.linearLayout3, 17);
        sViewsWithIds.put(R.id.txtCSC, 18);
        sViewsWithIds.put(R.id.editCSC, 19);
        sViewsWithIds.put(R.id.linearLayout5, 20);
        sViewsWithIds.put(R.id.txtPhone, 21);
        sViewsWithIds.put(R.id.editPhone, 22);
        sViewsWithIds.put(R.id.linearLayout1, 23);
        sViewsWithIds.put(R.id.btnGetLatest, 24);
        sViewsWithIds.put(R.id.button_result_download, 25);
        sViewsWithIds.put(R.id.loading, 26);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout checkerLayout;
    @NonNull
    public final android.widget.Button getLatestButton;
    @NonNull
    public final android.widget.Button downloadButton;
    @NonNull
    public final android.widget.EditText cscEdit;
    @NonNull
    public final android.widget.EditText modelEdit;
    @NonNull
    public final android.widget.EditText pdaEdit;
    @NonNull
    public final android.widget.EditText pcodeEdit;
    @NonNull
    public final android.widget.EditText phoneEdit;
    @NonNull
    public final android.widget.LinearLayout frameLayout;
    @NonNull
    public final android.widget.RelativeLayout actionLayout;
    @NonNull
    public final android.widget.LinearLayout pdaLayout;
    @NonNull
    public final android.widget.LinearLayout cscLayout;
    @NonNull
    public final android.widget.LinearLayout modelLayout;
    @NonNull
    public final android.widget.LinearLayout phoneLayout;
    @NonNull
    public final android.widget.ProgressBar loadingIndicator;
    @NonNull
    private final android.support.v4.widget.NestedScrollView rootScrollView;
    @NonNull
    public final android.widget.LinearLayout infoContainer;
    @NonNull
    public final android.widget.TextView cscText;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.TextView modelText;
    @NonNull
    public final android.widget.TextView productCodeText;
    @NonNull
    public final android.widget.TextView pdaText;
    @NonNull
    public final android.widget.TextView phoneText;
    @NonNull
    public final android.widget.TextView cscLabel;
    @NonNull
    public final android.widget.TextView pdaLabel;
    @NonNull
    public final android.widget.TextView phoneLabel;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Nullable
    private BindingAdapters handler;
    @Nullable
    private CheckerResult checkerResult;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public CheckerFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // 27 is the slot count, one past the highest index 26 in sViewsWithIds. Each cast below
        // must match the view type at that slot in the layout, or construction fails with a
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
            this.checkerLayout = (android.widget.LinearLayout) bindings[12];
            this.getLatestButton = (android.widget.Button) bindings[24];
            this.downloadButton = (android.widget.Button) bindings[25];
            this.cscEdit = (android.widget.EditText) bindings[19];
            this.modelEdit = (android.widget.EditText) bindings[11];
            this.pdaEdit = (android.widget.EditText) bindings[16];
            this.pcodeEdit = (android.widget.EditText) bindings[13];
            this.phoneEdit = (android.widget.EditText) bindings[22];
            this.frameLayout = (android.widget.LinearLayout) bindings[8];
            this.actionLayout = (android.widget.RelativeLayout) bindings[23];
            this.pdaLayout = (android.widget.LinearLayout) bindings[14];
            this.cscLayout = (android.widget.LinearLayout) bindings[17];
            this.modelLayout = (android.widget.LinearLayout) bindings[10];
            this.phoneLayout = (android.widget.LinearLayout) bindings[20];
            this.loadingIndicator = (android.widget.ProgressBar) bindings[26];
            this.rootScrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
            // Clears the tag that let mapBindings find this view, so the tag is free again; views
            // found by ID keep theirs untouched.
            this.rootScrollView.setTag(null);
            this.infoContainer = (android.widget.LinearLayout) bindings[1];
            this.infoContainer.setTag(null);
            this.cscText = (android.widget.TextView) bindings[5];
            this.cscText.setTag(null);
            this.errorText = (android.widget.TextView) bindings[7];
            this.errorText.setTag(null);
            this.modelText = (android.widget.TextView) bindings[2];
            this.modelText.setTag(null);
            this.productCodeText = (android.widget.TextView) bindings[3];
            this.productCodeText.setTag(null);
            this.pdaText = (android.widget.TextView) bindings[4];
            this.pdaText.setTag(null);
            this.phoneText = (android.widget.TextView) bindings[6];
            this.phoneText.setTag(null);
            this.cscLabel = (android.widget.TextView) bindings[18];
            this.pdaLabel = (android.widget.TextView) bindings[15];
            this.phoneLabel = (android.widget.TextView) bindings[21];
            this.titleText = (android.widget.TextView) bindings[9];
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views show the null-result
        // state before any setter runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-invalid bit, which executeBindings accepts through its 0x6 mask.
                // A full refresh therefore reruns every binding even when checkerResult is
                // unchanged; assigning instead of OR-ing is harmless because 0x6 covers both bits
                // either way.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the all-invalid 0x4, means a pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing inside a CheckerResult triggers a
        // rebind. The screen refreshes only when setCheckerResult or invalidateAll is called
        // again.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 4 select the handler and checkerResult variables. Any other id returns false
        // so the caller knows the value was not taken, and a value of the wrong type throws
        // ClassCastException from the cast.
        if (3 == variableId) {
            setHandler((BindingAdapters) variable);
        }
        else if (4 == variableId) {
            setCheckerResult((CheckerResult) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only; no dirty bit is set and no rebind is requested.
     */
    public void setHandler(@Nullable BindingAdapters Handler) {
        this.handler = Handler;
    }
    public void setCheckerResult(@Nullable CheckerResult CheckerResult) {
        this.checkerResult = CheckerResult;
        synchronized(this) {
            // Bit 0x2 marks checkerResult as changed. Setting it under the same lock that
            // executeBindings uses to snapshot the flags keeps the bit from being lost between
            // that snapshot and the clear.
            mDirtyFlags |= 0x2L;
        }
        // Property id 4 matches the id that setVariable uses for this variable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during this pass sets
        // a fresh bit and schedules another pass instead of being absorbed into this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String checkerResultInfoPhone = null;
        java.lang.String checkerResultInfoCscJavaLangStringCsc = null;
        java.lang.String checkerResultInfoPdaJavaLangStringPda = null;
        java.lang.String checkerResultError = null;
        com.welvavex.app.free.models.CheckerResult checkerResult = this.checkerResult;
        int errorTextAndroidVisibility = 0;
        com.welvavex.app.free.models.Firmware checkerResultInfo = null;
        java.lang.String checkerResultInfoPcodeJavaLangStringPcode = null;
        int infoContainerAndroidVisibility = 0;
        boolean checkerResultErrorJavaLangNull = false;
        java.lang.String checkerResultInfoPhoneJavaLangStringPhone = null;
        java.lang.String checkerResultInfoModelJavaLangStringModel = null;
        boolean checkerResultErrorJavaLangNull1 = false;

        // 0x6 combines the checkerResult bit 0x2 and the all-invalid bit 0x4. With neither bit
        // set, every view keeps its current value.
        if ((dirtyFlags & 0x6L) != 0) {
            if (checkerResult != null) {
                // read checkerResult.info
                checkerResultInfo = checkerResult.getInfo();
                // read checkerResult.error
                checkerResultError = checkerResult.getError();
            }


            // With a null checkerResult or null info, the five values stay null, and each label
            // below is joined with the literal text null, for example Model: null.
            if (checkerResultInfo != null) {
                // read checkerResult.info.phone
                checkerResultInfoPhone = checkerResultInfo.phone;
                // read checkerResult.info.pda
                checkerResultInfoPdaJavaLangStringPda = checkerResultInfo.pda;
                // read checkerResult.info.model
                checkerResultInfoModelJavaLangStringModel = checkerResultInfo.model;
                // read checkerResult.info.pcode
                checkerResultInfoPcodeJavaLangStringPcode = checkerResultInfo.pcode;
                // read checkerResult.info.csc
                checkerResultInfoCscJavaLangStringCsc = checkerResultInfo.csc;
            }


            // read ("Phone: ") + (checkerResult.info.phone)
            checkerResultInfoPhoneJavaLangStringPhone = ("Phone: ") + (checkerResultInfoPhone);
            // read ("PDA: ") + (checkerResult.info.pda)
            checkerResultInfoPdaJavaLangStringPda = ("PDA: ") + (checkerResultInfoPdaJavaLangStringPda);
            // read ("Model: ") + (checkerResult.info.model)
            checkerResultInfoModelJavaLangStringModel = ("Model: ") + (checkerResultInfoModelJavaLangStringModel);
            // read ("Product Code: ") + (checkerResult.info.pcode)
            checkerResultInfoPcodeJavaLangStringPcode = ("Product Code: ") + (checkerResultInfoPcodeJavaLangStringPcode);
            // read ("CSC: ") + (checkerResult.info.csc)
            checkerResultInfoCscJavaLangStringCsc = ("CSC: ") + (checkerResultInfoCscJavaLangStringCsc);


            // read checkerResult.error != null
            checkerResultErrorJavaLangNull = (checkerResultError) != (null);
            // read checkerResult.error == null
            checkerResultErrorJavaLangNull1 = (checkerResultError) == (null);
            // Inside the enclosing 0x6 block this test always holds. The branch records in the
            // local copy of the flags which visibility case applies; those bits are not written
            // back to mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(checkerResultErrorJavaLangNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(checkerResultErrorJavaLangNull1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read checkerResult.error != null ? View.GONE : View.VISIBLE
                infoContainerAndroidVisibility = ((checkerResultErrorJavaLangNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read checkerResult.error == null ? View.GONE : View.VISIBLE
                errorTextAndroidVisibility = ((checkerResultErrorJavaLangNull1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Every bound view is written together, so a pass driven by either bit refreshes text and
        // visibility at once. For example, an error of timeout with info present hides
        // infoContainer and shows errorText reading timeout, while the info labels still get their
        // text behind the hidden container.
        if ((dirtyFlags & 0x6L) != 0) {

            this.infoContainer.setVisibility(infoContainerAndroidVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cscText, checkerResultInfoCscJavaLangStringCsc);
            // A null error passes null to the text view, which the next line hides with GONE.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, checkerResultError);
            this.errorText.setVisibility(errorTextAndroidVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.modelText, checkerResultInfoModelJavaLangStringModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productCodeText, checkerResultInfoPcodeJavaLangStringPcode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pdaText, checkerResultInfoPdaJavaLangStringPda);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, checkerResultInfoPhoneJavaLangStringPhone);
        }
    }
    @NonNull
    public static CheckerFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CheckerFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.fragment_checker through DataBindingUtil and casts the binding it
        // returns to this class; attachToRoot keeps its usual LayoutInflater meaning.
        return (CheckerFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_checker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CheckerFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout tag shows that the view was inflated from fragment_checker. Any other tag,
        // including null, throws before construction, so no slot is ever cast from a different
        // layout.
        if (!"layout/fragment_checker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckerFragmentBinding(bindingComponent, view);
    }
}
