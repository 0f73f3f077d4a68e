/*
 * A function object returning subscription.pb, resolved through ContextFiles against the Context
 * it was built with.
 */
package app.store.providers

import android.content.Context
import app.core.ContextFiles
import java.io.File

class SubscriptionFileFactory(
    private val context: Context
) : () -> File {

    override operator fun invoke(): File {
        return ContextFiles.resolve(context, "subscription.pb")
    }

}
