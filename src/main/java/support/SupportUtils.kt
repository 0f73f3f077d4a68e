/*
 * Groups stateless helpers that share no fields: an offset lookup on a text layout result, lenient
 * %s formatting, a google_app_id resource lookup, scroll-constraint checks, rounding, reflective
 * invocation and a parallel-array lookup. Its a1_2 implementation forwards a() to mc_2.
 */
package support

import android.content.Context
import android.content.res.Resources
import android.graphics.Path
import android.text.TextUtils
import c9.mc_2
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.logging.Level
import java.util.logging.Logger
import app.model.SecretAccessRequest
import app.ui.support2.a1_2
import app.ui.support2.o2_2
import app.ui.support2.u0
import t.e0_2
import w1.x_2

object SupportUtils : a1_2 {

    /**
     * Compares layoutResult.a at the chosen position with layoutResult.n at offset, then passes
     * that flag and entry.b's mapping of offset to entry.a.w. For example, at offset 5 atStart
     * alone compares a(5), both flags compare a(4), and offset 0 stays 0 through the max.
     */
    fun computeCursorOffset(layoutResult: x_2, offset: Int, atStart: Boolean, inverted: Boolean): Float {
        // Looks one position back unless exactly one of the two flags is set
        val matches = layoutResult.a(
            if (atStart && !inverted || !atStart && inverted) offset else Math.max(offset - 1, 0)
        ) == layoutResult.n(offset)
        val layout = layoutResult.b
        layout.d(offset)
        // An offset equal to the length of layout.a.a selects the last entry of h_3, and any other
        // offset is mapped to an index by d.a_2.g.
        val entryIndex = if (offset == layout.a.a.length) {
            layout.h_3.lastIndex
        } else {
            d.a_2.g(layout.h_3, offset)
        }
        val entry = layout.h_3[entryIndex]
        return entry.a.w(entry.b(offset), matches)
    }

    // Replaces each "%s" with the next argument; arguments left over are appended in brackets
    fun formatMessage(errorMessage: String, vararg objects: Any?): String {
        // The vararg array is overwritten in place with each argument's string form, so every
        // argument is stringified exactly once before splicing.
        @Suppress("UNCHECKED_CAST")
        val args = objects as Array<Any?>
        for (i in args.indices) {
            val any = args[i]
            // A null argument becomes "null". If toString throws, a WARNING is logged and the
            // argument becomes <class@hexIdentityHash threw ExceptionClass> instead of failing the
            // call.
            args[i] = if (any == null) {
                "null"
            } else {
                try {
                    any.toString()
                } catch (e: Exception) {
                    val description = any.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(any))
                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(
                            Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for " + description, e
                        )
                    "<" + description + " threw " + e.javaClass.name + ">"
                }
            }
        }
        val sb = StringBuilder(errorMessage.length + args.size * 16)
        var templateStart = 0
        var i = 0
        // For example, ("x %s", 1, 2) splices 1, finds no second placeholder and gives "x 1 [2]",
        // while ("a %s b %s", 1) runs out of arguments first and keeps the rest verbatim, giving
        // "a 1 b %s".
        while (i < args.size) {
            val placeholderStart = errorMessage.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            sb.append(errorMessage, templateStart, placeholderStart)
            sb.append(args[i])
            templateStart = placeholderStart + 2
            i++
        }
        sb.append(errorMessage, templateStart, errorMessage.length)
        if (i < args.size) {
            sb.append(" [")
            sb.append(args[i])
            for (k in i + 1 until args.size) {
                sb.append(", ")
                sb.append(args[k])
            }
            sb.append(']')
        }
        return sb.toString()
    }

    /**
     * Resolves google_app_id as a string resource in packageName, or in the package from
     * o2_2.a(context) when packageName is null or empty. An identifier of 0 means no such resource
     * and gives null, as does NotFoundException, and a null context throws NullPointerException.
     */
    fun getGoogleAppId(context: Context?, packageName: String?): String? {
        if (context == null) throw NullPointerException("null reference")
        val resources = context.getResources()
        val identifier = resources.getIdentifier(
            "google_app_id", "string",
            if (TextUtils.isEmpty(packageName)) o2_2.a(context) else packageName!!
        )
        return if (identifier == 0) null else try {
            resources.getString(identifier)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    override fun a(): Any? {
        return mc_2.y.a().i()
    }

    fun createPath(): a1.h0_2 {
        return a1.i_2(Path())
    }

    /**
     * Throws IllegalStateException when the bound along the scroll axis equals Int.MAX_VALUE,
     * reading it with i2.a_2.g for Vertical and with i2.a_2.h for any other orientation.
     */
    fun checkScrollConstraints(constraints: Long, orientation: e0_2) {
        if (orientation === e0_2.Vertical) {
            check(i2.a_2.g(constraints) != Int.MAX_VALUE) {
                "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
            }
        } else {
            check(i2.a_2.h(constraints) != Int.MAX_VALUE) {
                "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
            }
        }
    }

    fun ceilNegate(value: Float): Int {
        // Rounds away from zero, then negates
        val rounded = if (value >= 0.0f) Math.ceil(value.toDouble()) else Math.floor(value.toDouble())
        // For example, 2.3 rounds to 3 and returns -3, -2.3 rounds to -3 and returns 3, and 0
        // returns 0.
        return rounded.toFloat().toInt() * -1
    }

    fun createDefaultConfig(): SecretAccessRequest {
        return SecretAccessRequest()
    }

    fun invokeReflective(method: Method, obj: Any?, vararg objects: Any?): Any? {
        return try {
            // IllegalAccessException and InvocationTargetException are rethrown wrapped in
            // RuntimeException with the original as cause, and other exceptions from invoke
            // propagate unchanged.
            method.invoke(obj, *objects)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        } catch (e2: InvocationTargetException) {
            throw RuntimeException(e2)
        }
    }

    fun applyMeasure(
        modifier: v0.h,
        measure: Function3<Any?, Any?, Any?, Any?>,
    ): v0.h {
        return modifier.D(o1.v_2(measure))
    }

    fun ensureCondition(condition: Boolean, message: String, arg: Any?) {
        // u0.h builds the message only when the condition fails, and its result is thrown as va.h.
        if (!condition) throw va.h(u0.h(message, arg))
    }

    // Returns the value paired with the first key equal to the given one
    fun findMappedValue(key: String?, keys: Array<out String?>, values: Array<out String?>): String? {
        // Only indices present in both arrays are searched, == matches null to null, and no match
        // gives null. For example, key "b" with keys [a, b, c] and values [1, 2] returns 2, while
        // "c" returns null.
        val count = Math.min(keys.size, values.size)
        for (i in 0 until count) {
            if (keys[i] == key) {
                return values[i]
            }
        }
        return null
    }
}
