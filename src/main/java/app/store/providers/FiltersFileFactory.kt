/*
 * Returns filters.pb for the held Context, resolved through ContextFiles each time it is invoked.
 */
package app.store.providers

import android.content.Context
import app.core.ContextFiles
import java.io.File

class FiltersFileFactory(
    private val context: Context
) : () -> File {

    override operator fun invoke(): File {
        return ContextFiles.resolve(context, "filters.pb")
    }

}
