package app.chat

import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import purchase.PurchaseDetail

/** oneTimePurchases/{uid}/history: one document per one-time purchase, keyed by its order id. */
private val OneTimePurchaseRepository.history: CollectionReference
    get() = oneTimePurchaseCollection.document(currentUid).collection("history")

/** The product ids (productName) of every one-time purchase the user has made. */
fun OneTimePurchaseRepository.getPurchasedProductNames(): Flow<List<String>> = flow {
    emit(history.get().await().documents.mapNotNull { it.getString("productName") })
}

/** True once a purchase of productId is in the history. */
fun OneTimePurchaseRepository.checkIfPurchased(productId: String): Flow<Boolean> = flow {
    emit(!history.whereEqualTo("productName", productId).get().await().isEmpty())
}

/** Records a confirmed purchase in the history. */
fun OneTimePurchaseRepository.savePurchase(purchaseDetail: PurchaseDetail): Flow<Boolean> = flow {
    history.document(purchaseDetail.orderId.ifEmpty { purchaseDetail.purchaseToken }).set(purchaseDetail).await()
    emit(true)
}
