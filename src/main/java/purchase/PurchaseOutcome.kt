package purchase

/** What the avatar purchase dialog gets back: the purchase, or none. */
typealias PurchaseResult = PurchaseDetail

/** How a purchase flow ended, as the avatar purchase dialog reads it. */
sealed class PurchaseOutcome {
    object Cancelled : PurchaseOutcome()
    object Failed : PurchaseOutcome()
    data class Completed(val result: PurchaseResult) : PurchaseOutcome()
}
