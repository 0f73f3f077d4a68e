/*
 * Fills activity fields from the app-wide component; each inject method creates new helper objects
 * on every call instead of sharing them. Every activity gets its analytics field from
 * getSavedStateHandles, which wraps the app-wide analytics value in a new FirebaseAnalyticsLogger.
 * The injector also makes ViewModel component builders from the same two components it was given.
 * It reports the ViewModel class names that the hilt ViewModel factory may create.
 */
package app.core;

import android.app.Application;

import analytics.FirebaseAnalyticsLogger;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import jp.nornevik.slo.core.MainActivity;
// The other activities' injection comes back as each activity is in the build:
import app.auth.PhoneAuthHelper;
// import app.store.providers.SignInClientProvider;
// import jp.nornevik.slo.modules.billpay.BillPayPurchaseActivity;
// import jp.nornevik.slo.modules.billpay.BillPaySubscriptionActivity;
// import jp.nornevik.slo.modules.login.google.GoogleSignInActivity;
import jp.nornevik.slo.modules.login.otp.views.OtpActivity;

public final class ActivityInjectorImpl extends ActivityInjectorBase {

  /**
   * The app-wide component, read for the log helper, auth, analytics and application values on
   * each injection.
   */
  public final AppComponent singletonC;

  /**
   * Activity-retained component, passed unchanged into each ViewModel component builder.
   */
  public final SingletonComponentImpl activityRetainedC;

  public ActivityInjectorImpl(AppComponent singletonC,
      SingletonComponentImpl activityRetainedC) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    // A new logger is built on each injection, so every activity holds its own
    // FirebaseAnalyticsLogger instance, while the analytics value inside it comes from the
    // app-wide component.
    mainActivity.firebaseAnalytics = getSavedStateHandles();
  }

  @Override
  public void injectPurchaseActivity(jp.nornevik.slo.modules.billpay.BillPayPurchaseActivity billPayPurchaseActivity) {
    // The purchase and subscription activities both take their helper from the same getLogHelper
    // provider of the app-wide component.
    billPayPurchaseActivity.billPayHelper = singletonC.getLogHelper().get();
    billPayPurchaseActivity.analytics = getSavedStateHandles();
  }

  @Override
  public void injectSubscriptionActivity(jp.nornevik.slo.modules.billpay.BillPaySubscriptionActivity billPaySubscriptionActivity) {
    billPaySubscriptionActivity.billPayHelper = singletonC.getLogHelper().get();
    billPaySubscriptionActivity.analytics = getSavedStateHandles();
  }

  @Override
  public void injectGoogleSignInActivity(jp.nornevik.slo.modules.login.google.GoogleSignInActivity googleSignInActivity) {
    // The sign-in client is built fresh on each injection, from the application context resolved
    // out of the app-wide component's application.
    googleSignInActivity.oneTapClient = app.store.providers.SignInClientProvider.INSTANCE.provideSignInClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.getApplication()));
    googleSignInActivity.analytics = getSavedStateHandles();
  }

  /* Added back when the billing, OTP and Google sign-in activities compile.
  @Override
  public void injectPurchaseActivity(BillPayPurchaseActivity billPayPurchaseActivity) {
    // The purchase and subscription activities both take billPayHelper from this same singleton
    // provider.
    billPayPurchaseActivity.billPayHelper = singletonC.billPayProvider.get();
    billPayPurchaseActivity.analyticsLogger = getSavedStateHandles();
  }

  @Override
  public void injectPurchaseActivity(jp.nornevik.slo.modules.billpay.BillPayPurchaseActivity billPayPurchaseActivity) {
    billPayPurchaseActivity.billPayHelper = singletonC.getLogHelper().get();
    billPayPurchaseActivity.analytics = getSavedStateHandles();
  }

  @Override
  public void injectSubscriptionActivity(BillPaySubscriptionActivity billPaySubscriptionActivity) {
    billPaySubscriptionActivity.billPayHelper = singletonC.billPayProvider.get();
    billPaySubscriptionActivity.analyticsLogger = getSavedStateHandles();
  }

  */
  @Override
  public void injectOtpActivity(OtpActivity otpActivity) {
    // Each OTP activity gets its own PhoneAuthHelper, wrapping the auth value from the app-wide
    // component.
    otpActivity.otpHelper = new PhoneAuthHelper(singletonC.getAuth().get());
    otpActivity.tracker = getSavedStateHandles();
  }
  /*

  @Override
  public void injectGoogleSignInActivity(GoogleSignInActivity googleSignInActivity) {
    AppComponent singleton = singletonC;
    // The sign-in client is built fresh on each injection from the sign-in module and the
    // application context.
    googleSignInActivity.signInClient = SignInClientProvider.provideSignInClient(
        singleton.signInModule,
        ContextModuleFactory.provideContext(singleton.applicationContextModule));
    googleSignInActivity.analyticsLogger = getSavedStateHandles();
  }
  */

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Resolves the application through the application-context factory and Contexts.getApplication
    // before anything is built.
    Application application = Contexts.getApplication(
        ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.getApplication()));
    // If no application could be resolved, this throws NullPointerException with this message, so
    // the builder is never created in that case.
    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
    // Each call returns a new builder bound to the same two components.
    ViewModelLifecycleImpl viewModelLifecycle = new ViewModelLifecycleImpl(singletonC, activityRetainedC);
    return viewModelLifecycle;
  }

    /**
     * Called by every inject method above; each call builds a new logger around the current
     * analytics value.
     */
    public FirebaseAnalyticsLogger getSavedStateHandles() {
        return new FirebaseAnalyticsLogger(singletonC.getAnalytics().get());
    }

  /**
   * Gives the same kind of builder as getViewModelComponentBuilder, but skips the application
   * lookup and the null check.
   */
  public ViewModelComponentBuilder getViewModelLifecycle() {
      return new ViewModelLifecycleImpl(singletonC, activityRetainedC);
  }

  public void onViewModelsClearing() {

  }

  public void onViewModelsStart() {

  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // The last 19 ViewModel class names, which are copied into keys after the first six. Across
    // both parts, the 25 names run in order of simple class name, from ChatDetailViewModel to
    // UnmatchDialogViewModel.
    String[] trailingKeys = {"jp.nornevik.slo.modules.login.google.GoogleSignInViewModel",
        "jp.nornevik.slo.modules.home.HomeViewModel",
        "jp.nornevik.slo.modules.profile.tabs.settings.likes.LikesViewModel",
        "jp.nornevik.slo.modules.login.viewmodels.LoginViewModel",
        "jp.nornevik.slo.core.dialogs.logout.LogoutConfirmationViewModel",
        "jp.nornevik.slo.modules.home.MatchViewModel",
        "jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingTransferViewModel",
        "jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel",
        "jp.nornevik.slo.modules.login.otp.OtpViewModel",
        "jp.nornevik.slo.modules.login.viewmodels.PhoneVerificationViewModel",
        "jp.nornevik.slo.modules.post.viewmodels.PostViewModel",
        "jp.nornevik.slo.modules.profile.viewmodels.ProfileAvatarSelectionViewModel",
        "jp.nornevik.slo.modules.profile.viewmodels.ProfileOverviewViewModel",
        "jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel",
        "jp.nornevik.slo.modules.safetytools.ReportPostViewModel",
        "jp.nornevik.slo.modules.safetytools.ReportUserViewModel",
        "jp.nornevik.slo.modules.login.viewmodels.ResetPasswordViewModel",
        "jp.nornevik.slo.modules.login.splash.SplashViewModel",
        "jp.nornevik.slo.modules.chat.chatdetails.viewmodels.UnmatchDialogViewModel"};
    // Sized for the six names set below plus the 19 copied from trailingKeys.
    Object[] keys = new Object[25];
    keys[0] = "jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel";
    keys[1] = "jp.nornevik.slo.modules.chat.viewmodels.ChatViewModel";
    keys[2] = "jp.nornevik.slo.modules.login.viewmodels.CountrySelectionViewModel";
    keys[3] = "jp.nornevik.slo.modules.login.viewmodels.CreateAccountViewModel";
    keys[4] = "jp.nornevik.slo.modules.login.viewmodels.EmailVerificationViewModel";
    keys[5] = "jp.nornevik.slo.modules.billpay.viewmodels.GetPremiumViewModel";
    // Copies exactly 19 entries into indices 6 through 24. If trailingKeys grows, the extra names
    // are left out without any error. If it shrinks, the copy throws IndexOutOfBoundsException.
    System.arraycopy(trailingKeys, 0, keys, 6, 19);
    // Keyed by class name, as the hilt runtime reads keys through a class-keyed map.
    Map<String, Boolean> keyMap = new HashMap<>(25);
    // Every key maps to Boolean.TRUE. A repeated name collapses into one map entry, so the map can
    // hold fewer than 25 entries but never more.
    for (Object key : keys) {
      keyMap.put((String) key, Boolean.TRUE);
    }
    // LazyClassKeyMap.of wraps the string-keyed map so the hilt runtime can look up entries by
    // ViewModel class.
    return LazyClassKeyMap.of(keyMap);
  }
}
