// Stand-in written for this project, not the real Firebase Storage SDK: objects are files kept
// under the app's files folder (context.filesDir/<reference path>), the context taken from the
// default FirebaseApp.
package com.google.firebase.storage

import com.google.firebase.FirebaseApp
import java.io.File

class FirebaseStorage private constructor(internal val root: File) {

    val reference: StorageReference get() = StorageReference(this, "")

    fun getReference(location: String): StorageReference = reference.child(location)

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseStorage = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseStorage = FirebaseStorage(app.applicationContext.filesDir)
    }
}
