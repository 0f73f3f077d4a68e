package onboarding.screens

/* obfuscated name, not in the build:
import c0.x2_2
*/
import app.ui.components.SloText
import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import app.slo.SloColors
import theme.SloColorsKt
import app.slo.SloTextStyle
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.slo.SloTheme
import jp.nornevik.slo.R

/** The agreement page's header: its title, full width, H2, at most three lines. */
class PrivacyPolicyHeaderContent {
    @Composable
    operator fun invoke(it: AnimatedVisibilityScope) {
        SloText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.text_header_privacy_and_policy_agreement),
            color = SloTheme.colors.textPrimary,
            style = SloTextStyle.H2,
            maxLines = 3,
        )
    }

    companion object {
        @JvmField
        val instance = PrivacyPolicyHeaderContent()
    }
}

/* compiled form (decompiled), replaced by the plain code above:
class PrivacyPolicyHeaderContent : Lambda<Unit>(3), Function3<q.x_2, j0.j_2, Int, Unit> {
    /**
     * Unlike the button content, there is no changed-mask check, so the header text is emitted on
     * every call.
     */
    override operator fun invoke(
        it: q.x_2,
        composer: j0.j_2,
        changed: Int,
    ) {
        if (j0.t_2.f()) {
            j0.t_2.j(
                1640500156,
                changed,
                -0x1,
                "jp.nornevik.slo.modules.onboarding.screens.ComposableSingletons\$PrivacyPolicyAgreementScreenKt.lambda-1.<anonymous> (PrivacyPolicyAgreementScreen.kt:94)",
            )
        }
        val h1 = v.c1_2.g(v0.h.a_2.c)
        val density =
            x2_2.i(
                jp.nornevik.slo.R.string.text_header_privacy_and_policy_agreement,
                composer,
            )
        if (j0.t_2.f()) {
            j0.t_2.j(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)")
        }
        val colors = composer.C(SloColorsKt.LocalSloColors) as SloColors
        if (j0.t_2.f()) {
            j0.t_2.i()
        }
        // The text color comes from headerText() and the style is SloTextStyle.H2.
        val systemBars = colors.textPrimary
        val clip = SloTextStyle.H2
        SloText(
            h1,
            density,
            systemBars,
            clip,
            3,
            0,
            false,
            0,
            false,
            composer,
            0xC06,
            0x1E0,
        )
        // Closes the trace opened at the top, under the same j0.t_2.f() check.
        if (j0.t_2.f()) {
            j0.t_2.i()
        }
    }

    /**
     * One shared instance. PrivacyPolicyComposables wraps it with key 1640500156, the same key the
     * trace uses.
     */
    companion object {
        @JvmField
        val instance = PrivacyPolicyHeaderContent()
    }
}
*/
