/*
 * Wires the application's object graph and uses it to fill the members of Android components.
 * Builder supplies the modules, and the constructor runs initialize, which creates each provider
 * in dependency order. Most providers are wrapped in DoubleCheck, so one instance lives as long as
 * the component. ActivityComponentImpl and its nested FragmentComponentImpl are inner
 * subcomponents: they read the outer providers directly and add only an Activity provider and two
 * analytics providers of their own. Callers build the component, call inject on app-level targets,
 * and get activity and fragment components from newActivityComponent and newFragmentComponent.
 */
package com.welvavex.app.free.di;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welvavex.app.free.App;
import com.welvavex.app.free.SplashActivity;
import com.welvavex.app.free.SplashActivityMembersInjector;
import com.welvavex.app.free.authenticator.AuthenticatorActivity;
import com.welvavex.app.free.authenticator.AuthenticatorActivityInjector;
import com.welvavex.app.free.authenticator.AuthenticatorFragment;
import com.welvavex.app.free.authenticator.AuthenticatorFragmentInjector;
import com.welvavex.app.free.authenticator.AuthenticatorService;
import com.welvavex.app.free.authenticator.AuthenticatorServiceInjector;
import com.welvavex.app.free.authenticator.RequestAuthenticator;
import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.authorization.AuthTokenManagerFactory;
import com.welvavex.app.free.authorization.AuthorizationRequestInterceptor;
import com.welvavex.app.free.authorization.UserRepository;
import com.welvavex.app.free.authorization.UserRepositoryFactory;
import com.welvavex.app.free.gcm.PushDismissedReceiver;
import com.welvavex.app.free.gcm.PushDismissedReceiverInjector;
import com.welvavex.app.free.gcm.SamGcmListenerService;
import com.welvavex.app.free.gcm.SamGcmListenerService_MembersInjector;
import com.welvavex.app.free.gcm.SamInstanceIDListenerService;
import com.welvavex.app.free.gcm.SamRegistrationIntentService;
import com.welvavex.app.free.gcm.SamRegistrationIntentService_MembersInjector;
import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.io.SamAuthService;
import com.welvavex.app.free.models.AuthenticationInfo;
import com.welvavex.app.free.models.AuthenticationInfo_MembersInjector;
import com.welvavex.app.free.models.SamUser;
import com.welvavex.app.free.modules.ActivityModule;
import com.welvavex.app.free.modules.ActivityModule_ProvidesActivityFactory;
import com.welvavex.app.free.modules.AppModule;
import com.welvavex.app.free.modules.AppModule_ProvideAccountManagerFactory;
import com.welvavex.app.free.modules.AppModule_ProvideApplicationFactory;
import com.welvavex.app.free.modules.AppModule_ProvideContentResolverFactory;
import com.welvavex.app.free.modules.AppModule_ProvideSamUserFactory;
import com.welvavex.app.free.modules.AppModule_ProvideStartUpServiceFactory;
import com.welvavex.app.free.modules.AppModule_ProvideStartUpServiceObservableFactory;
import com.welvavex.app.free.modules.FragmentModule;
import com.welvavex.app.free.modules.FragmentModule_ProvidesAnalyticsTrackerFactory;
import com.welvavex.app.free.modules.FragmentModule_ProvidesFirebaseAnalyticsFactory;
import com.welvavex.app.free.modules.NetworkModule;
import com.welvavex.app.free.modules.NetworkModule_ProvideApiServiceFactory;
import com.welvavex.app.free.modules.NetworkModule_ProvideAuthServiceFactory;
import com.welvavex.app.free.modules.NetworkModule_ProvideAuthorizationRequestInterceptorFactory;
import com.welvavex.app.free.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.welvavex.app.free.modules.NetworkModule_ProvideRequestAuthenticatorFactory;
import com.welvavex.app.free.modules.UtilModule;
import com.welvavex.app.free.repository.NewsRepository;
import com.welvavex.app.free.repository.NewsRepositoryFactory;
import com.welvavex.app.free.service.AccountService;
import com.welvavex.app.free.service.FirmwareService;
import com.welvavex.app.free.service.FirmwareServiceFactory;
import com.welvavex.app.free.service.NewsService;
import com.welvavex.app.free.service.NewsServiceFactory;
import com.welvavex.app.free.service.NotificationsService;
import com.welvavex.app.free.service.NotificationsServiceFactory;
import com.welvavex.app.free.service.UserSyncManager;
import com.welvavex.app.free.service.AccountServiceFactory;
import com.welvavex.app.free.sync.SyncManager;
import com.welvavex.app.free.sync.SyncManagerFactory;
import com.welvavex.app.free.sync.SyncManagerMembersInjector;
import com.welvavex.app.free.sync.firmware.FirmwareSyncAdapter;
import com.welvavex.app.free.sync.firmware.FirmwareSyncAdapterInjector;
import com.welvavex.app.free.sync.news.NewsSyncAdapter;
import com.welvavex.app.free.sync.news.NewsSyncAdapterInjector;
import com.welvavex.app.free.sync.notifications.NotificationSyncAdapter;
import com.welvavex.app.free.sync.notifications.NotificationSyncAdapterInjector;
import com.welvavex.app.free.ui.fragments.SyncPreferencesFragment;
import com.welvavex.app.free.ui.fragments.SyncPreferencesFragment_MembersInjector;
import com.welvavex.app.free.ui.fragments.AddNotificationDialogFragment;
import com.welvavex.app.free.ui.fragments.FirmwareCheckerFragment_MembersInjector;
import com.welvavex.app.free.ui.fragments.NotificationsFragment_MembersInjector;
import com.welvavex.app.free.ui.fragments.FirmwareCheckerFragment;
import com.welvavex.app.free.ui.firmware.FirmwareDetailFragment;
import com.welvavex.app.free.ui.firmware.FirmwareListFragment;
import com.welvavex.app.free.ui.firmware.FirmwareListFragment_MembersInjector;
import com.welvavex.app.free.ui.fragments.AddNotificationDialogFragment_MembersInjector;
import com.welvavex.app.free.ui.fragments.DeviceInfoFragment;
import com.welvavex.app.free.ui.fragments.DeviceInfoFragment_MembersInjector;
import com.welvavex.app.free.ui.fragments.NotificationsFragment;
import com.welvavex.app.free.ui.firmware.FirmwareDetailFragment_MembersInjector;
import com.welvavex.app.free.ui.fragments.news.NewsDetailFragment;
import com.welvavex.app.free.ui.fragments.news.NewsDetailFragment_MembersInjector;
import com.welvavex.app.free.ui.fragments.news.NewsListFragment;
import com.welvavex.app.free.ui.fragments.news.NewsListFragment_MembersInjector;
import com.welvavex.app.free.ui.activities.DeviceInfoActivity;
import com.welvavex.app.free.ui.activities.DeviceInfoActivityInjector;
import com.welvavex.app.free.ui.activities.MainActivity;
import com.welvavex.app.free.ui.activities.MainActivityInjector;
import com.welvavex.app.free.ui.activities.SamFitActivity;
import com.welvavex.app.free.ui.activities.SamFitActivityInjector;
import com.welvavex.app.free.ui.search.SearchDialogFragment;
import com.welvavex.app.free.ui.search.NewsSearchDialogFragment;
import com.welvavex.app.free.ui.search.NewsSearchDialogFragmentInjector;
import com.welvavex.app.free.ui.search.SearchDialogFragmentMembersInjector;
import com.welvavex.app.free.util.AppStateHolder;
import com.welvavex.app.free.util.AppStateHolder_Factory;
import com.welvavex.app.free.api.ApiService;
import com.welvavex.app.free.api.ApiServiceFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import rx.Observable;

/**
 * Every field is written once, in initialize, and after that is only read by the inject methods
 * and the inner subcomponents. The fields cannot be final because they are assigned in a method
 * and not in the constructor itself.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of the graph: the account manager, state holder, user repository, content resolver,
   * notifications service, sync manager and news repository are all built from this provider.
   */
  private Provider<Application> applicationProvider;
  private Provider<AccountManager> accountManagerProvider;
  private Provider<AuthTokenManager> authTokenManagerProvider;
  /**
   * Unlike its neighbours, this provider is not wrapped in DoubleCheck, so each get() calls the
   * module method again. The cached auth service and the cached API interface each call it when
   * they are first built, and whether they share one client depends on the module.
   */
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<SamAuthService> authServiceProvider;
  /**
   * Cached, so the request authenticator, the authorization interceptor, the user repository, the
   * registration service and the fragments that take a user all receive the same object.
   */
  private Provider<SamUser> samUserProvider;
  private Provider<RequestAuthenticator> requestAuthenticatorProvider;
  private Provider<AuthorizationRequestInterceptor> authorizationRequestInterceptorProvider;
  private Provider<SamApiInterface> samApiInterfaceProvider;
  private Provider<AppStateHolder> storeProvider;
  private Provider<ApiService> apiServiceProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<UserSyncManager> startUpServiceProvider;
  /**
   * A single cached Observable of the user, built from the start-up UserSyncManager. The news,
   * firmware, notifications and account services all receive this same instance.
   */
  private Provider<Observable<SamUser>> startUpObservableProvider;
  private Provider<NewsService> newsServiceProvider;
  private Provider<FirmwareService> firmwareServiceProvider;
  private Provider<ContentResolver> contentResolverProvider;
  private Provider<NotificationsService> notificationsServiceProvider;
  /**
   * Sets the news, firmware and notifications services on the SyncManager after SyncManagerFactory
   * constructs it. It is used only through syncManagerProvider.
   */
  private MembersInjector<SyncManager> syncManagerMembersInjector;
  private Provider<SyncManager> syncManagerProvider;
  private MembersInjector<AuthenticatorActivity> authenticatorActivityInjector;
  private Provider<AccountService> accountServiceProvider;
  private MembersInjector<SplashActivity> splashActivityInjector;
  private MembersInjector<AuthenticatorFragment> authenticatorFragmentInjector;
  private MembersInjector<NewsSyncAdapter> newsSyncInjector;
  private MembersInjector<SamRegistrationIntentService> samRegistrationIntentServiceInjector;
  private MembersInjector<AuthenticationInfo> authenticationInfoInjector;
  private MembersInjector<FirmwareSyncAdapter> firmwareSyncInjector;
  private MembersInjector<NotificationSyncAdapter> notificationSyncInjector;
  private Provider<NewsRepository> newsRepositoryProvider;
  private MembersInjector<SamGcmListenerService> gcmListenerServiceInjector;
  private MembersInjector<PushDismissedReceiver> pushDismissedReceiverInjector;
  private MembersInjector<AuthenticatorService> authenticatorServiceInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked appModule and
   * filled in networkModule. The assert runs only when the VM has assertions enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder, and appModule must be set on it before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers strictly in dependency order. Each factory captures the provider fields
   * passed to it at this moment, so a field read before it is assigned would be passed as null.
   * For example, samApiInterfaceProvider is built only after okHttpClientProvider,
   * requestAuthenticatorProvider and authorizationRequestInterceptorProvider exist. DoubleCheck
   * puts off creating a value until the first get() and returns that same instance on every later
   * get().
   */
  private void initialize(final Builder builder) {
    // The application comes first: it depends only on the module, and most later providers capture
    // it.
    this.applicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.accountManagerProvider = DoubleCheck.provider(AppModule_ProvideAccountManagerFactory.create(builder.appModule, applicationProvider));
    // The token manager is built on the single cached AccountManager and is cached itself. The
    // authenticator, interceptor, user repository, start-up service and several screens therefore
    // share one instance.
    this.authTokenManagerProvider = DoubleCheck.provider(AuthTokenManagerFactory.newInstance(accountManagerProvider));
    // Assigned before the auth service and the API interface, because both of their factories
    // capture this provider.
    this.okHttpClientProvider = NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule);
    // The auth service takes the client but neither the authenticator nor the interceptor, unlike
    // samApiInterfaceProvider below.
    this.authServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAuthServiceFactory.create(builder.networkModule, okHttpClientProvider));
    // The user comes from the module alone, so it can be created before the two providers that
    // pair it with the token manager.
    this.samUserProvider = DoubleCheck.provider(AppModule_ProvideSamUserFactory.create(builder.appModule));
    // The authenticator and the interceptor take the same two cached providers, so both work with
    // one token manager and one user.
    this.requestAuthenticatorProvider = DoubleCheck.provider(NetworkModule_ProvideRequestAuthenticatorFactory.create(builder.networkModule, authTokenManagerProvider, samUserProvider));
    this.authorizationRequestInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideAuthorizationRequestInterceptorFactory.create(builder.networkModule, authTokenManagerProvider, samUserProvider));
    // Cached, so the client, authenticator and interceptor it is built with are fixed at its first
    // get() for the life of the component.
    this.samApiInterfaceProvider = DoubleCheck.provider(NetworkModule_ProvideApiServiceFactory.create(builder.networkModule, okHttpClientProvider, requestAuthenticatorProvider, authorizationRequestInterceptorProvider));
    // The state holder depends only on the application, and it must exist before
    // apiServiceProvider captures it.
    this.storeProvider = DoubleCheck.provider(AppStateHolder_Factory.create(applicationProvider));
    // ApiService combines the auth service, the API interface and the state holder into one cached
    // object. The user repository and the authenticator fragment and service use it.
    this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(authServiceProvider, samApiInterfaceProvider, storeProvider));
    // The user repository needs the token manager, ApiService, user and application, so it is
    // assigned after all four.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepositoryFactory.newInstance(authTokenManagerProvider, apiServiceProvider, samUserProvider, applicationProvider));
    // The start-up UserSyncManager needs the user repository and the token manager. The observable
    // on the next line wraps this cached service, so both hold one instance each.
    this.startUpServiceProvider = DoubleCheck.provider(AppModule_ProvideStartUpServiceFactory.create(builder.appModule, userRepositoryProvider, authTokenManagerProvider));
    this.startUpObservableProvider = DoubleCheck.provider(AppModule_ProvideStartUpServiceObservableFactory.create(builder.appModule, startUpServiceProvider));
    // Here and for the firmware, notifications and account services, a noOp members injector means
    // nothing is set after construction. Each service gets only its factory arguments: the shared
    // start-up observable and the API interface, plus the resolver and application for
    // notifications.
    this.newsServiceProvider = DoubleCheck.provider(NewsServiceFactory.create(MembersInjectors.<NewsService>noOp(), startUpObservableProvider, samApiInterfaceProvider));
    this.firmwareServiceProvider = DoubleCheck.provider(FirmwareServiceFactory.create(MembersInjectors.<FirmwareService>noOp(), startUpObservableProvider, samApiInterfaceProvider));
    // Assigned just before notificationsServiceProvider, which is the first provider to capture
    // it.
    this.contentResolverProvider = DoubleCheck.provider(AppModule_ProvideContentResolverFactory.create(builder.appModule, applicationProvider));
    this.notificationsServiceProvider = DoubleCheck.provider(NotificationsServiceFactory.create(MembersInjectors.<NotificationsService>noOp(), startUpObservableProvider, samApiInterfaceProvider, contentResolverProvider, applicationProvider));
    // This must follow all three service providers, because the injector captures each of them.
    this.syncManagerMembersInjector = SyncManagerMembersInjector.create(newsServiceProvider, firmwareServiceProvider, notificationsServiceProvider);
    // Scoped: one SyncManager, so the status a sync emits reaches every screen observing it.
    this.syncManagerProvider = DoubleCheck.provider(SyncManagerFactory.create(syncManagerMembersInjector, applicationProvider));
    // Each injector from here on is created once and reused for every target of its type. None of
    // them is wrapped in DoubleCheck.
    this.authenticatorActivityInjector = AuthenticatorActivityInjector.create(accountManagerProvider, userRepositoryProvider);
    this.accountServiceProvider = DoubleCheck.provider(AccountServiceFactory.create(MembersInjectors.<AccountService>noOp(), startUpObservableProvider, samApiInterfaceProvider));
    // The splash injector needs accountServiceProvider, so it must come after the line above.
    this.splashActivityInjector = SplashActivityMembersInjector.create(authTokenManagerProvider, userRepositoryProvider, accountServiceProvider);
    this.authenticatorFragmentInjector = AuthenticatorFragmentInjector.create(apiServiceProvider);
    // All three sync adapters take the same cached SyncManager that the activities and several
    // fragments also receive.
    this.newsSyncInjector = NewsSyncAdapterInjector.create(syncManagerProvider);
    // The registration service receives the API interface and the shared user.
    this.samRegistrationIntentServiceInjector = SamRegistrationIntentService_MembersInjector.create(samApiInterfaceProvider, samUserProvider);
    this.authenticationInfoInjector = AuthenticationInfo_MembersInjector.create(authTokenManagerProvider);
    this.firmwareSyncInjector = FirmwareSyncAdapterInjector.create(syncManagerProvider);
    this.notificationSyncInjector = NotificationSyncAdapterInjector.create(syncManagerProvider);
    // Cached, so the push listener, the push-dismiss receiver and the news detail fragment all
    // share one repository.
    this.newsRepositoryProvider = DoubleCheck.provider(NewsRepositoryFactory.create(applicationProvider, contentResolverProvider));
    // The push listener gets the same cached news service and news repository that the news detail
    // fragment receives.
    this.gcmListenerServiceInjector = SamGcmListenerService_MembersInjector.create(newsServiceProvider, newsRepositoryProvider);
    this.pushDismissedReceiverInjector = PushDismissedReceiverInjector.create(newsRepositoryProvider);
    // The authenticator service and the authenticator fragment share the same cached ApiService.
    this.authenticatorServiceInjector = AuthenticatorServiceInjector.create(apiServiceProvider);
  }

  @Override
  public void inject(App target) {
    // App gets a noOp injector, so this call sets no members on the target.
    MembersInjectors.<App>noOp().injectMembers(target);
  }

  @Override
  public void inject(AuthenticatorActivity target) {
    // Delegates to the injector built in initialize. The same injector serves every
    // AuthenticatorActivity passed in.
    authenticatorActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(AuthenticatorFragment target) {
    authenticatorFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(NewsSyncAdapter target) {
    newsSyncInjector.injectMembers(target);
  }

  @Override
  public void inject(SamRegistrationIntentService target) {
    samRegistrationIntentServiceInjector.injectMembers(target);
  }

  @Override
  public void inject(AuthenticationInfo target) {
    authenticationInfoInjector.injectMembers(target);
  }

  @Override
  public void inject(FirmwareSyncAdapter target) {
    firmwareSyncInjector.injectMembers(target);
  }

  @Override
  public void inject(NotificationSyncAdapter target) {
    notificationSyncInjector.injectMembers(target);
  }

  @Override
  public void inject(SamInstanceIDListenerService target) {
    // Also a noOp injector: the instance-ID listener service receives no members from this call.
    MembersInjectors.<SamInstanceIDListenerService>noOp().injectMembers(target);
  }

  @Override
  public void inject(SamGcmListenerService target) {
    gcmListenerServiceInjector.injectMembers(target);
  }

  @Override
  public void inject(PushDismissedReceiver target) {
    pushDismissedReceiverInjector.injectMembers(target);
  }

  @Override
  public void inject(AuthenticatorService target) {
    authenticatorServiceInjector.injectMembers(target);
  }

  @Override
  public ActivityComponent newActivityComponent(ActivityModule activityModule) {
    // Returns a new subcomponent on every call, with no caching. Its cached Activity is shared
    // only by the fragment components created from that same instance.
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Collects the modules for build(). appModule has no default and must be set, while
   * networkModule falls back to a new no-argument instance.
   */
  public static final class Builder {
    private AppModule appModule;
    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * Example: builder().appModule(m).build() succeeds and creates the NetworkModule here.
     * builder().build() throws IllegalStateException with AppModule's canonical name in the
     * message.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Passing null throws NullPointerException from Preconditions right away, not later at
      // build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Optional. A null argument fails here instead of falling back to the default at build().
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated The module is not used by this component; it is only checked for null.
     */
    @Deprecated
    public Builder utilModule(UtilModule utilModule) {
      Preconditions.checkNotNull(utilModule);
      return this;
    }
  }

  /**
   * A non-static inner class, so its injectors read the outer component's cached providers
   * directly. The only provider it adds is the Activity, and each instance keeps its own copy.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityModule activityModule;
    private MembersInjector<MainActivity> mainActivityInjector;
    private MembersInjector<SamFitActivity> samFitActivityInjector;
    private MembersInjector<DeviceInfoActivity> deviceInfoActivityInjector;
    private Provider<Activity> activityProvider;

    private ActivityComponentImpl(ActivityModule activityModuleParam) {
      // A null module fails with NullPointerException before any provider is built.
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      initialize();
    }

    private void initialize() {
      // All three activity injectors take the same four app-level providers, and SamFitActivity's
      // injector also adds the API interface and the notifications service.
      this.mainActivityInjector = MainActivityInjector.create(userRepositoryProvider, authTokenManagerProvider, syncManagerProvider, accountServiceProvider);
      this.samFitActivityInjector = SamFitActivityInjector.create(userRepositoryProvider, authTokenManagerProvider, syncManagerProvider, accountServiceProvider, samApiInterfaceProvider, notificationsServiceProvider);
      this.deviceInfoActivityInjector = DeviceInfoActivityInjector.create(userRepositoryProvider, authTokenManagerProvider, syncManagerProvider, accountServiceProvider);
      // The one activity-bound provider. It is cached per ActivityComponentImpl, so every fragment
      // component made from this instance gets the same Activity, while a different activity
      // component gets its own.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ProvidesActivityFactory.create(activityModule));
    }

    @Override
    public void inject(MainActivity mainActivity) {
      mainActivityInjector.injectMembers(mainActivity);
    }

    @Override
    public void inject(SamFitActivity samFitActivity) {
      samFitActivityInjector.injectMembers(samFitActivity);
    }

    @Override
    public void inject(DeviceInfoActivity deviceInfoActivity) {
      deviceInfoActivityInjector.injectMembers(deviceInfoActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      // Uses the outer component's splash injector. Nothing activity-bound is involved, so the
      // same members are set whichever activity component calls it.
      splashActivityInjector.injectMembers(splashActivity);
    }

    @Override
    public FragmentComponent newFragmentComponent(FragmentModule fragmentModule) {
      // Returns a new fragment component on every call, tied to this activity component's Activity
      // provider.
      return new FragmentComponentImpl(fragmentModule);
    }

    /**
     * Nested inside ActivityComponentImpl so that it can read both this activity's Activity
     * provider and the app-level providers.
     */
    private final class FragmentComponentImpl implements FragmentComponent {
      private final FragmentModule fragmentModule;
      private MembersInjector<NewsListFragment> newsListFragmentInjector;
      private Provider<Tracker> analyticsTrackerProvider;
      private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
      private MembersInjector<NotificationsFragment> notificationsFragmentInjector;
      private MembersInjector<FirmwareListFragment> firmwareListFragmentInjector;
      private MembersInjector<FirmwareDetailFragment> firmwareDetailFragmentInjector;
      private MembersInjector<FirmwareCheckerFragment> firmwareCheckerFragmentInjector;
      private MembersInjector<DeviceInfoFragment> deviceInfoFragmentInjector;
      private MembersInjector<AddNotificationDialogFragment> addNotificationDialogFragmentInjector;
      private MembersInjector<NewsSearchDialogFragment> newsSearchDialogFragmentInjector;
      private MembersInjector<NewsDetailFragment> newsDetailFragmentInjector;
      private MembersInjector<SyncPreferencesFragment> syncPreferencesFragmentInjector;
      private MembersInjector<SearchDialogFragment> searchDialogFragmentInjector;

      private FragmentComponentImpl(FragmentModule fragmentModuleParam) {
        this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
        initialize();
      }

      /**
       * Runs only after the enclosing ActivityComponentImpl has finished its own initialize, so
       * activityProvider is already set when the analytics factories capture it.
       */
      private void initialize() {
        // The news list fragment gets no analytics, only the sync manager, the user repository and
        // the user.
        this.newsListFragmentInjector = NewsListFragment_MembersInjector.create(syncManagerProvider, userRepositoryProvider, samUserProvider);
        // The Tracker and Firebase analytics providers are not cached, so every injection calls
        // the module method again with the cached Activity. Two fragments can therefore get
        // separate objects unless the module returns a shared one.
        this.analyticsTrackerProvider = FragmentModule_ProvidesAnalyticsTrackerFactory.create(fragmentModule, activityProvider);
        this.firebaseAnalyticsProvider = FragmentModule_ProvidesFirebaseAnalyticsFactory.create(fragmentModule, activityProvider);
        // The notifications screen uses the API interface directly, as well as the sync manager
        // and the user repository.
        this.notificationsFragmentInjector = NotificationsFragment_MembersInjector.create(samApiInterfaceProvider, syncManagerProvider, userRepositoryProvider);
        this.firmwareListFragmentInjector = FirmwareListFragment_MembersInjector.create(analyticsTrackerProvider, firebaseAnalyticsProvider, syncManagerProvider, samUserProvider, userRepositoryProvider);
        // The checker fragment uses an injector with a general name; its member order follows its
        // create() signature.
        this.firmwareDetailFragmentInjector = FirmwareDetailFragment_MembersInjector.create(analyticsTrackerProvider, firebaseAnalyticsProvider, syncManagerProvider);
        this.firmwareCheckerFragmentInjector = FirmwareCheckerFragment_MembersInjector.create(analyticsTrackerProvider, firebaseAnalyticsProvider, samApiInterfaceProvider);
        // The device info fragment pairs analytics with the shared user and the user repository.
        this.deviceInfoFragmentInjector = DeviceInfoFragment_MembersInjector.create(analyticsTrackerProvider, firebaseAnalyticsProvider, samUserProvider, userRepositoryProvider);
        // The add-notification dialog, the news search dialog and the search dialog each get only
        // the API interface.
        this.addNotificationDialogFragmentInjector = AddNotificationDialogFragment_MembersInjector.create(samApiInterfaceProvider);
        this.newsSearchDialogFragmentInjector = NewsSearchDialogFragmentInjector.create(samApiInterfaceProvider);
        this.newsDetailFragmentInjector =
            NewsDetailFragment_MembersInjector.create(analyticsTrackerProvider, firebaseAnalyticsProvider, syncManagerProvider, newsServiceProvider, DaggerAppComponent.this.newsRepositoryProvider);
        // The sync preferences screen gets only the account service and the token manager, and no
        // analytics.
        this.syncPreferencesFragmentInjector = SyncPreferencesFragment_MembersInjector.create(accountServiceProvider, authTokenManagerProvider);
        this.searchDialogFragmentInjector = SearchDialogFragmentMembersInjector.create(samApiInterfaceProvider);
      }

      /**
       * Each method here only passes the fragment to the injector built in initialize. The
       * providers it calls decide whether the fragment gets shared or new objects.
       */
      @Override
      public void inject(NewsListFragment newsListFragment) {
        newsListFragmentInjector.injectMembers(newsListFragment);
      }

      @Override
      public void inject(AddNotificationDialogFragment addNotificationDialogFragment) {
        addNotificationDialogFragmentInjector.injectMembers(addNotificationDialogFragment);
      }

      @Override
      public void inject(FirmwareListFragment firmwareListFragment) {
        firmwareListFragmentInjector.injectMembers(firmwareListFragment);
      }

      @Override
      public void inject(FirmwareDetailFragment firmwareDetailFragment) {
        firmwareDetailFragmentInjector.injectMembers(firmwareDetailFragment);
      }

      @Override
      public void inject(FirmwareCheckerFragment firmwareCheckerFragment) {
        firmwareCheckerFragmentInjector.injectMembers(firmwareCheckerFragment);
      }

      @Override
      public void inject(DeviceInfoFragment deviceInfoFragment) {
        deviceInfoFragmentInjector.injectMembers(deviceInfoFragment);
      }

      @Override
      public void inject(NotificationsFragment notificationsFragment) {
        notificationsFragmentInjector.injectMembers(notificationsFragment);
      }

      @Override
      public void inject(NewsSearchDialogFragment newsSearchDialogFragment) {
        newsSearchDialogFragmentInjector.injectMembers(newsSearchDialogFragment);
      }

      @Override
      public void inject(NewsDetailFragment newsDetailFragment) {
        newsDetailFragmentInjector.injectMembers(newsDetailFragment);
      }

      @Override
      public void inject(SyncPreferencesFragment syncPreferencesFragment) {
        syncPreferencesFragmentInjector.injectMembers(syncPreferencesFragment);
      }

      @Override
      public void inject(SearchDialogFragment searchDialogFragment) {
        searchDialogFragmentInjector.injectMembers(searchDialogFragment);
      }
    }
  }
}
