/*
 * Builds BoringLayout instances through one of two helpers chosen at runtime. It also serves as a
 * clock giving wall time and elapsed realtime, and as a Provider with a default from ma_2.
 */
package app.ui.support2

import android.os.SystemClock
import android.text.BoringLayout
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils
import c9.ma_2
import c9.na_2
import o8.b_2

/**
 * TextLayoutClock
 * - Creates [BoringLayout] instances, choosing the helper by a runtime check.
 * - Acts as a Provider and as a clock (wall time and elapsed realtime).
 */
object TextLayoutClock : Provider, b_2 {

    override fun getDefaultValue(): Any {
        val host: ProviderHost = DefaultProviderHost.instance
        return (ma_2.y.c.a() as na_2).a()
    }

    /**
     * Wall-clock milliseconds, which jump if the system time is changed.
     */
    override fun c(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Monotonic time since boot, including deep sleep, and unaffected by clock changes.
     */
    override fun d(): Long {
        return SystemClock.elapsedRealtime()
    }


    @JvmStatic
    fun createBoringLayout(
        text: CharSequence,
        paint: TextPaint,
        width: Int,
        metrics: BoringLayout.Metrics,
        align: Layout.Alignment,
        includePadding: Boolean,
        useFallbackLineSpacing: Boolean,
        truncateAt: TextUtils.TruncateAt?,
        ellipsizedWidth: Int

    ) :BoringLayout {
        // Negative widths fail here with IllegalArgumentException before any layout is built.
        require(width >= 0)
        require(ellipsizedWidth >= 0)

        return if (b3.a_2.c()) {
            x1.b_2.a(
                text,
                paint,
                width,
                align,
                1f,
                0f,
                metrics,
                includePadding,
                useFallbackLineSpacing,
                truncateAt,
                ellipsizedWidth
            )
        } else {
            // This helper takes no useFallbackLineSpacing, so the flag is dropped on this path.
            x1.c_2.a(
                text,
                paint,
                width,
                align,
                1f,
                0f,
                metrics,
                includePadding,
                truncateAt,
                ellipsizedWidth
            )
        }
    }
}
