package onboarding.screens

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
