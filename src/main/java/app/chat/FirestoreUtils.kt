/*
 * Holds unrelated, stateless helpers for the flow classes and Compose code, so they can be called
 * in any order. The exception is createWithSettings: the caller must close the groups it opens.
 */
package app.chat

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.firestore.flow.FirestoreFlows
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow

object FirestoreUtils {

    // name is the checked expression, reported when the document reference is missing
    fun documentFlow(collection: CollectionReference, uid: String, name: String): Flow<DocumentSnapshot> {
        // For example, name "usersCollection.document(uid)" gives the message
        // "usersCollection.document(uid) must not be null".
        val document = collection.document(uid) ?: throw NullPointerException("$name must not be null")
        return FirestoreFlows.documentSnapshots(document)
    }

    /**
     * Returns the whole builder contents, not just the two appended values: a builder holding "a",
     * given true and 'x', returns "atruex".
     */
    fun StringBuilder.appendPair(key: Boolean, value: Char): String {
        this.append(key)
        this.append(value)
        return this.toString()
    }

    /**
     * Opens two nested replaceable groups without ending them, so the caller must end both or the
     * composer's group structure stays unbalanced; element is returned unchanged.
     */
    fun createWithSettings(composer: Composer, key1: Int, key2: Int, element: Modifier.Companion): Modifier {
        composer.startReplaceableGroup(key1)
        composer.startReplaceableGroup(key2)
        return element
    }

}
