package onboarding.screens

/* obfuscated name, not in the build:
import c0.x2_2
*/
import app.ui.components.SloText
import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import app.slo.SloTextStyle
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.nornevik.slo.R

/** The agreement page's button label, in the button style. */
class PrivacyPolicyButtonContent {
    @Composable
    operator fun invoke(it: RowScope) {
        SloText(
            text = stringResource(R.string.text_button_privacy_policy),
            style = SloTextStyle.BUTTON,
        )
    }

    companion object {
        @JvmField
        val instance = PrivacyPolicyButtonContent()
    }
}

/* compiled form (decompiled), replaced by the plain code above:
class PrivacyPolicyButtonContent : Lambda<Unit>(3), Function3<v.x0_2, j0.j_2, Int, Unit> {
    override operator fun invoke(
        it: v.x0_2,
        composer: j0.j_2,
        changed: Int,
    ) {
        // Mask 0x51 tests bits 0x1, 0x10 and 0x40. Example: changed 0x10 reaches composer.s();
        // 0x50 masks to 0x50, so the body runs.
        if (changed and 0x51 == 0x10 &&
            composer.s()
        ) {
            composer.A()
        } else {
            if (j0.t_2.f()) {
                j0.t_2.j(
                    -1385154429,
                    changed,
                    -0x1,
                    "jp.nornevik.slo.modules.onboarding.screens.ComposableSingletons\$PrivacyPolicyAgreementScreenKt.lambda-2.<anonymous> (PrivacyPolicyAgreementScreen.kt:190)",
                )
            }
            // Only the text and SloTextStyle.BUTTON are set here; the modifier is null and the
            // color is 0L.
            SloText(
                null,
                x2_2.i(
                    jp.nornevik.slo.R.string.text_button_privacy_policy,
                    composer,
                ),
                0L,
                SloTextStyle.BUTTON,
                0,
                0,
                false,
                0,
                false,
                composer,
                0xC00,
                0x1F5,
            )
            if (j0.t_2.f()) {
                j0.t_2.i()
            }
        }
    }

    /**
     * Holds no state. PrivacyPolicyComposables shares this one instance under key -1385154429,
     * which the trace also uses.
     */
    companion object {
        @JvmField
        val instance = PrivacyPolicyButtonContent()
    }
}
*/
