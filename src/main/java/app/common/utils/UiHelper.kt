/*
 * Collects stateless static helpers, since the object has no fields of its own. It implements
 * t9.b_2 by turning a t9.j_2 into its Bundle or an IOException. It builds animation and
 * button-color values from a bitmask of defaults and reads a color resource through the composer.
 * It assembles an f4.c0_2 from a builder lambda and adds small float math.
 */
package app.common.utils

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.compose.ui.platform.c0_2
import f4.d0_2
import h0.z0_2
import java.io.IOException
import jp.nornevik.slo.R
import kotlin.math.ceil
import kotlin.math.hypot
import kotlin.math.roundToInt
import r.i1_2
import r.k1_2

object UiHelper : t9.b_2<Bundle, Bundle> {

    @Throws(IOException::class)
    override fun d(task: t9.j_2<Bundle>): Bundle {
        if (task.r()) {
            return task.n()
        }
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            Log.d("Rpc", "Error making request: " + task.m())
        }
        throw IOException("SERVICE_NOT_AVAILABLE", task.m())
    }

    // Bits of defaults mark which values fall back to their defaults.
    @JvmStatic
    fun createFloatAnimatable(
        initialValue: Float,
        initialVelocity: Float,
        defaults: Int,
    ): r.j_2<Float, r.k_2> {
        // Bit 1 is never checked here. For example, defaults = 6 gives velocity 0f, startTime
        // Long.MIN_VALUE and finishTime 0L.
        val velocity = if ((defaults and 2) != 0) 0f else initialVelocity
        val startTime = if ((defaults and 4) != 0) Long.MIN_VALUE else 0L
        val finishTime = if ((defaults and 8) != 0) Long.MIN_VALUE else 0L
        return r.j_2(
            k1_2.b(Float.Companion),
            initialValue,
            r.k_2(velocity),
            startTime,
            finishTime,
            false,
        )
    }

    @JvmStatic
    fun loadFoundationGreyColor(composer: j0.j_2): Long {
        // Both calls around the lookup depend on the same j0.t_2.f() check, so the j call and the
        // i call run as a pair or not at all.
        if (j0.t_2.f()) {
            j0.t_2.j(-1777644873, 0, -1, "androidx.compose.ui.res.colorResource (ColorResources.android.kt:36)")
        }
        val context = composer.C(c0_2.b_4) as Context
        val color = t1.a_2.a.a(context, R.color.slo_foundation_grey)
        if (j0.t_2.f()) {
            j0.t_2.i()
        }
        return color
    }

    // Bits of defaults mark which colors are taken from the theme; unmarked ones stay 0.
    @JvmStatic
    fun buttonColors(
        containerColor: Long,
        contentColor: Long,
        composer: j0.j_2,
        defaults: Int,
    ): z0_2 {
        val onSurface = i0.c_2.OnSurface
        // composer.e here must be matched by composer.L before returning, so every theme read
        // below sits between the two.
        composer.e(885588574)
        val resolvedContainerColor =
            if ((defaults and 1) != 0) h0.r_2.c(i0.s_2.d, composer) else containerColor
        // The disabled container passes OnSurface at 0.38 alpha to a0.f_2.j together with a value
        // read from the composer. When bit 2 is clear, it stays 0.
        val disabledContainerColor = if ((defaults and 2) != 0) {
            a0.f_2.j(
                h0.r_2.c(onSurface, composer).copy(alpha = 0.38f),
                (composer.C(h0.r_2.a_5) as h0.q_2).u()
            )
        } else {
            0L
        }
        val resolvedContentColor =
            if ((defaults and 4) != 0) h0.r_2.c(i0.c_2.Primary, composer) else contentColor
        val borderColor =
            if ((defaults and 8) != 0) h0.r_2.c(i0.s_2.h, composer) else 0L
        val disabledContentColor =
            if ((defaults and 0x10) != 0) h0.r_2.c(onSurface, composer).copy(alpha = 0.38f) else 0L
        val disabledBorderColor =
            if ((defaults and 0x20) != 0) h0.r_2.c(i0.s_2.c, composer).copy(alpha = 0.12f) else 0L
        val focusedContentColor =
            if ((defaults and 0x40) != 0) h0.r_2.c(i0.s_2.j, composer).copy(alpha = 0.38f) else 0L
        val hoveredContentColor =
            if ((defaults and 0x80) != 0) h0.r_2.c(i0.s_2.l, composer).copy(alpha = 0.38f) else 0L
        val pressedContentColor =
            if ((defaults and 0x100) != 0) h0.r_2.c(i0.s_2.k, composer).copy(alpha = 0.38f) else 0L
        val selectedContentColor =
            if ((defaults and 0x200) != 0) h0.r_2.c(i0.s_2.k, composer).copy(alpha = 0.38f) else 0L
        // For example, defaults = 0x11 takes the container color from the theme and uses OnSurface
        // at 0.38 alpha for disabled content. It keeps the passed contentColor and leaves the
        // other optional colors at 0.
        val colors = h0.a0_2(
            resolvedContainerColor,
            disabledContainerColor,
            resolvedContentColor,
            borderColor,
            disabledContentColor,
            disabledBorderColor,
            focusedContentColor,
            hoveredContentColor,
            pressedContentColor,
            selectedContentColor,
        )
        composer.L()
        return colors
    }

    @JvmStatic
    fun r.j_2<Float, r.k_2>.toZeroTarget(): r.j_2<Float, r.k_2> {
        // This returns a new instance with 0f in place of the value. It copies c, A, B, C and the
        // velocity's a, so the receiver's fields are left as they were.
        return r.j_2(this.c, 0f, r.k_2(this.z.a), this.A, this.B, this.C)
    }

    @JvmStatic
    fun buildOptions(optionsBuilder: d0_2.() -> Unit): f4.c0_2 {
        val builder = d0_2()
        builder.optionsBuilder()
        val options = builder.a
        options.a = builder.b
        options.b = builder.c
        val route = builder.e
        // A non-null route wins: builder.d is ignored and c is forced to -1. Without a route, d is
        // cleared so a stale route cannot survive. Fields e and f are copied the same way in both
        // branches.
        if (route != null) {
            options.d = route
            options.c = -1
            options.e = builder.f
            options.f = builder.g
        } else {
            options.c = builder.d
            options.d = null
            options.e = builder.f
            options.f = builder.g
        }
        return options.a()
    }

    /**
     * Rounds up before converting, so 2.1f gives 3 and -2.9f gives -2. NaN makes roundToInt throw,
     * and values beyond the Int range clamp.
     */
    @JvmStatic
    fun Float.ceilToInt(): Int = ceil(this).roundToInt()

    @JvmStatic
    fun <T, V : r.n_2> i1_2<T, V>.invokeAndWrap(value: T): r.n_2 {
        return a1.j_2.g(a().invoke(value))
    }

    /**
     * Returns the straight-line distance between the points (x1, y1) and (x2, y2).
     */
    @JvmStatic
    fun distance(
        x1: Float, y1: Float, x2: Float, y2: Float
    ): Float {
        val deltaX = x2 - x1
        val deltaY = y2 - y1

        // hypot avoids overflow in the squared sum. For example, (0,0) to (3,4) gives 5.
        return hypot(deltaX, deltaY)
    }

    /**
     * Linearly interpolates between two values.
     *
     * @param start The start value.
     * @param stop The stop value.
     * @param fraction The fraction of the way between the start and stop values.
     *
     * @return The linear interpolation of the two values.
     */
    @JvmStatic
    fun lerp ( start: Float , stop: Float , fraction: Float): Float {
        // fraction is not clamped. For example, 10 to 20 at 0.25 gives 7.5 + 5 = 12.5, 1 gives
        // exactly stop, and 2 extrapolates to 30.
        return (start * (1 - fraction)) + (stop * fraction)
    }

}
