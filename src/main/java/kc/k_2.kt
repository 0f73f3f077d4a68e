package kc

import com.google.firebase.firestore.FieldValue

// kc is com.google.firebase.firestore: k_2 is FieldValue, a its serverTimestamp().
object k_2 {
    val a: FieldValue get() = FieldValue.serverTimestamp()
}
