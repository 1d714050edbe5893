/*
 * Base activity that gives its subclasses a navigation drawer, a toolbar, a tab pager and a drawer
 * header showing the account. onCreate builds the views, calls the subclass's inject and
 * setupNavigationView, and subscribes to the account service. Each user that the service emits
 * goes to onUserLoaded, which fills the header, shows either the login or the logout item and, on
 * the first run only, requests the initial syncs. A drawer tap does not start an activity
 * directly: navigateTo stores a pending intent and closes the drawer, and onDrawerClosed starts
 * it. Login and logout chain repository calls, then reload the user; onDestroy cancels every
 * subscription.
 */
package com.welvavex.app.free.ui.activities;

import android.accounts.OperationCanceledException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SyncStatusObserver;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.welvavex.app.free.App;
import com.welvavex.app.free.R;
import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.authorization.UserRepository;
import com.welvavex.app.free.di.ActivityComponent;
import com.welvavex.app.free.util.Logger;
import com.welvavex.app.free.models.SamUser;
import com.welvavex.app.free.service.AccountService;
import com.welvavex.app.free.sync.SyncManager;
import com.welvavex.app.library.adapters.TabPagerAdapter;

import dagger.Lazy;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseNavigationActivity extends AppCompatActivity implements SyncStatusObserver, NavigationView.OnNavigationItemSelectedListener {

    static {
        // Lets AppCompat load vector drawables from resources. It sits in a static block so it
        // takes effect before any instance inflates a layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private static final String TAG = BaseNavigationActivity.class.getSimpleName();

    /**
     * Package-private so the injector classes in this package can assign it. It is filled by
     * inject() in onCreate, before anything reads it.
     */
    UserRepository userRepository;

    AuthTokenManager authTokenManager;

    /**
     * Wrapped in Lazy, so the SyncManager is only obtained when get() is first called.
     */
    Lazy<SyncManager> syncManager;

    AccountService accountService;

    protected TabPagerAdapter tabPagerAdapter;
    protected ViewPager viewPager;
    protected DrawerLayout drawerLayout;
    protected ActionBarDrawerToggle drawerToggle;
    protected TabLayout tabLayout;
    protected int position;
    /**
     * Read from shared preferences in onCreate. It stays true until onUserLoaded has requested the
     * first syncs.
     */
    private boolean firstRun;
    /**
     * Taken from the launching intent and forwarded by navigateTo to the next activity. It stays 0
     * when the extra is absent.
     */
    private int groupPosition;

    private View navHeaderView;

    /**
     * Handle returned by addStatusChangeListener in onResume. onPause passes it back to
     * unregister.
     */
    private Object statusListenerHandle;
    private CharSequence openTitle;
    private CharSequence closedTitle;
    /**
     * Built by navigateTo. It is started only from onDrawerClosed, and only while
     * pendingNavigation is set.
     */
    private Intent pendingIntent;
    private boolean pendingNavigation;

    /**
     * Holds every Rx subscription made here, so that onDestroy can cancel them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private NavigationView navigationView;
    private String guestAccountType = "com.welvavex.app.account.guest";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run after setContentView and before the subscription below, which dereferences
        // accountService.
        inject(App.getApp(this).getActivityComponent(this));

        final SharedPreferences sharedPreferences = getSharedPreferences("global_settings", Context.MODE_PRIVATE);

        // Defaults to true when the key has never been written, so a fresh install counts as a
        // first run.
        firstRun = sharedPreferences.getBoolean("first_run", true);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Both titles start as the activity title. The drawer toggle sets one on open and the
        // other on close.
        closedTitle = openTitle = getTitle();

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.navigation_view);

        // Inflated without attaching and then added as a header, so that onUserLoaded can find the
        // account views inside it.
        navHeaderView = getLayoutInflater().inflate(R.layout.navigation_drawer_header, navigationView, false);
        navigationView.addHeaderView(navHeaderView);
        navigationView.setNavigationItemSelectedListener(this);
        // First call into the subclass. onResume calls it again.
        setupNavigationView(navigationView);

        // Fetches the user on the io scheduler and delivers it on the main thread, because
        // onUserLoaded updates views.
        subscriptions.add(accountService
                .getUserObservable()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onUserLoaded, this::onUserError));

        tabPagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerClosed(View view) {
                getSupportActionBar().setTitle(closedTitle);
                supportInvalidateOptionsMenu();

                // Navigation waits for the drawer to finish closing. The flag is cleared before
                // the intent is started, so a later plain close does not start it again. If
                // pendingIntent is null, the flag stays set.
                if (pendingNavigation) {
                    if (pendingIntent != null) {
                        pendingNavigation = false;
                        startActivity(pendingIntent);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                getSupportActionBar().setTitle(openTitle);
                supportInvalidateOptionsMenu();

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, 0); // this disables the arrow @ completed state
            }
        };
        drawerLayout.setDrawerListener(drawerToggle);

        viewPager = (ViewPager) findViewById(R.id.pager);
        tabLayout = (TabLayout) findViewById(R.id.indicator);

        // groupPosition changes only when the intent carries the group position extra.
        if (getIntent().getExtras() != null) {
            Log.d("WelvaVex", "Number of extras: " + getIntent().getExtras().size());
            if (getIntent().hasExtra("com.welvavex.app.group_position")) {
                groupPosition = getIntent().getIntExtra("com.welvavex.app.group_position", 0);
            }
        }

    }

    private void onUserError(Throwable error) {
        Logger.logError(TAG, "Failed to fetch user", error);
    }

    @CallSuper
    protected void onUserLoaded(SamUser user) {
        Logger.logInfo(TAG, "onPremiumResult -> samUser: " + user + " -> " + user.hashCode());

        TextView accountNameView = (TextView) navHeaderView.findViewById(R.id.account_name);
        TextView accountEmailView = (TextView) navHeaderView.findViewById(R.id.account_email);
        TextView premiumStickerView = (TextView) navHeaderView.findViewById(R.id.text_premium_badge_navigation_drawer);
        ImageView avatarView = (ImageView) navHeaderView.findViewById(R.id.image_avatar_navigation_drawer);

        accountNameView.setText(user.getUsername());
        premiumStickerView.setVisibility(user.isPremium() ? View.VISIBLE : View.GONE);

        // Exactly one of the login and logout items is visible, chosen by isLoggedIn.
        navigationView.getMenu().findItem(R.id.item_logout).setVisible(user.isLoggedIn());
        navigationView.getMenu().findItem(R.id.item_login).setVisible(!user.isLoggedIn());

        if (user.isLoggedIn()) {
            accountEmailView.setText(user.getEmail());
            if (user.hasAvatar()) {
                // Loads the avatar as a center-cropped bitmap and shows the launcher icon while it
                // loads. setResource is overridden so the bitmap is shown inside a circular
                // drawable rather than as it is.
                Glide.with(this).load(user.getAvatarUrl())
                        .asBitmap()
                        .placeholder(R.drawable.ic_launcher)
                        .centerCrop()
                        .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(avatarView) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                avatarView.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }
        } else {
            // The same header views are reused on every load, so values left by a logged-in user
            // are cleared here.
            accountEmailView.setText("");
            avatarView.setImageResource(R.drawable.ic_account_circle_white_24dp);
        }

        Logger.logInfo(TAG, "Account name successfully set.");

        // Runs once per install. The flag is set to false both in preferences and in the field, so
        // later emissions (after a login, say) skip this block.
        if (firstRun) {
            requestSyncIfNeeded("com.welvavex.app.free.news.contentprovider");
            requestSyncIfNeeded("com.welvavex.app.free.firmware.contentprovider");

            // For a premium user, the notifications authority is made syncable (1) and then
            // synced. Otherwise it is set to 0, which makes it not syncable.
            if (user.isPremium()) {
                ContentResolver.setIsSyncable(authTokenManager.getAccount(), "com.welvavex.app.free.notifications.contentprovider", 1);
                requestSyncIfNeeded("com.welvavex.app.free.notifications.contentprovider");
            } else {
                ContentResolver.setIsSyncable(authTokenManager.getAccount(), "com.welvavex.app.free.notifications.contentprovider", 0);
            }

            SharedPreferences sharedPreferences = getSharedPreferences("global_settings", Context.MODE_PRIVATE);
            sharedPreferences.edit().putBoolean("first_run", false).apply();
            firstRun = false;
        }
    }

    /**
     * Requests a sync for the authority on the token manager's account, unless one is already
     * active. The current firstRun value goes into the extras; when called from the first-run
     * block, that value is true.
     */
    private void requestSyncIfNeeded(String authority) {
        if (!ContentResolver.isSyncActive(authTokenManager.getAccount(), authority)) {
            Bundle settingsBundle = new Bundle();
            settingsBundle.putBoolean("first_run", firstRun);
            ContentResolver.requestSync(authTokenManager.getAccount(), authority, settingsBundle);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.item_news:
                navigateTo(MainActivity.class);
                break;
            case R.id.item_samfit:
                navigateTo(SamFitActivity.class);
                break;
            case R.id.item_device_info:
                navigateTo(DeviceInfoActivity.class);
                break;
            case R.id.item_settings:
                navigateTo(SamPreferenceActivity.class);
                break;
            case R.id.item_login:
                // Removes the current account, then authenticates a user account. If that fails
                // with OperationCanceledException, a guest account is authenticated instead; any
                // other error becomes false. Either way, the user is then reloaded and passed to
                // onUserLoaded.
                subscriptions.add(userRepository.removeAccount(this)
                        .flatMap(result -> userRepository.authenticate("com.welvavex.app.account.user", this))
                        .onErrorResumeNext(error ->
                                (error instanceof OperationCanceledException ?
                                        userRepository.authenticate(guestAccountType, BaseNavigationActivity.this) :
                                        Observable.just(false))
                        )
                        .flatMap(result -> loadUser(result))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onUserLoaded, error -> {
                            Logger.logError(TAG, "Failed to log in", error);
                            // A cancelled login is logged but shows no toast.
                            if (!(error instanceof OperationCanceledException)) {
                                Logger.logError(TAG, "Failed to log in", error);
                                Toast.makeText(this, "There was an error logging in", Toast.LENGTH_LONG).show();
                            }
                        })
                );
                break;
            case R.id.item_logout:
                // Logs out, authenticates as guest, shows a toast chosen by the boolean result,
                // then reloads the user. The toast step comes after observeOn, so it runs on the
                // main thread.
                subscriptions.add(userRepository.logout(BaseNavigationActivity.this)
                        .flatMap(result -> userRepository.authenticate(guestAccountType, BaseNavigationActivity.this))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(result -> {
                            if (result) {
                                Toast.makeText(BaseNavigationActivity.this, "Logged out successfully", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(BaseNavigationActivity.this, "There was an error logging out", Toast.LENGTH_LONG).show();
                            }
                        })
                        .flatMap(result -> loadUser(result).subscribeOn(rx.schedulers.Schedulers.io()))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onUserLoaded, error -> {
                            Logger.logError(TAG, "Failed to log out", error);
                            Toast.makeText(BaseNavigationActivity.this, "There was an error logging out", Toast.LENGTH_LONG).show();
                        })
                );
                break;
        }

        return false;
    }

    /**
     * The boolean argument is ignored. The user is always fetched again from the account service
     * and recorded through trackUser on the way.
     */
    private Observable<SamUser> loadUser(Boolean result) {
        return accountService
                .getUserObservable()
                .map(this::trackUser);
    }

    @NonNull
    private SamUser trackUser(SamUser user) {
        // Email, name and id are set only for a logged-in user. The auth type and premium flag are
        // set for every user.
        if (user.isLoggedIn()) {
            com.crashlytics.android.Crashlytics.setUserEmail(user.getEmail());
            com.crashlytics.android.Crashlytics.setUserName(user.getUsername());
            com.crashlytics.android.Crashlytics.setUserIdentifier(user.getId());
        }
        com.crashlytics.android.Crashlytics.setString("AUTH_TYPE", user.getAuthType().name());
        com.crashlytics.android.Crashlytics.setBool("IS_PREMIUM", user.isPremium());
        return user;
    }

    /**
     * Does not start anything itself. It closes the drawer and stores the intent, which
     * onDrawerClosed then starts. CLEAR_TOP reuses an existing instance of the target in the task
     * and finishes the activities above it. Both positions travel as extras.
     */
    protected void navigateTo(Class activityClass, int pos) {
        drawerLayout.closeDrawer(GravityCompat.START);
        pendingNavigation = true;

        pendingIntent = new Intent(this, activityClass);
        pendingIntent.putExtra("com.welvavex.app.position", pos);
        pendingIntent.putExtra("com.welvavex.app.group_position", groupPosition);
        pendingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    protected void navigateTo(Class activityClass) {
        navigateTo(activityClass, 0);
    }

    protected void closeNavigationDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Brings the toggle icon in line with the drawer state once the activity has been
        // restored.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // The toggle needs the new configuration to keep its icon consistent.
        drawerToggle.onConfigurationChanged(config);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same fade as drawer navigation when going back.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        //register to status changes
        statusListenerHandle = ContentResolver.addStatusChangeListener(ContentResolver.SYNC_OBSERVER_TYPE_ACTIVE, this);

        // Called again on every resume with the same view.
        setupNavigationView(navigationView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ContentResolver.removeStatusChangeListener(statusListenerHandle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending user, login or logout chain, so none of them calls back into a
        // destroyed activity.
        subscriptions.unsubscribe();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the memory trim level on to Glide, so it can release cached images.
        Glide.with(this).onTrimMemory(level);
    }

    @Override
    public void onStatusChanged(int which) {
    }


    /**
     * Subclasses fill the fields above through their component. It is called from onCreate before
     * any of those fields is read.
     */
    protected abstract void inject(ActivityComponent activityComponent);

    /**
     * Called from onCreate and again from every onResume with the drawer's navigation view.
     */
    protected abstract void setupNavigationView(NavigationView navigationView);

}
