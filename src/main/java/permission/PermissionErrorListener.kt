/*
 * Dexter calls onError when a permission request itself fails; the listener only writes a Timber
 * warning and leaves the request flow unchanged.
 */
package permission

import android.content.Context
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener
import timber.log.Timber

/**
 * Logs an error of the Dexter permission request.
 */
class PermissionErrorListener(private val context: Context) : PermissionRequestErrorListener {
    override fun onError(error: DexterError) {
        // The %s placeholder is filled from the DexterError's string form.
        Timber.w("Permission request error: %s", error)
    }
}
