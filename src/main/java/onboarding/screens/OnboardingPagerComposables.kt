package onboarding.screens

/**
 * OnboardingPagerScreen の Composable ラムダ
 */
object OnboardingPagerComposables {
    /**
     * Tab のコンテンツ
     */
    @Suppress("FunctionName")
    @JvmField
    var tabContentLambda: q0.b_2 =
        q0.c_2.b(
            -1218951813,
            false,
            OnboardingPagerTabContent.instance,
        ) as q0.b_2
}
