package app.chat

import androidx.datastore.core.DataStore
import app.data.Subscription
import app.profile.update.setSubscriptionActive
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.tasks.await
import app.geocode.PurchaseHistoryData
import purchase.PurchaseDetail

/**
 *  구독(Subscription) 도메인 원격 데이터소스.
 *  - 구독 문서는 userId를 키로 사용하고, 하위 컬렉션 "history"에 구매 이력 문서를 쌓는다.
 *  - 이력 문서에는 구매 토큰, 주문번호 등 결제 정보를 함께 저장한다.
 */
class SubscriptionRepositoryImpl(
    val subscriptionCollection: CollectionReference,
    override val subscriptionCache: DataStore<Subscription>   // 구독 상태 캐시
) : SubscriptionRepository {

    /** 회원의 구독 문서를 서버에서 다시 읽어온다. */
    override suspend fun refreshSubscriptions(userId: String) {
        // 서버 응답 전 캐시의 구독 상태를 비활성으로 설정
        subscriptionCache.setSubscriptionActive(false)
        val activeSubscriptionTask = subscriptionCollection.document(userId).get()
        activeSubscriptionTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, HistoryClearListener(this, userId))
        activeSubscriptionTask.addOnFailureListener(ErrorLogger5)
    }

    /** 구매 이력 문서를 하나 추가한다. */
    override suspend fun saveSubscription(userId: String, purchase: PurchaseDetail) {
        val task = subscriptionCollection.document(userId)
            .collection("history")
            .document()
            .set(
                mapOf(
                    "purchaseToken" to purchase.purchaseToken,
                    "orderId" to purchase.orderId,
                    "productName" to purchase.productName,
                    "userId" to userId,                        // 이력 문서에도 소유자를 함께 저장
                    "isActive" to purchase.isActive,
                    "purchaseTime" to FieldValue.serverTimestamp() // 서버 시각으로 기록
                )
            )
        task.await()
        subscriptionCache.setSubscriptionActive(true) // 저장 완료 후 캐시를 활성으로 갱신
    }

    /** Writes one purchase-history record under subscriptions/{uid}/history/{transactionId}. */
    override suspend fun historyRef(uid: String, transactionId: String?, data: PurchaseHistoryData) {
        val history = subscriptionCollection.document(uid).collection("history")
        val doc = if (transactionId.isNullOrEmpty()) history.document() else history.document(transactionId)
        doc.set(
            mapOf(
                "orderId" to data.orderId,
                "isRenewal" to data.isRenewal,
                "isAcknowledged" to data.isAcknowledged,
                "userId" to uid,
                "purchaseTime" to FieldValue.serverTimestamp()
            )
        ).await()
    }
}
