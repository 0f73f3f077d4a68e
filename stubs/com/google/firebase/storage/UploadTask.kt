// Stand-in written for this project, not the real Firebase Storage SDK: the task of a putFile
// copy (see StorageReference).
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import standin.DelegatingTask

class UploadTask internal constructor(task: Task<TaskSnapshot>) : DelegatingTask<UploadTask.TaskSnapshot>(task) {

    class TaskSnapshot internal constructor(val storage: StorageReference, val bytesTransferred: Long) {
        val totalByteCount: Long get() = bytesTransferred
    }
}
