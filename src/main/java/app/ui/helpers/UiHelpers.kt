/*
 * Thin builders and adapters for UI code. Most functions forward their arguments, with defaults
 * filled in, to one constructor or call. Two use a version check to choose between an API 26 path
 * and an older fallback. withThreadContext starts a suspending block directly in the caller's
 * frame and always undoes its context setup.
 */
package app.ui.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import a1.c0_2
import a1.e_2
import a1.f_2
import a1.m_2
import b1.k_2
import b2.j0_2
import c7.g_2
import r.d0_2
import r.h0_2
import r.h1_2
import r.m0_2
import r.t0_2
import r.u_2
import r.v_2
import r.w_2
import fk.x_2
import gk.b0_2

/**
 * Helpers for bitmaps, animation specs, insets, toolbar views,
 * typeface variations and thread-context switching.
 */

// ── Bitmap factory ──
fun createBitmap2(
    width: Int,
    height: Int,
    config: Int       = 0,
    hasAlpha: Boolean = true,
    colorSpace: k_2   = b1.e_2.d
): c0_2 {
    // The converted config is used only by the pre-O branch; the O path takes the raw int.
    val bc = f_2.b(config)
    // colorSpace is passed on only on API 26 and later; older devices ignore it.
    val bmp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        m_2.c(width, height, config, hasAlpha, colorSpace)
    } else {
        Bitmap.createBitmap(null as DisplayMetrics?, width, height, bc).apply {
            // Alpha is set after creation because this overload takes no hasAlpha argument.
            setHasAlpha(hasAlpha)
        }
    }
    return e_2(bmp)
}

// ── Animation spec builder ────────────────────────────────────
fun <T> tweenDefault(
    durationMillis: Int = 300,
    delayMillis: Int    = 0,
    easing: v_2         = w_2.a_5
): h1_2<T> = tween(durationMillis, delayMillis, easing)

// ── Inset setter ─────────────────────────────────────────────
fun g_2.setInsets(insets: x2.e_2) {
    // Maps insets a, b, c and d onto holders c, d, e and f in that order, so any reordering shifts
    // which holder gets which value.
    c.setValue(insets.a); d.setValue(insets.b)
    e.setValue(insets.c); f.setValue(insets.d)
}

// ── Inset floor ───────────────────────────────────────────────
fun c7.f_2.coerceInsetsAtLeast(minimumValue: c7.f_2): c7.f_2 =
    takeIf { a() >= minimumValue.a() && g() >= minimumValue.g() &&
        d() >= minimumValue.d() && e() >= minimumValue.e() }
        ?: g_2(a().coerceAtLeast(minimumValue.a()), g().coerceAtLeast(minimumValue.g()),
            d().coerceAtLeast(minimumValue.d()), e().coerceAtLeast(minimumValue.e()))

// ── View helpers ──────────────────────────────────────────────
fun findTitleView(toolbar: Toolbar, sequence: CharSequence): TextView? =
    toolbar.children.firstOrNull { it is TextView && TextUtils.equals(it.text, sequence) }
        as? TextView

// ── Animation spec builder (named parameters) ────────────────
fun <T> createRepeatable(
    animation: u_2<T>,
    repeatMode: m0_2 = m0_2.Restart,
    initialStartOffset: Long = 0L
): d0_2<T> = d0_2(
    animation              = animation,
    repeatMode             = repeatMode,
    initialStartOffset     = initialStartOffset
)

// ── Keyframes spec builder ────────────────────────────────────
inline fun <T> build(init: h0_2.b_2<T>.() -> Unit): h0_2<T> =
    h0_2(h0_2.b_2<T>().apply(init))

// ── Typeface ─────────────────────────────────────────────────
fun applyVariationSettings(
    typeface: Typeface?,
    variationSettings: b2.v_2,
    context: Context
): Typeface? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) j0_2.a(typeface, variationSettings, context)
    else typeface

/**
 * The defaults are damping ratio 1.0 and stiffness 1500, passed by name into t0_2 unchanged;
 * visibilityThreshold stays null unless given.
 */
fun <T> spring(
    dampingRatio: Float      = 1.0f,
    stiffness: Float         = 1500.0f,
    visibilityThreshold: T? = null
): t0_2<T> = t0_2(
    dampingRatio        = dampingRatio,
    stiffness           = stiffness,
    visibilityThreshold = visibilityThreshold
)

/**
 * Arguments go to h1_2 positionally as duration, delay, easing; tweenDefault supplies 300 ms and a
 * 0 ms delay.
 */
fun <T> tween(
    durationMillis: Int,
    delayMillis: Int,
    easing: v_2
): h1_2<T> = h1_2(durationMillis, delayMillis, easing)

/**
 * Runs [block] with [o] in [context] without dispatching; the thread-context
 * elements of [context] are installed for the call and restored afterwards.
 */
suspend fun withThreadContext(
    context: CoroutineContext,
    o: Any?,
    oldValue: Any?,
    block: suspend (Any?) -> Any?
): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
    val oldState = b0_2.c(context, oldValue)
    // The setup runs before try, so if it throws, the restore in finally is skipped.
    try {
        // Either the block's result or the suspension marker comes back here and is handed
        // straight to suspendCoroutineUninterceptedOrReturn.
        block.startCoroutineUninterceptedOrReturn(o, x_2(continuation, context))
    } finally {
        // Runs on normal return, on an exception, and also as soon as block first suspends,
        // restoring with oldState.
        b0_2.a(context, oldState)
    }
}
/**
 * True when both are null and false when only o is null; otherwise o's equals decides. For
 * example, (null, null) gives true and (null, 3) gives false.
 */
fun equalsNullSafe(o: Any?, other: Any?): Boolean {
    return if (o == null)
        other == null
    else
        o == other
}
