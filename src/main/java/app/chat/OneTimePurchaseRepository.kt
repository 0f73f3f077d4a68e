/*
 * Holds the purchase collection and user id from which history document paths are built.
 */
package app.chat

import com.google.firebase.firestore.CollectionReference

class OneTimePurchaseRepository(
    val oneTimePurchaseCollection: CollectionReference, // One-time purchase用のCollection Referenceを持つプロパティ
    val currentUid: String,
) : OneTimePurchaseRepository2
