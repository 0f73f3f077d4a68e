/*
 * Passes two geohash strings to the injected DistanceCalculator and returns its Double unchanged.
 */
package app.cache.clear

import androidx.lifecycle.ViewModel
import app.discovery.DistanceCalculator

class DistanceViewModel(
    private val calculateDistanceBetweenUseCase: DistanceCalculator
) : ViewModel() {

    fun distanceBetween(geoHash1: String, geoHash2: String): Double {
        return calculateDistanceBetweenUseCase.execute(geoHash1, geoHash2)
    }
}
