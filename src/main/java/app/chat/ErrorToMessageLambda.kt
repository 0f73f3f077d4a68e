package app.chat

import app.profile.posts.ActionResult

class ErrorToMessageLambda {

    suspend operator fun invoke(collector: ek.h<ActionResult>, error: Throwable) {
        // The full stack trace text becomes the failure message, so downstream gets a Failure
        // rather than an exception.
        collector.c(ActionResult.Failure(error.stackTraceToString()))
    }
}
