package app.ui.support2

import a1.b0_2
import a1.s0_2
import app.ui.helpers.p8_2
import androidx.compose.ui.platform.n1_2
import c9.va_2
import c9.wa_2
import o6.d0_2
import p6.c_2
import x0.m_2

// Shadow modifier helper and parser for a pair of percentages scaled by a factor
object ShadowAdapter : Provider, d0_2 {

    @JvmStatic
    fun addShadow(
        modifier: v0.h,
        dp: Float,
        shape: s0_2
    ): v0.h {

        val color: Long = b0_2.a

        var resultModifier: v0.h = modifier
        // A zero or negative elevation returns the modifier unchanged, with no shadow.
        if (dp.compareTo(0f) > 0) {
            resultModifier = n1_2.a(
                modifier,
                p8_2.i(v0.h.a_2.c, m_2(dp, shape, false, color, color))
            )
        }
        return resultModifier
    }

    @Throws(p6.b_2::class)
    override fun b(reader: c_2, relative: Float): Any {
        // Token 1 marks an array; the pair may or may not be wrapped in one.
        val booleanVal = reader.v() == 1
        if (booleanVal) reader.a()

        // Both values are percentages of relative.
        val a = reader.k().toFloat()
        val b = reader.k().toFloat()

        // Any values after the pair are skipped, so the closing call finds the reader at the end
        // of the array.
        while (reader.f()) reader.J()

        if (booleanVal) reader.c()

        // Example: 50 and 20 with relative 2 give 1.0 and 0.4.
        return r6.b_2(a / 100 * relative, b / 100 * relative)
    }

    override fun getDefaultValue(): Any {
        val host: ProviderHost = DefaultProviderHost.instance
        return (va_2.y.c.a() as wa_2).a().toInt()
    }
}
