/*
 * Holds the process-wide application context in a static field and builds the app's
 * dependency-injection component once at startup; activities and fragments then ask for child
 * components made from it. onCreate must run first: every static helper and getApp read the stored
 * context. Startup also sets up several libraries, and the last of them is handed a configuration
 * built with a false flag.
 */
package com.welvavex.app.free;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import io.fabric.sdk.android.Fabric;

import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.MobileAds;
import com.welvavex.app.free.di.ActivityComponent;
import com.welvavex.app.free.di.AppComponent;
import com.welvavex.app.free.di.DaggerAppComponent;
import com.welvavex.app.free.di.FragmentComponent;
import com.welvavex.app.free.modules.ActivityModule;
import com.welvavex.app.free.modules.AppModule;
import com.welvavex.app.free.modules.FragmentModule;
import com.welvavex.app.free.modules.NetworkModule;
import com.welvavex.app.free.modules.UtilModule;

public class App extends Application {

	/**
	 * Set only in onCreate and then read by every static helper, so it is null until the
	 * application has been created.
	 */
	private static Context appContext;

	private AppComponent component;

	public App() {
	}

	public static Context getAppContext() { return appContext; }

    /**
     * Shows a long toast through the application context, so it needs no activity and works only
     * after onCreate has stored the context.
     */
    public static void showToast(String text) {
        Toast.makeText(appContext, text, Toast.LENGTH_LONG).show();
    }

    public static boolean getBooleanResource(int booleanId) {
        return getAppContext().getResources().getBoolean(booleanId);
    }

    @Override
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void onCreate() {
		super.onCreate();
		// Stored first because the calls below, such as getAppContext() on the last setup step,
		// read it back.
		appContext = getApplicationContext();

		initComponent();
		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.activateApp(this);

		// Initialize the Mobile Ads SDK.
		MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

		Fabric.with(getAppContext(), new com.crashlytics.android.Crashlytics.Builder().core(
				new CrashlyticsCore.Builder().disabled(false).build()).build()
		);
	}

	/**
	 * Builds the component and injects this App, so getComponent returns null before onCreate.
	 */
	private void initComponent() {
		component = AppComponentFactory.createComponent(this);
		component.inject(this);
	}

	public AppComponent getComponent() {
		return component;
	}

	/**
	 * Each call makes a new activity component bound to the given activity; nothing is cached, so
	 * two calls give two separate graphs.
	 */
	public ActivityComponent getActivityComponent(Activity activity) {
		return getComponent().newActivityComponent(new ActivityModule(activity));
	}

	/**
	 * Also builds a fresh activity component on every call, then a fragment component under it.
	 */
	public FragmentComponent getFragmentComponent(Activity activity) {
		return getActivityComponent(activity).newFragmentComponent(new FragmentModule());
	}

	/**
	 * Ignores its argument and casts the stored application context to App, so it depends on
	 * onCreate having run.
	 */
	public static App getApp(Context ctx) {
		return (App) appContext;
	}

	/**
	 * Each module is created fresh here; AppModule is the only one given the App instance.
	 */
	public final static class AppComponentFactory {
		public static AppComponent createComponent(App app) {

			return DaggerAppComponent.builder()
				.appModule(new AppModule(app))
				.networkModule(new NetworkModule())
				.utilModule(new UtilModule())
				.build();
		}
	}
}
