package app.core;

import app.billing.BillPayPurchaseInjector;
import app.billing.BillPaySubscriptionInjector;
import app.injectors.DialogInjector;
import app.location.LocationInjector;
import app.otp2.OtpActivityInjector;
import app.splash.SplashInjector;
import app.viewmodel.HiltViewModelFactory;
import app.viewmodel.ViewModelComponentBuilderEntryPoint;

import interfaces.Injector;

/**
 * Gathers every entry point and injector interface so one activity-level component serves them
 * all; ActivityInjectorImpl supplies the methods.
 */
public abstract class ActivityInjectorBase
    implements
    HiltViewModelFactory.FactoriesEntryPoint,
    ViewModelComponentBuilderEntryPoint,
    Injector,
    MainActivityInjector,
    BillPayPurchaseInjector,
    BillPaySubscriptionInjector,
    DialogInjector,
    LocationInjector,
    OtpActivityInjector,
    SplashInjector
{
}
