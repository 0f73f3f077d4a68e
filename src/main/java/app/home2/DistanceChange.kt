/*
 * Writes each distance value it receives into the held state through setFilterDistance.
 */
package app.home2

import j0.MutableState

internal class DistanceChange(private val distanceState: MutableState<Float>) :
    (Float) -> Unit {
    override fun invoke(floatValue: Float) = setFilterDistance(distanceState, floatValue)
}
