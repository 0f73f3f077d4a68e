// Stand-in written for this project, not the real Firebase Storage SDK: a reference is a path
// under context.filesDir; putFile copies the file there, downloadUrl gives that file's Uri,
// delete removes it.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import java.io.File
import java.io.FileNotFoundException
import standin.StandInTasks

class StorageReference internal constructor(val storage: FirebaseStorage, path: String) {

    /** The path from the root, without leading or trailing slashes, e.g. "users/u1/photos/0". */
    val path: String = path.split('/').filter { it.isNotEmpty() }.joinToString("/")

    val name: String get() = path.substringAfterLast('/')

    private val file: File get() = File(storage.root, path)

    fun child(pathString: String): StorageReference =
        StorageReference(storage, if (path.isEmpty()) pathString else "$path/$pathString")

    fun putFile(uri: Uri): UploadTask {
        val target = file
        return UploadTask(StandInTasks.call {
            val context = com.google.firebase.FirebaseApp.getInstance().applicationContext
            val input = context.contentResolver.openInputStream(uri)
                ?: throw StorageException("Could not open $uri")
            target.parentFile?.mkdirs()
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            UploadTask.TaskSnapshot(this, target.length())
        })
    }

    val downloadUrl: Task<Uri>
        get() = StandInTasks.call {
            if (!file.exists()) throw StorageException("Object does not exist at location.", FileNotFoundException(path))
            Uri.fromFile(file)
        }

    fun delete(): Task<Void> = StandInTasks.run {
        if (!file.delete()) throw StorageException("Object does not exist at location.", FileNotFoundException(path))
    }

    override fun toString(): String = "gs://stand-in/$path"
}

class StorageException(message: String, cause: Throwable? = null) : com.google.firebase.FirebaseException(message, cause ?: Exception(message))
