/*
 * Adapts the bill-pay subscription screen to the Activity Result API. It sends the input string
 * and turns the returned code and extras into a Result2 of PurchaseDetail. Success takes
 * purchaseToken, orderId and productId from the extras. Any other code maps purchaseResult 1 to
 * Loading, 0 to Empty and anything else to null.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import jp.nornevik.slo.modules.billpay.BillPaySubscriptionActivity
import purchase.PurchaseDetail
import purchase.Result2

class BillPaySubscriptionContract: ActivityResultContract<String, Result2<PurchaseDetail>?>()
{
    override fun createIntent(context: Context, input: String): Intent
    {
        return Intent(context, BillPaySubscriptionActivity::class.java).apply {
            // The input travels under intent_bundle_key here, not under productId as in the
            // purchase contract.
            this.putExtra(
                "intent_bundle_key",
                input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result2<PurchaseDetail>?
    {
        return if (resultCode == Activity.RESULT_OK)
        {
            // When RESULT_OK comes back with no intent, the result is null. Missing extras become
            // empty strings.
            intent?.let {
                val purchaseToken = it.getStringExtra("purchaseToken") ?: ""
                val orderId = it.getStringExtra("orderId") ?: ""
                val productId = it.getStringExtra("productId") ?: ""

                val purchaseDetail = PurchaseDetail(
                    purchaseToken = purchaseToken,
                    orderId = orderId,
                    productName = productId,
                )

                Result2.Success(purchaseDetail)
            }
        }
        else
        {
            // With no intent the result is null. A missing purchaseResult extra defaults to 0,
            // which gives Empty.
            when (intent?.getIntExtra(
                "purchaseResult",
                0))
            {
                1 -> Result2.Loading
                0 -> Result2.Empty
                else -> null
            }
        }
    }
}
