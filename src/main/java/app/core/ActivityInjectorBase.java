package app.core;

// The injectors of activities still out of the build are added back as they come in:
// import app.billing.BillPayPurchaseInjector;
// import app.billing.BillPaySubscriptionInjector;
// import app.injectors.DialogInjector;
// import app.otp2.OtpActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

import interfaces.Injector;

/**
 * Gathers every entry point and injector interface so one activity-level component serves them
 * all; ActivityInjectorImpl supplies the methods.
 */
public abstract class ActivityInjectorBase
    implements
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    ActivityComponent,
    Injector,
    MainActivityInjector,
    GoogleSignInActivityInjector,
    app.billing.BillPaySubscriptionInjector,
    app.billing.BillPayPurchaseInjector,
    app.otp2.OtpActivityInjector
    // BillPayPurchaseInjector,
    // BillPaySubscriptionInjector,
    // DialogInjector,
    // OtpActivityInjector,
{
}
