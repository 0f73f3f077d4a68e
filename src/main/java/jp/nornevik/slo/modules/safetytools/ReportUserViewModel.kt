/*
 * Files a report against a user with a reason and calls back once the report has been stored.
 */
package jp.nornevik.slo.modules.safetytools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.report.ReportUserUseCase
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportUserViewModel(
    private val reportUserUseCase: ReportUserUseCase,
    private val coroutineDispatcher: CoroutineDispatcher,
) : ViewModel() {
    // onDone runs on the main thread once the report is stored.
    fun report(flaggedUser: User, reason: String, onDone: () -> Unit) {
        // The report is stored off the main thread on the injected dispatcher. A failure in the
        // use case skips onDone entirely.
        viewModelScope.launch(coroutineDispatcher) {
            reportUserUseCase(flaggedUser, reason)
            withContext(Dispatchers.Main) { onDone() }
        }
    }
}
