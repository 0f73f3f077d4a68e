/*
 * Reduces a list of floats by average, maximum or minimum, triples the result, then clamps it into
 * the given range.
 */
package app.ui.components

class RangeAggregator(
    private val aggregation: Aggregation,
    private val minValue: Float,
    private val maxValue: Float
) : (List<Float>) -> Float {
    /**
     * Example: Max of [1, 4] gives 4, tripled to 12, then clamped to 10 when maxValue is 10.
     */
    override operator fun invoke(data: List<Float>): Float =
        when (aggregation) {
            Aggregation.Average -> data.average().toFloat()
            Aggregation.Max -> data.max()
            Aggregation.Min -> data.min()
        }.fluctuate().coerceIn(minValue, maxValue)

    private fun Float.fluctuate(): Float {
        return this * 3
    }
}
