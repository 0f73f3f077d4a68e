/*
 * Records the two given flags in public fields and returns their logical AND.
 */
package app.discovery

class BothTrueSuspendCombiner {
    var firstFlag: Boolean = false
    var secondFlag: Boolean = false

    suspend operator fun invoke(first: Boolean, second: Boolean): Boolean {
        firstFlag = first
        secondFlag = second
        return firstFlag && secondFlag
    }
}
