/*
 * Sends each submitted string to the view model's secret access request use case.
 */
package app.home2

import jp.nornevik.slo.modules.home.HomeViewModel

internal class KeywordSubmit(private val viewModel: HomeViewModel) :
    (String) -> Unit {
    override fun invoke(receiver: String) {
        viewModel.saveSecretAccessRequestUseCase.invoke(receiver)
    }
}
