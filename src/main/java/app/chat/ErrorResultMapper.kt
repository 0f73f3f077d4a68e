package app.chat

import app.profile.posts.ActionResult
import kotlinx.coroutines.flow.FlowCollector

/** 예외를 [ActionResult.Failure]로 수집기(collector)에 emit하는 헬퍼.
 *  - Failure에는 예외의 스택 트레이스 문자열을 담는다.
 */
class ErrorResultMapper {
    suspend fun map(collector: FlowCollector<ActionResult>, cause: Throwable) {
        collector.emit(ActionResult.Failure(cause.stackTraceToString()))
    }
}
