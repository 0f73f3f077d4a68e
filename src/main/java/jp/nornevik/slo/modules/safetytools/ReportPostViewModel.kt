/*
 * Files a report of a post with a reason and tells the caller when the report has been stored.
 */
package jp.nornevik.slo.modules.safetytools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.comment.Post
import app.report.ReportPostUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportPostViewModel(
    private val reportUserUseCase: ReportPostUseCase,
    private val coroutineDispatcher: CoroutineDispatcher,
) : ViewModel() {
    // onDone runs on the main thread once the report is stored.
    fun report(post: Post, reason: String, onDone: () -> Unit) {
        // The use case runs on the injected dispatcher. If it throws, withContext is never reached
        // and onDone is not called.
        viewModelScope.launch(coroutineDispatcher) {
            reportUserUseCase(post, reason)
            withContext(Dispatchers.Main) { onDone() }
        }
    }
}
