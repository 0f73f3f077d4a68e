/*
 * Maps each Firestore document snapshot from the source flow to one PhoneAndEmail value.
 * ProfileMapper wraps the downstream collector to do this.
 */
package app.chat

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import profile.PhoneAndEmail

class ProfileFlow2(private val source: Flow<DocumentSnapshot>) : Flow<PhoneAndEmail> {
    override suspend fun collect(collector: FlowCollector<PhoneAndEmail>) {
        source.collect(ProfileMapper(collector))
    }

    class ProfileMapper(private val collector: FlowCollector<PhoneAndEmail>) : FlowCollector<DocumentSnapshot> {
        override suspend fun emit(value: DocumentSnapshot) {
            // toObject returns null when the document does not exist, so a default PhoneAndEmail
            // is emitted in that case.
            val profileList = value.toObject(PhoneAndEmail::class.java) ?: PhoneAndEmail()
            collector.emit(profileList)
        }
    }
}
