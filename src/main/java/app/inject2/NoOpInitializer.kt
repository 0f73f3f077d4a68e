package app.inject2

import f4.d0_2

/**
 * Leaves its receiver unchanged.
 */
object NoOpInitializer : (d0_2) -> Unit {

    /**
     * Does nothing, so it fits wherever a (d0_2) -> Unit is needed.
     */
    override fun invoke(receiver: d0_2) {
    }
}
