package app.chat

import app.media.LoadResult

// Builds a failure value on error but emits nothing
class IgnoreErrorLambda {

    operator fun invoke(collector: ek.h<LoadResult.Failure>, error: Throwable) {
        LoadResult.Failure()
    }
}
