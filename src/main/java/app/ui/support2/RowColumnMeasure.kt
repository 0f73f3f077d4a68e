/*
 * Computes the intrinsic size of a row or column from its children's weights. Weights come from
 * each child's v0_2 parent data, and a missing weight counts as 0. The two size helpers map a t0_2
 * onto main and cross size by orientation. The object is also a Provider with a default taken from
 * sa_2, and it builds u0 measure policies.
 */
package app.ui.support2

import c9.sa_2
import kotlin.jvm.functions.Function5
import kotlin.math.roundToInt
import o1.f0_2
import o1.l_2
import o1.t0_2
import v.d1_2
import v.m0_2
import v.r_2
import v.u0
import v.v0_2

object RowColumnMeasure : Provider {

    /**
     * Intrinsic size of a row/column along the given axis; weighted children share
     * whatever space the fixed children and the spacing leave over.
     */
    @JvmStatic
    fun measureWeighted(
        children: List<l_2>,
        measure: (l_2, Int) -> Number,
        intrinsicMeasure: (l_2, Int) -> Number,
        constraintSize: Int,
        spacingPx: Int,
        mainAxisOrientation: m0_2,
        currentOrientation: m0_2
    ): Int {
        // On the main axis, fixed children add their sizes. Weighted children add the largest size
        // per unit of weight, times the total weight, and the gaps between children add spacing.
        // Example: fixed 30, sizes 40 at weight 1 and 30 at weight 2 give units 40 and 15, so the
        // maximum is 40. That gives 40 × 3 + 30 = 150, plus 2 gaps × 4 = 158.
        return if (mainAxisOrientation == currentOrientation) {
            var maxWeightUnitSize = 0
            var fixedSize = 0
            var totalWeight = 0f
            for (i in children.indices) {
                val child = children[i]
                val weight = child.rowColumnParentData().weight()
                val size = measure(child, constraintSize).toInt()
                // Negative weights match neither branch, so such children add nothing.
                if (weight == 0f) {
                    fixedSize += size
                } else if (weight > 0f) {
                    totalWeight += weight
                    maxWeightUnitSize = maxOf(maxWeightUnitSize, (size / weight).roundToInt())
                }
            }
            ((maxWeightUnitSize * totalWeight).roundToInt() + fixedSize) +
                    (children.size - 1) * spacingPx
        } else {
            // On the cross axis, spacing is reserved first and capped at the constraint.
            var totalConstrainedSize = minOf((children.size - 1) * spacingPx, constraintSize)
            var totalWeight = 0f
            var maxHeight = 0
            for (i in children.indices) {
                val child = children[i]
                val weight = child.rowColumnParentData().weight()
                if (weight == 0f) {
                    // Fixed children take space in list order, each up to its unbounded intrinsic
                    // size. Earlier children can therefore leave later ones with less room.
                    val remaining = constraintSize - totalConstrainedSize
                    val constraintForChild =
                        minOf(intrinsicMeasure(child, Int.MAX_VALUE).toInt(), remaining)
                    totalConstrainedSize += constraintForChild
                    val childSize = measure(child, constraintForChild).toInt()
                    maxHeight = maxOf(maxHeight, childSize)
                } else if (weight > 0f) {
                    totalWeight += weight
                }
            }
            // Weighted children share what is left. Example: a constraint of 100, with 10 used by
            // spacing and 50 by fixed children, leaves 40. With a total weight of 2 the unit is
            // 20, so a weight of 1.5 allows 30. An unbounded constraint stays unbounded.
            val weightUnitSize = if (totalWeight == 0f) 0 else {
                if (constraintSize == Int.MAX_VALUE) Int.MAX_VALUE
                else (maxOf(constraintSize - totalConstrainedSize, 0) / totalWeight).roundToInt()
            }
            for (i in children.indices) {
                val child = children[i]
                val weight = child.rowColumnParentData().weight()
                if (weight > 0f) {
                    val maxChildSize = if (weightUnitSize != Int.MAX_VALUE) {
                        (weightUnitSize * weight).roundToInt()
                    } else Int.MAX_VALUE
                    maxHeight = maxOf(maxHeight, measure(child, maxChildSize).toInt())
                }
            }
            // The result is the largest cross size of any measured child.
            maxHeight
        }
    }

    @JvmStatic
    fun l_2.rowColumnParentData(): v0_2? =
        b() as? v0_2

    @JvmStatic
    fun v0_2?.weight(): Float = this?.a ?: 0f

    @JvmStatic
    fun t0_2.mainAxisSize(orientation: m0_2): Int =
        if (orientation == m0_2.Horizontal) y else c_5

    @JvmStatic
    fun t0_2.crossAxisSize(orientation: m0_2): Int =
        if (orientation == m0_2.Horizontal) c_5 else y

    override fun getDefaultValue(): Any {
        val host: ProviderHost = DefaultProviderHost.instance
        return sa_2.y.a().p().toInt()
    }

    @JvmStatic
    fun rowColumnMeasurePolicy(
        orientation: m0_2,
        arrangement: Function5<*, *, *, *, *, *>,
        arrangementSpacing: Float,
        crossAxisAlignment: r_2
    ): f0_2 {
        // Rows and columns always wrap their content on the cross axis.
        val crossAxisSize = d1_2.Wrap
        // u0 takes the spacing before the arrangement, which is not the parameter order.
        return u0(orientation, arrangementSpacing, arrangement, crossAxisAlignment)
    }
}
