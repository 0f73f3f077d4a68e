/*
 * Context-available callback that injects a subscription activity through its component manager on
 * the first call only. It casts the generated component to BillPaySubscriptionInjector and the
 * activity to BillPaySubscriptionActivity, so a mismatched type throws ClassCastException.
 */
package app.billing;

import contextaware.ContextAvailableListener;

import jp.nornevik.slo.modules.billpay.BillPaySubscriptionActivity;

public final class BillPaySubscriptionActivityInjector implements ContextAvailableListener {
    public final BillPaySubscriptionHiltActivity activity;

    public BillPaySubscriptionActivityInjector(BillPaySubscriptionHiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvailable() {
        BillPaySubscriptionHiltActivity activity = this.activity;
        // The flag is set before injecting, so an injection that throws is not retried on a later
        // callback.
        if (!activity.injected) {
            activity.injected = true;
            ((BillPaySubscriptionInjector) activity.hiltComponentManager().generatedComponent())
                    .injectSubscriptionActivity((BillPaySubscriptionActivity) activity);
        }
    }
}
