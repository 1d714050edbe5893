/*
 * A dialog where the user picks a device model and then a product code from live server
 * suggestions, and hands the pair to the hosting SamFitActivity. Typing in either field feeds a
 * debounced search observable from searchSuggestions. Its results fill a RecyclerView inside a
 * card that shows or hides with the result count. Picking a model stores it, builds the
 * product-code search for that model and enables the code field, so a code can only be searched
 * after a model is chosen. Save accepts only values that still match the picked items, and
 * onDestroy ends any search still running.
 */
package com.welvavex.app.free.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welvavex.app.free.App;
import com.welvavex.app.free.R;
import com.welvavex.app.free.adapters.SortedItemsAdapter;
import com.welvavex.app.free.adapters.decoration.DividerItemDecoration;
import com.welvavex.app.free.adapters.delegates.CountryDelegate;
import com.welvavex.app.free.adapters.delegates.DeviceModelDelegate;
import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.models.Country;
import com.welvavex.app.free.models.DeviceModel;
import com.welvavex.app.free.ui.activities.SamFitActivity;
import com.welvavex.app.free.util.Logger;
import com.welvavex.app.library.utils.AnimationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

/**
 * One instance is the click listener of both buttons and the item listener of both result lists;
 * onClick and onItemClicked tell the sources apart.
 */
public class AddNotificationDialogFragment extends DialogFragment implements View.OnClickListener, SortedItemsAdapter.OnItemClickListener {
    /**
     * These ids are given to the delegates and come back as the adapter argument of onItemClicked,
     * which is how a click is routed to the model list or the code list.
     */
    private static final int ADAPTER_MODEL = 1;
    private static final int ADAPTER_PROD_CODE = 2;
    protected SamApiInterface apiInterface;
    private EditText pcodeEdit;
    private EditText modelEdit;
    private SortedItemsAdapter<Country> productAdapter;
    private SortedItemsAdapter<DeviceModel> modelAdapter;
    /**
     * Both chains are cold, so no request is sent until a focus listener subscribes; the code
     * search is rebuilt at every model pick.
     */
    private Observable<List<DeviceModel>> modelSearchObservable;
    private Observable<List<Country>> pcodeSearchObservable;
    private Subscription modelSubscription;
    private Subscription productSubscription;
    /**
     * Set only by list clicks; Save compares them with the current field text.
     */
    private DeviceModel selectedModel;
    private Country selectedCountry;
    private CardView modelSearchContainer;
    private CardView pcodeSearchContainer;
    private static final String LOG_TAG = AddNotificationDialogFragment.class.getSimpleName();

    public static AddNotificationDialogFragment newInstance() {
        AddNotificationDialogFragment instance = new AddNotificationDialogFragment();
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App)getActivity().getApplicationContext()).getFragmentComponent(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog, container, false);
        getDialog().setTitle("Add new item");
        pcodeEdit = (EditText) v.findViewById(R.id.dialogPcode);
        modelEdit = (EditText) v.findViewById(R.id.dialogModel);

        // The model field subscribes when it gains focus with no live subscription, so one search
        // runs at a time and the one stored is the one unsubscribed later.
        modelEdit.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && (modelSubscription == null || modelSubscription.isUnsubscribed())) {
                modelSubscription = modelSearchObservable.subscribe((models) -> {
                    showModelResults(models);
                }, (throwable -> {
                    logError(throwable);
                }));
            }
        });


        // The isEnabled check keeps focus from subscribing before a model is chosen, when
        // pcodeSearchObservable is still null; as above, only without a live subscription.
        pcodeEdit.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && pcodeEdit.isEnabled() && (productSubscription == null || productSubscription.isUnsubscribed())) {
                productSubscription = pcodeSearchObservable.subscribe((countries) -> {
                    showProductCodeResults(countries);
                }, (throwable -> {
                    logError(throwable);
                }));
            }
        });

        modelAdapter = new SortedItemsAdapter<>(this);
        modelAdapter.addDelegate(new DeviceModelDelegate(ADAPTER_MODEL,this));
        productAdapter = new SortedItemsAdapter<>(this);
        productAdapter.addDelegate(new CountryDelegate(ADAPTER_PROD_CODE, this));
        modelSearchContainer = (CardView) v.findViewById(R.id.model_search_container);
        pcodeSearchContainer = (CardView) v.findViewById(R.id.pcode_search_container);
        LinearLayoutManager modelLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager pcodeLayoutManager = new LinearLayoutManager(getContext());
        ;
        RecyclerView modelRecyclerView = (RecyclerView) v.findViewById(R.id.model_search_result);
        modelRecyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        modelRecyclerView.setLayoutManager(modelLayoutManager);
        modelRecyclerView.setAdapter(modelAdapter);

        RecyclerView pcodeRecyclerView = (RecyclerView) v.findViewById(R.id.pcode_search_result);
        pcodeRecyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        pcodeRecyclerView.setLayoutManager(pcodeLayoutManager);
        pcodeRecyclerView.setAdapter(productAdapter);


        // The model search starts at 3 characters; the code search gets a limit of 1 when
        // onItemClicked builds it.
        modelSearchObservable = searchSuggestions(modelEdit, apiInterface::getModels,3);
        Button saveBtn = (Button) v.findViewById(R.id.dialogSave);
        saveBtn.setOnClickListener(this);
        Button cancelBtn = (Button) v.findViewById(R.id.dialogCancel);
        cancelBtn.setOnClickListener(this);
        return v;
    }

    private <T> Observable<T> searchSuggestions(TextView view, Func1<String, Observable<T>> searchFunction,int minLength) {
        // Text events arrive on the main thread, and the filter runs before the debounce, so
        // checkMinLength may touch views. Debounce waits for 200 ms with no typing: typing 'abcd'
        // quickly sends one request, for 'abcd'. distinctUntilChanged skips a repeat of the last
        // text sent. switchMap drops a pending reply once newer text arrives. Retry resubscribes
        // after the first and second errors; the third error reaches the subscriber and ends the
        // subscription. Debounce emits on RxJava's computation scheduler, so observeOn moves
        // results back to the main thread.
        return com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(view).map(event -> event.text().toString()).filter(s -> checkMinLength(view, s,minLength)).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).debounce(200, TimeUnit.MILLISECONDS).distinctUntilChanged().switchMap(searchFunction).retry((attempt, error) -> attempt<3).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Short input hides the results of the field it was typed in and clears them.
     */
    private Boolean checkMinLength(TextView view, String s,int minLength) {
        // For the model field, 'ab' has length 2 < 3, so the text stops here and never reaches the
        // search, while 'abc' passes. Any view other than pcodeEdit is handled as the model field.
        if (s.length() < minLength) {
            if (view == pcodeEdit) {
                AnimationUtils.hide(pcodeSearchContainer, 200);
                productAdapter.setItems(new ArrayList<Country>());
            } else {
                AnimationUtils.hide(modelSearchContainer, 200);
                modelAdapter.setItems(new ArrayList<DeviceModel>());
            }
            return false;
        } else return true;
    }

    private void logError(Throwable throwable) {
        Logger.logError("AddNotificaionDialogFragment", " Error! ", throwable);
    }

    private void showModelResults(List<DeviceModel> models) {
        // A non-empty result shows the card only when it is GONE, so a visible list just gets new
        // items. An empty result hides the card without calling setItems.
        if (models.size() > 0) {
            if (modelSearchContainer.getVisibility() == View.GONE) {
                AnimationUtils.show(modelSearchContainer, 100);
            }
            modelAdapter.setItems(models);
        } else
            AnimationUtils.hide(modelSearchContainer, 200);
    }

    /**
     * Same rule as showModelResults, for the product-code card.
     */
    private void showProductCodeResults(List<Country> countries) {
        if (countries.size() > 0) {
            if (pcodeSearchContainer.getVisibility() == View.GONE)
                AnimationUtils.show(pcodeSearchContainer, 100);
            productAdapter.setItems(countries);
        } else
            AnimationUtils.hide(pcodeSearchContainer, 200);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either subscription is null if its field never gained focus, and it may already have
        // ended through a pick or through its retries running out.
        if (modelSubscription!=null && !modelSubscription.isUnsubscribed()){
            modelSubscription.unsubscribe();
        }
        if (productSubscription!=null && !productSubscription.isUnsubscribed()){
            productSubscription.unsubscribe();
        }
    }

    @Override
    public void onItemClicked(int adapter, int position) {
        if (adapter==ADAPTER_MODEL){
            DeviceModel selectedItem = modelAdapter.getItems().get(position);
            // The search is ended before setText, so writing the picked name does not send a query
            // and reopen the list. A new search starts only after the field loses focus and
            // regains it.
            modelSubscription.unsubscribe();
            Logger.logInfo(LOG_TAG,"Clicked item: " + selectedItem);
            AnimationUtils.hide(modelSearchContainer, 200);
            modelEdit.setText(selectedItem.getModel());
            selectedModel = selectedItem;
            // The lambda reads selectedModel on each query, so codes are looked up for the model
            // picked most recently.
            pcodeSearchObservable = searchSuggestions(pcodeEdit,(s)->apiInterface.getCountries(selectedModel.getModel(),s),1);
            // Enabling the field lets its focus listener subscribe.
            pcodeEdit.setEnabled(true);
            pcodeEdit.setHint("E.g. HTS or Sweden");
        }
        else if (adapter==ADAPTER_PROD_CODE){
            Country country = productAdapter.getItems().get(position);
            // As with the model, ending the search first keeps the written code from starting a
            // query.
            productSubscription.unsubscribe();
            Logger.logInfo(LOG_TAG,"Clicked item: " + country);
            AnimationUtils.hide(pcodeSearchContainer, 200);
            pcodeEdit.setText(country.getProductCode());
            selectedCountry  = country;
        }
    };

    /**
     * Save checks the lengths of the fields (model at least 7, code at least 3), then that both
     * still show what was picked from the lists, so typed or edited text adds nothing.
     */
    @Override
    public void onClick(View v) {
        boolean hasError;
        switch (v.getId()) {
            case R.id.dialogSave:
                hasError=false;
                // Both length checks run, so a short model and a short code produce two toasts;
                // the pick check runs only when both lengths pass.
                if (modelEdit.getText().length()<7){
                    Toast.makeText(getActivity(),"Model name is too short",Toast.LENGTH_SHORT).show();
                    hasError=true;
                }
                if (pcodeEdit.getText().length()<3)
                {
                    Toast.makeText(getActivity(),"Product code must be at least 3 charachers.",Toast.LENGTH_SHORT).show();
                    hasError=true;
                }
                // contentEquals compares the picked strings with the live field text: picking a
                // model and then typing one more character makes them differ and blocks the save.
                if (!hasError && (selectedModel == null || !selectedModel.getModel().contentEquals(modelEdit.getText())
                        || selectedCountry == null || !selectedCountry.getProductCode().contentEquals(pcodeEdit.getText()))) {
                    Toast.makeText(getActivity(),"Pick the model and product code from the suggestions.",Toast.LENGTH_SHORT).show();
                    hasError=true;
                }
                if (!hasError) {
                    ((SamFitActivity) getActivity()).addNotification(selectedModel, selectedCountry);
                    dismiss();
                }
                break;
            case R.id.dialogCancel:
                ((SamFitActivity)getActivity()).onAddNotificationCancelled();
                dismiss();
                break;
        }
    }
}
