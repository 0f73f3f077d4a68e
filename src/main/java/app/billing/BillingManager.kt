/*
 * Runs Google Play purchases through one BillingClient per manager. It connects the client on
 * demand, looks up a product, opens the purchase screen and consumes a bought item. Each operation
 * first suspends on connectBillingClient, so callers need not connect beforehand. The two launch
 * paths report connection, lookup or launch failures by setting the shared _purchaseState.
 * handlePurchase instead returns its own one-shot flow and never writes to that state.
 */
package app.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import listeners.PurchaseUpdatesListener
import logging.Logger2
import purchase.Outcome

class BillingManager(
    val context: Context,
    val scope: CoroutineScope
) {
    /**
     * Starts as Pending; within this class only Failure values are written to it, by the two
     * launch paths.
     */
    internal val _purchaseState = MutableStateFlow<Outcome<Purchase>>(Outcome.Pending)

    val purchaseState = _purchaseState

    /**
     * Returns the same state object, typed as a plain Flow.
     */
    fun getPurchaseStateFlow(): Flow<Outcome<Purchase>> = purchaseState

    /**
     * Built once when the manager is created; purchase updates go to a PurchaseUpdatesListener
     * that is handed this manager.
     */
    internal val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(PurchaseUpdatesListener(this))
        .enablePendingPurchases()
        .build()

    /**
     * Consumes the purchase and emits at most one Outcome: an OK response maps to
     * Success(purchase), and any other code maps to Failure(debugMessage). If the connection
     * fails, the flow closes without emitting, so collectors get nothing.
     */
    internal fun handlePurchase(purchase: Purchase): Flow<Outcome<Purchase>> {
        return callbackFlow {
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken ?: "")
                .build()

            val connected = connectBillingClient(billingClient)
            if (connected) {
                billingClient.consumeAsync(consumeParams) { billingResult, _ ->
                    trySend(billingResult)
                    // Closing right after the single send ends the flow, so collection finishes
                    // once the consume callback has answered.
                    close()
                }
            } else {
                close()
            }
            // Keeps the producer suspended until the callback or the failed-connect branch closes
            // the channel; callbackFlow throws if its block returns without awaitClose.
            awaitClose()
        }.map { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Outcome.Success(purchase)
            } else {
                Outcome.Failure(billingResult.debugMessage)
            }
        }
    }

    /**
     * Bridges the startConnection callbacks to one suspended connect call, resuming with true only
     * for an OK setup code.
     */
    private class ConnectionListener(
        private val cont: CancellableContinuation<Boolean>
    ) : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Logger2.debug( "The billing client is connected. You can query purchases.")
                cont.resume(true, {})
            } else {
                Logger2.debug("The billing client is NOT connected. ${billingResult.debugMessage}")
                cont.resume(false, {})
            }
        }

        override fun onBillingServiceDisconnected() {
            Logger2.debug( "The billing client is disconnected.")
            // A disconnect can arrive after setup has already resumed the continuation, and
            // resuming twice would throw, so it resumes only while still waiting.
            if (cont.isActive) {
                cont.resume(false, {})
            }

        }
    }

    /**
     * Returns true at once if the client is already ready; otherwise it suspends until
     * ConnectionListener reports the setup result.
     */
    internal suspend fun connectBillingClient( billingClient: BillingClient): Boolean =
        suspendCancellableCoroutine { cont ->
            if (!billingClient.isReady) {
                val listener = ConnectionListener(cont)
                billingClient.startConnection(listener)
            } else
            {
                Logger2.debug("The billing client is up")
                cont.resume(true, {})
            }
        }

    /**
     * Looks up the product as an in-app (INAPP) item and opens the purchase screen for every
     * detail returned. The launch result is not checked, and exceptions are logged and swallowed,
     * so _purchaseState does not change on those paths.
     */
    suspend fun queryProductDetails(productId: String, activity: Activity) {

        val connected = connectBillingClient(billingClient)

        if (!connected) {
            // No billing service: the purchase ends unanswered-as-failed, as in launchPurchaseFlow.
            _purchaseState.value = Outcome.Failure("Billing Client connection failed")
            return
        }
        try {
            val productList = listOf<QueryProductDetailsParams.Product>(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()

            )

            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
            val result = billingClient.queryProductDetails(params)
            // A null details list leaves productDetails null, so the let block is skipped and
            // nothing is launched.
            val productDetails = result.productDetailsList?.map {
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(it)
                    .build()
            }

            productDetails?.let {
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetails)
                    .build()

                billingClient.launchBillingFlow(activity, billingFlowParams)
            }


        }  catch (e: Exception) {
            Logger2.logException( e)

        }
    }
    /**
     * Looks up the product as a subscription (SUBS) and launches the purchase for the first result
     * with its first offer.
     */
    suspend fun launchPurchaseFlow(productId: String, activity: Activity) {

        val connected = connectBillingClient(billingClient)
        if (!connected) {
            _purchaseState.value = Outcome.Failure("Billing Client connection failed")
            return
        }

        // Blocks the calling thread until the details query returns.
        val queryResponse = runBlocking(EmptyCoroutineContext) {
            val productList = listOf<QueryProductDetailsParams.Product>(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
            val productParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
            billingClient.queryProductDetails(productParams)
        }

        val productDetailsList = queryResponse.productDetailsList ?: emptyList()

       if ( productDetailsList.isNotEmpty()) {
           // Takes the first offer of the first product, or an empty string when there are no
           // offer details.
           val offerToken: String = productDetailsList.getOrNull(0)?.subscriptionOfferDetails?.getOrNull(0)?.offerToken ?: ""
           val productDetailsParamsList = listOf(
               BillingFlowParams.ProductDetailsParams.newBuilder()
                   .setProductDetails(productDetailsList[0])
                   .setOfferToken(offerToken)
                   .build()
           )
           val billingFlowParams = BillingFlowParams.newBuilder()
               .setProductDetailsParamsList(productDetailsParamsList)
               .build()



           val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)


           // Only a failed launch is written to the state; an OK launch leaves _purchaseState
           // unchanged here.
           if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
               Logger2.error(billingResult.debugMessage)
               _purchaseState.value = Outcome.Failure(billingResult.debugMessage)
           }
       }
        else {
           // Reached when the query returned a null or empty list.
           Logger2.error("Product details not found for id: $productId")
           _purchaseState.value = Outcome.Failure("Product details not found for id: $productId")
       }
    }
}
