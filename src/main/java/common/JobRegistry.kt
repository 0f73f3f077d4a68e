package common

import kotlinx.coroutines.Job

/**
 * Keeps track of long-running collector jobs started outside a screen; a job leaves the registry
 * when it completes.
 */
object JobRegistry {
    private val jobs = mutableSetOf<Job>()

    @Synchronized
    fun addJob(job: Job) {
        jobs.add(job)
        job.invokeOnCompletion { synchronized(this) { jobs.remove(job) } }
    }
}
