package app.chat

import logging.Logger

/** 수집 중 발생한 예외를 [Logger]로 기록 */
class CollectErrorLogger {
    fun onError(error: Throwable) = Logger.error(error)
}
