/*
 * Turns a multi-permission check result into a boolean callback, and lets the permission request
 * continue whenever a rationale would be shown.
 */
package app.location

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class PermissionsCheckListener(private val callback: (Boolean) -> Unit) :
    MultiplePermissionsListener {

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // True when at least one requested permission was granted, even if others were denied.
        report.grantedPermissionResponses.isNotEmpty()
            .also(callback)
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>?,
        token: PermissionToken?
    ) {
        token?.continuePermissionRequest()
    }
}
