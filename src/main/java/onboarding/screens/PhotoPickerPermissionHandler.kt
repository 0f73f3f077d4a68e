package onboarding.screens

import android.content.Context
import c0.x2_2
import com.canhub.cropper.CropImageView
import destinations.FallbackDestination
import e0.i4
import e0.r2_2

class PhotoPickerPermissionHandler(
    private val context: Context,
    private val cropLauncher: a.h<u6.p_2, CropImageView.b_2>,
    private val scope: bk.d0_2,
    private val navController: f4.k_2,
    private val selectedIndex: j0.b1_2<Int>,
    private val sheetState: r2_2
) : Function2<Int, String?, Unit> {

    override fun invoke(index: Int, photoUri: String?) {
        // If the check fails, no index is stored and the user goes to the fallback destination.
        if (a1.r0_2.i(context)) {
            selectedIndex.value = index
            // A null or empty URI opens the cropper; any other URI toggles the sheet.
            if (photoUri != null && photoUri.length != 0) {
                x2_2.e(scope, null, 0, { VoiceRecordingSuspendAction(sheetState).run() }, 3)
            } else {
                cropLauncher.W(ee.j_2.d(PhotoOptionsConfigurer))
            }
        } else {
            i4.t(navController, FallbackDestination)
        }
    }
}
