/*
 * Adapts a two-argument callback to a task failure listener, passing null as the first argument
 * along with the exception.
 */
package app.chat

import com.google.android.gms.tasks.OnFailureListener

class CallbackFailureListener(private val callback: (String?, java.lang.Exception?) -> Unit) : OnFailureListener {

    override fun onFailure(exception: java.lang.Exception) {
        callback(null, exception)
    }
}
