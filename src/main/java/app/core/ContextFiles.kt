package app.core

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

object ContextFiles {
    // The file a DataStore of this name keeps in the app's files folder.
    fun resolve(context: Context, fileName: String): File = context.dataStoreFile(fileName)
}
