package app.chat

// Emits 0 when the upstream fails
class InitialCountLambda {

    /**
     * The error is discarded; downstream sees a count of 0 instead of an exception.
     */
    suspend operator fun invoke(collector: ek.h<Int>, error: Throwable) {
        collector.c(0)
    }
}
