/*
 * Type the generated component is cast to for injecting subscription activities.
 */
package app.billing;

import jp.nornevik.slo.modules.billpay.BillPaySubscriptionActivity;

public interface BillPaySubscriptionInjector {
    void injectSubscriptionActivity(BillPaySubscriptionActivity activity);
}
