package common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import registry.ComponentRegistry

object ResourceIds {
    /**
     * Whether the app's start-up (SloApp: the component registry and the services it starts)
     * has run in this process.
     */
    fun isInitialized(context: Context): Boolean = ComponentRegistry.isInitialized()

    /** Whether the app may record audio. */
    fun hasRecordingPermission(context: Context): Boolean = isGranted(context, Manifest.permission.RECORD_AUDIO)

    /** The recording screens' permission: recording audio. */
    fun hasPermission(context: Context): Boolean = hasRecordingPermission(context)

    /** The permission that reads stored images; from Android 13 on it is READ_MEDIA_IMAGES. */
    val readMediaPermission: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    /** Whether the app may read stored images (asked below Android 10). */
    fun hasReadMediaPermission(context: Context): Boolean = isGranted(context, readMediaPermission)

    fun showToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    /** A large or extra-large screen counts as a tablet. */
    fun isTablet(activity: Activity): Boolean =
        (activity.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
