/*
 * When a document read succeeds, fetches the history subcollection under the subscription document
 * for uid and passes its completion to HistoryDeleteListener.
 */
package app.chat

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot

class HistoryClearListener(
    private val owner: SubscriptionRepositoryImpl,
    private val uid: String
) : OnSuccessListener<DocumentSnapshot> {

    override fun onSuccess(reference: DocumentSnapshot) {
        owner.subscriptionCollection.document(uid).collection("history").get()
            .addOnCompleteListener(HistoryDeleteListener)
    }
}
