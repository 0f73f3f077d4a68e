/*
 * Lays out the photo registration page's outer column. Its modifier chain fills the size, applies
 * a PhotosLayerBlock built from horizontalPadding, then adds paddingMedium from
 * LocalSloDimensions. The body goes to w.e_2.a as a PhotosColumnContent. horizontalPadding is read
 * here, and twelve other fields are only forwarded unchanged to PhotosColumnContent, so changing
 * what the column shows happens there, not here.
 */
package onboarding.screens

import app.ui.helpers.p8_2
import android.content.Context
import androidx.compose.ui.platform.m2_2
import com.canhub.cropper.CropImageView
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.slo.SloDimensions
import theme.SloDimensionsKt
import androidx.navigation.NavController
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.foundation.layout.padding

class PhotosScreenContent(
    @JvmField val horizontalPadding: Float,
    // 受け取るだけで使われない引数
    unused: Int,
    @JvmField val showDialogState: j0.b1_2<Boolean>,
    @JvmField val loadingState: j0.b1_2<Boolean>,
    @JvmField val viewModel: OnboardingViewModel,
    @JvmField val photoLabels: j0.u2_2<List<String>>,
    @JvmField val photoCountState: j0.u2_2<Int>,
    @JvmField val permissionState: j0.u2_2<Boolean>,
    @JvmField val context: Context,
    @JvmField val cropLauncher: a.h<u6.p_2, CropImageView.b_2>,
    @JvmField val coroutineScope: bk.d0_2,
    @JvmField val navController: NavController,
    @JvmField val currentIndexState: j0.b1_2<Int>,
    @JvmField val pickerOptions: ModalBottomSheetState,
) : Lambda<Unit>(2),
    Function2<j0.j_2, Int, Unit> {
    override operator fun invoke(
        composer: j0.j_2,
        changed: Int,
    ) {
        // Mask 0xB tests bits 0x1, 0x2 and 0x8, and only 2 passes. Changed 2 reaches composer.s(),
        // while 3 or 0xA runs the body.
        if (changed and 0xB == 2 &&
            composer.s()
        ) {
            composer.A()
        } else {
            if (j0.t_2.f()) {
                j0.t_2.j(
                    1289246380,
                    changed,
                    -0x1,
                    "jp.nornevik.slo.modules.onboarding.screens.RegisterPhotosScreen.<anonymous>.<anonymous> (RegisterPhotosScreen.kt:202)",
                )
            }
            val fillModifier = v.c1_2.f(v0.h.a_2.c)
            // 値をキーにレイヤー処理をキャッシュする
            composer.e(1157296644)
            val paddingChanged = composer.O(horizontalPadding)
            var layerBlock: Any? = composer.f()
            // A new PhotosLayerBlock is stored only when composer.O(horizontalPadding) is true or
            // the stored value is the j0.j_2.a_2.b object. Otherwise the value from composer.f()
            // is reused.
            if (paddingChanged || layerBlock === j0.j_2.a_2.b) {
                layerBlock = PhotosLayerBlock(horizontalPadding)
                composer.H(layerBlock)
            }
            composer.L()
            val layerModifier = p8_2.i(fillModifier, layerBlock as Function1<Any?, Unit>)
            if (j0.t_2.f()) {
                // Key 452762042 wraps only the LocalSloDimensions read below, and it is closed
                // right after under the same j0.t_2.f() check.
                j0.t_2.j(452762042, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-dimensions> (SloTheme.kt:26)")
            }
            val dimensions = composer.C(SloDimensionsKt.LocalSloDimensions) as SloDimensions
            if (j0.t_2.f()) {
                j0.t_2.i()
            }
            // The order is fill, then the layer block, then paddingMedium, so the padding comes
            // after the layer block in the chain.
            val columnModifier = layerModifier.padding(dimensions.paddingMedium)
            val topCenter = v0.a_2.a_3.o
            val topCenter1 = v.c_2.a
            val verticalArrangement = v.c_2.d
            composer.e(-483455358)
            // The column's measure policy comes from the vertical arrangement v.c_2.d and the
            // alignment v0.a_2.a_3.o.
            val measurePolicy = v.o_2.a(verticalArrangement, topCenter, composer, 54)
            composer.e(-1323940314)
            val density = composer.C(androidx.compose.ui.platform.x0_2.e_4) as i2.b_2
            val layoutDirection = composer.C(androidx.compose.ui.platform.x0_2.k_3) as i2.j_2
            val viewConfiguration = composer.C(androidx.compose.ui.platform.x0_2.o_3) as m2_2
            val constructor = q1.f_2.a_2.b_4
            val materialized = o1.t_2.a(columnModifier)
            // If composer.u() is not a j0.d_2, j0.g_2.c() runs and then a NullPointerException is
            // thrown, so nothing below runs.
            if (composer.u() !is j0.d_2) {
                j0.g_2.c()
                throw NullPointerException()
            }
            composer.r()
            // composer.l() decides between composer.w(constructor) and composer.G(). The same
            // three j0.y2_2.a calls then follow either way.
            if (composer.l()) {
                composer.w(constructor)
            } else {
                composer.G()
            }
            composer.t()
            j0.y2_2.a(composer, measurePolicy, q1.f_2.a_2.e_4)
            j0.y2_2.a(composer, density, q1.f_2.a_2.d_4)
            j0.y2_2.a(composer, layoutDirection, q1.f_2.a_2.f)
            val skippableUpdater = ad.d_2.b(composer, viewConfiguration, q1.f_2.a_2.g, composer, "composer", composer)
            (materialized as q0.b_2).invoke(skippableUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-1163856341)
            // Apart from the composer, all arguments are left at their defaults: seven nulls, two
            // false, and mask 0xFF. The content is a PhotosColumnContent holding the forwarded
            // state.
            w.e_2.a(
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                PhotosColumnContent(
                    showDialogState,
                    loadingState,
                    viewModel,
                    photoLabels,
                    photoCountState,
                    permissionState,
                    context,
                    cropLauncher,
                    coroutineScope,
                    navController,
                    currentIndexState,
                    pickerOptions,
                ),
                composer,
                0x0,
                0xFF,
            )
            // The closing trace call is gated by q.e0_2.a(composer), not by the j0.t_2.f() check
            // that opened the trace with key 1289246380.
            if (q.e0_2.a(composer)) {
                j0.t_2.i()
            }
        }
    }
}
