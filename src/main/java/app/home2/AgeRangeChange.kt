/*
 * Passes each age range it is invoked with to setAgeRange, which writes it into the held state.
 */
package app.home2

import j0.MutableState
import kotlin.ranges.ClosedFloatingPointRange

internal class AgeRangeChange(private val ageRange: MutableState<ClosedFloatingPointRange<Float>>) :
    (ClosedFloatingPointRange<Float>) -> Unit {
    override fun invoke(range: ClosedFloatingPointRange<Float>) = setAgeRange(ageRange, range)
}
