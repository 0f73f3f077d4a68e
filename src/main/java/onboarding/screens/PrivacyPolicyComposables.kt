package onboarding.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** The agreement page's composable lambdas: the header text and the button label. */
object PrivacyPolicyComposables {
    var privacyPolicyHeaderLambda: @Composable AnimatedVisibilityScope.() -> Unit =
        { PrivacyPolicyHeaderContent.instance(this) }

    var privacyPolicyButtonLambda: @Composable RowScope.() -> Unit =
        { PrivacyPolicyButtonContent.instance(this) }
}

/* compiled form (decompiled), replaced by the plain code above:
/**
 * PrivacyPolicyAgreementScreen の Composable ラムダ
 */
object PrivacyPolicyComposables {
    /**
     * ヘッダーテキスト
     */
    @Suppress("FunctionName")
    @JvmField
    var privacyPolicyHeaderLambda: q0.b_2 =
        q0.c_2.b(
                            1640500156,
                            false,
                            PrivacyPolicyHeaderContent.instance,
                        ) as q0.b_2

    /**
     * ボタンテキスト
     */
    @Suppress("FunctionName")
    @JvmField
    var privacyPolicyButtonLambda: q0.b_2 =
        q0.c_2.b(
                            -1385154429,
                            false,
                            PrivacyPolicyButtonContent.instance,
                        ) as q0.b_2
}
*/
