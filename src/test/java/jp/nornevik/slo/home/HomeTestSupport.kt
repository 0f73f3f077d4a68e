package jp.nornevik.slo.home

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import jp.nornevik.slo.login.idleUntil

val db: FirebaseFirestore get() = FirebaseFirestore.getInstance()

/** Signs in a new account and writes its users/{uid} document (a man looking for women, in Tokyo). */
fun signInUser(age: Int = 30): String {
    val auth = FirebaseAuth.getInstance()
    auth.createUserWithEmailAndPassword("me@example.com", "secret1")
    idleUntil { auth.currentUser != null }
    val uid = auth.currentUser!!.uid
    seedUser(uid, "Me", age, sex = "male", geohash = "xn76urx6", target = "female")
    return uid
}

fun seedUser(id: String, name: String, age: Int, sex: String = "female", geohash: String = "xn76urwe", target: String = "male") {
    db.collection("users").document(id).set(
        mapOf("id" to id, "name" to name, "age" to age, "sex" to sex, "sex_tgt" to target, "geohash" to geohash, "location" to location(geohash))
    )
    idleUntil { true }
}

/** The place a geohash stands for, as the app saves it beside the geohash (users/{uid}.location). */
fun location(geohash: String): GeoPoint = app.geo.GeoLocation.locationFromHash(geohash).let { GeoPoint(it.latitude, it.longitude) }

/** The data of the document at path ("collection/doc/collection/doc..."), or null when it is missing. */
fun document(path: String): Map<String, Any?>? {
    val parts = path.split("/")
    var ref = db.collection(parts[0]).document(parts[1])
    for (i in 2 until parts.size step 2) ref = ref.collection(parts[i]).document(parts[i + 1])
    val task = ref.get()
    idleUntil { task.isComplete }
    return task.result?.data
}
