package app.geocode

/** One purchase-history record, written under subscriptions/{uid}/history/{orderId}. */
data class PurchaseHistoryData(
    val orderId: String?,
    val isRenewal: Boolean,
    val isAcknowledged: Boolean,
)
