/*
 * Injects a purchase activity through its component manager the first time a context becomes
 * available. Later calls return early because of the activity's injected flag.
 */
package app.billing;

import contextaware.ContextAvailableListener;

import jp.nornevik.slo.modules.billpay.BillPayPurchaseActivity;

public final class PurchaseActivityInjector implements ContextAvailableListener {
    public final BillPayPurchaseHiltActivity activity;

    public PurchaseActivityInjector(BillPayPurchaseHiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvailable() {
        if (activity.injected) return;

        // Marked before the call, so an injection failure is not retried on a later callback.
        activity.injected = true;
        ((BillPayPurchaseInjector) activity.hiltComponentManager().generatedComponent()).injectPurchaseActivity((BillPayPurchaseActivity) activity);
    }
}
