/*
 * Draws the microphone icon on the voice registration page. The modifier is sized to iconLarge,
 * passed through p8_2.j, and then through x0.h.b with MicIconShape. The drawable follows
 * isMicEnabled(micEnabledState), and the icon is tinted with colors.icon().
 */
package onboarding.screens

import app.ui.helpers.p8_2
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.slo.SloColors
import theme.SloColorsKt
import app.slo.SloDimensions
import theme.SloDimensionsKt
import androidx.compose.foundation.layout.size

/**
 * マイクアイコンの Composable コンテンツ
 */
class VoiceMicIconContent(
    @JvmField val micEnabledState: j0.u2_2<Boolean>,
) : Lambda<Unit>(2),
    Function2<j0.j_2, Int, Unit> {
    override operator fun invoke(
        composer: j0.j_2,
        changed: Int,
    ) {
        // Mask 0xB tests bits 0x1, 0x2 and 0x8, and only 2 passes. Changed 2 reaches composer.s(),
        // while 6 masks to 2 as well, and 3 runs the body.
        if (changed and 0xB == 2 &&
            composer.s()
        ) {
            composer.A()
        } else {
            if (j0.t_2.f()) {
                j0.t_2.j(
                    1490119092,
                    changed,
                    -0x1,
                    "jp.nornevik.slo.modules.onboarding.screens.RegisterVoiceScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RegisterVoiceScreen.kt:451)",
                )
            }
            val alignment = v0.h.a_2.c
            // Key 452762042 wraps only the LocalSloDimensions read, and it is closed before the
            // modifier is built.
            if (j0.t_2.f()) {
                j0.t_2.j(452762042, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-dimensions> (SloTheme.kt:26)")
            }
            val dimensions = composer.C(SloDimensionsKt.LocalSloDimensions) as SloDimensions
            if (j0.t_2.f()) {
                j0.t_2.i()
            }
            // The icon size comes from dimensions.iconLarge. MicIconShape.instance is passed to
            // x0.h.b together with the result of p8_2.j.
            val globalInsets =
                x0.h.b(
                    p8_2.j(
                        alignment.size(dimensions.iconLarge),
                        0.0f,
                        0.0f,
                        0.99f,
                        0.0f,
                        null,
                        false,
                        65531,
                    ),
                    MicIconShape.instance,
                )
            // When isMicEnabled returns true the painter loads microphone; when false it loads
            // microphone_v2.
            val painter =
                a1.l_2.n(
                    if (RegisterVoiceScreenKt.isMicEnabled(micEnabledState)) {
                        jp.nornevik.slo.R.drawable.microphone
                    } else {
                        jp.nornevik.slo.R.drawable.microphone_v2
                    },
                    composer,
                )
            if (j0.t_2.f()) {
                // Key -1337193833 wraps only the LocalSloColors read, and it closes before the
                // icon is drawn.
                j0.t_2.j(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)")
            }
            val colors = composer.C(SloColorsKt.LocalSloColors) as SloColors
            if (j0.t_2.f()) {
                j0.t_2.i()
            }
            // The icon gets an empty content description and the modifier built above.
            h0.n0_2.a(painter, "", globalInsets, colors.icon(), composer, 56, 0)
            // This closes the trace opened with key 1490119092, under the same j0.t_2.f() check.
            if (j0.t_2.f()) {
                j0.t_2.i()
            }
        }
    }
}
