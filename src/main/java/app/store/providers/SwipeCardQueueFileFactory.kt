/*
 * Yields swipeCardQueue.pb on each invocation, resolved through ContextFiles for the Context given
 * at construction.
 */
package app.store.providers

import android.content.Context
import app.core.ContextFiles
import java.io.File

class SwipeCardQueueFileFactory(
    private val context: Context
) : () -> File {

    override operator fun invoke(): File {
        return ContextFiles.resolve(context, "swipeCardQueue.pb")
    }

}
