package purchase

/** The purchase screen's names for the purchase contract's result: Result2 of the purchase's details. */
typealias Result<T> = Result2<T>
typealias SubscriptionResult = PurchaseDetail
