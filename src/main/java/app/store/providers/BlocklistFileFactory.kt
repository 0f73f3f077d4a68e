/*
 * A no-argument file supplier that yields blocklist.pb, resolved through ContextFiles using the
 * held Context.
 */
package app.store.providers

import android.content.Context
import app.core.ContextFiles
import java.io.File

class BlocklistFileFactory(
    private val context: Context
) : () -> File {

    override operator fun invoke(): File {
        return ContextFiles.resolve(context, "blocklist.pb")
    }

}
