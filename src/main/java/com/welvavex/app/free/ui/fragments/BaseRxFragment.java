/*
 * Base fragment that makes each subclass inject itself from the app's fragment component when it
 * attaches. Rx subscriptions are collected through addSubscription into one subscriptions field,
 * which onPause clears, so the subscriptions added on the next resume stay live.
 */
package com.welvavex.app.free.ui.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.welvavex.app.free.App;
import com.welvavex.app.free.di.FragmentComponent;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseRxFragment extends Fragment {

    protected CompositeSubscription subscriptions = new CompositeSubscription();

    public abstract void accept(FragmentComponent fragmentComponent);

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so injected fields are ready for every later
        // lifecycle step. The application context must be an App for this cast to succeed.
        accept(((App) context.getApplicationContext())
                .getFragmentComponent(getActivity()));
        super.onAttach(context);
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }


    @Override
    public void onPause() {
        super.onPause();
        subscriptions.clear();
    }
}
