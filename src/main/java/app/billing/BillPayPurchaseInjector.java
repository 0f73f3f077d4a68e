/*
 * Type the generated component is cast to for injecting purchase activities.
 */
package app.billing;

import jp.nornevik.slo.modules.billpay.BillPayPurchaseActivity;

public interface BillPayPurchaseInjector {
    void injectPurchaseActivity(BillPayPurchaseActivity activity);
}
