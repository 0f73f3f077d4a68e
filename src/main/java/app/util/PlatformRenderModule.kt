/*
 * Provides a value through the Provider interface, fills a registry with a fixed list of
 * class-to-handler pairs, and offers static helpers for drawing a text layout onto a canvas and
 * for creating and pulling EdgeEffect objects. drawTextLayout may wrap its drawing in a pair of
 * canvas calls. Both calls are guarded by one flag, and the closing call sits in a finally block
 * so it runs even when drawing throws. The EdgeEffect helpers branch on API level 31 and fall back
 * to simpler behaviour on older devices.
 */
package app.util

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect
import app.ui.support2.Provider
import c9.vc_2

class PlatformRenderModule : Provider {

    /**
     * Re-evaluates the vc_2.y.a().b() chain on every call; this class keeps no copy of the result.
     */
    override fun provide(): Any = vc_2.y.a().b()
    /**
     * Makes 122 calls to registry.a in the fixed order written here, each pairing a key class with
     * the a member of another type; how repeated keys or the order are treated is up to gc.a_2.
     */
    fun registerAdapters(registry: gc.a_2) {
    registry.a(s6_2::class.java, z2_2.a)
    registry.a(m8_2::class.java, y4_2.a)
    registry.a(t6_2::class.java, a3_2.a)
    registry.a(w6_2::class.java, c3_2.a)
    registry.a(u6_2::class.java, b3_2.a)
    registry.a(v6_2::class.java, d3_2.a)
    registry.a(a6_2::class.java, h2_2.a)
    registry.a(z5_2::class.java, g2_2.a)
    registry.a(i6_2::class.java, r2_2.a)
    registry.a(h8_2::class.java, q4_2.a)
    registry.a(y5_2::class.java, f2_2.a)
    registry.a(x5_2::class.java, e2_2.a)
    registry.a(f7_2::class.java, o3_2.a)
    registry.a(e9_2::class.java, n2_2.a)
    registry.a(g6_2::class.java, p2_2.a)
    registry.a(e6_2::class.java, m2_2.a)
    registry.a(g7_2::class.java, p3_2.a)
    registry.a(e8_2::class.java, n4_2.a)
    registry.a(f8_2::class.java, o4_2.a)
    registry.a(d8_2::class.java, m4_2.a)
    registry.a(a7_2::class.java, j3_2.a)
    registry.a(d9_2::class.java, o1_2.a)
    registry.a(b7_2::class.java, k3_2.a)
    registry.a(h7_2::class.java, q3_2.a)
    registry.a(k7_2::class.java, t3_2.a)
    registry.a(j7_2::class.java, s3_2.a)
    registry.a(i7_2::class.java, r3.a)
    registry.a(p7_2::class.java, y3_2.a)
    registry.a(q7_2::class.java, z3_2.a)
    registry.a(s7_2::class.java, b4_2.a)
    registry.a(r7_2::class.java, a4_2.a)
    registry.a(z6_2::class.java, i3_2.a)
    registry.a(t7_2::class.java, c4_2.a)
    registry.a(u7_2::class.java, d4_2.a)
    registry.a(v7_2::class.java, e4_2.a)
    registry.a(w7_2::class.java, f4_2.a)
    registry.a(c8_2::class.java, k4_2.a)
    registry.a(b8_2::class.java, l4_2.a)
    registry.a(o7_2::class.java, u3_2.a)
    registry.a(o6_2::class.java, w2_2.a)
    registry.a(m7_2::class.java, w3_2.a)
    registry.a(l7_2::class.java, v3.a)
    registry.a(n7_2::class.java, x3_2.a)
    registry.a(g8_2::class.java, p4_2.a)
    registry.a(q8_2::class.java, c5_2.a)
    registry.a(m5_2::class.java, t1_2.a)
    registry.a(k5_2::class.java, r1_2.a)
    registry.a(j5_2::class.java, q1_2.a)
    registry.a(l5_2::class.java, s1_2.a)
    registry.a(o5_2::class.java, v1_2.a)
    registry.a(n5_2::class.java, u1_2.a)
    registry.a(p5_2::class.java, w1_2.a)
    registry.a(q5_2::class.java, x1_2.a)
    registry.a(r5_2::class.java, y1_2.a)
    registry.a(s5_2::class.java, z1_2.a)
    registry.a(t5_2::class.java, a2_2.a)
    registry.a(j0_2::class.java, k1_2.a)
    registry.a(l0_2::class.java, m1_2.a)
    registry.a(k0_2::class.java, l1_2.a)
    registry.a(m6_2::class.java, u2_2.a)
    registry.a(b6_2::class.java, i2_2.a)
    registry.a(o_2::class.java, o0_2.a)
    registry.a(n_2::class.java, p0_2.a)
    registry.a(c6_2::class.java, k2_2.a)
    registry.a(q_2::class.java, q0_2.a)
    registry.a(p_2::class.java, r0_2.a)
    registry.a(w_2::class.java, w0_2.a)
    registry.a(v_2::class.java, x0_2.a)
    registry.a(s_2::class.java, s0_2.a)
    registry.a(r_2::class.java, t0_2.a)
    registry.a(y_2::class.java, y0_2.a)
    registry.a(x_2::class.java, z0_2.a)
    registry.a(a0_2::class.java, a1_2.a)
    registry.a(z_2::class.java, b1_2.a)
    registry.a(i0_2::class.java, i1_2.a)
    registry.a(h0_2::class.java, j1_2.a)
    registry.a(c0_2::class.java, c1_2.a)
    registry.a(b0_2::class.java, d1_2.a)
    registry.a(e0_2::class.java, e1_2.a)
    registry.a(d0_2::class.java, f1_2.a)
    registry.a(y8_2::class.java, t4_2.a)
    registry.a(r8_2::class.java, j2_2.a)
    registry.a(v8_2::class.java, h3_2.a)
    registry.a(u8::class.java, g3_2.a)
    registry.a(s8_2::class.java, o2_2.a)
    registry.a(x8_2::class.java, s4_2.a)
    registry.a(w8_2::class.java, r4_2.a)
    registry.a(z8_2::class.java, u4_2.a)
    registry.a(t8_2::class.java, s2.a)
    registry.a(c9_2::class.java, e5_2.a)
    registry.a(b9_2::class.java, f5_2.a)
    registry.a(a9_2::class.java, d5_2.a)
    registry.a(i8_2::class.java, v4_2.a)
    registry.a(l6_2::class.java, t2_2.a)
    registry.a(p6_2::class.java, x2_2.a)
    registry.a(i5_2::class.java, p1_2.a)
    registry.a(h6_2::class.java, q2.a)
    registry.a(n6_2::class.java, v2_2.a)
    registry.a(d6_2::class.java, l2.a)
    registry.a(y6_2::class.java, f3_2.a)
    registry.a(x6_2::class.java, e3_2.a)
    registry.a(m_2::class.java, n0_2.a)
    registry.a(n8_2::class.java, z4_2.a)
    registry.a(p8_2::class.java, b5_2.a)
    registry.a(o8_2::class.java, a5_2.a)
    registry.a(h5_2::class.java, n1_2.a)
    registry.a(w5_2::class.java, d2_2.a)
    registry.a(v5_2::class.java, c2_2.a)
    registry.a(u5_2::class.java, b2_2.a)
    registry.a(c7_2::class.java, l3_2.a)
    registry.a(e7_2::class.java, n3_2.a)
    registry.a(d7_2::class.java, m3_2.a)
    registry.a(u_2::class.java, u0.a)
    registry.a(t_2::class.java, v0_2.a)
    registry.a(x7_2::class.java, g4_2.a)
    registry.a(a8_2::class.java, j4_2.a)
    registry.a(y7_2::class.java, h4_2.a)
    registry.a(z7_2::class.java, i4.a)
    registry.a(g0_2::class.java, g1_2.a)
    registry.a(f0_2::class.java, h1_2.a)
    registry.a(k8_2::class.java, x4_2.a)
    registry.a(j8_2::class.java, w4_2.a)
    }
    companion object {
        /**
         * Exposed to Java as a static field; primary and secondary are distinct instances, but the
         * class has no fields, so they act alike through every member here.
         */
        @JvmField
        public val primary: PlatformRenderModule = PlatformRenderModule()
        @JvmField
        public val secondary: PlatformRenderModule = PlatformRenderModule()

        /**
         * Draws the paragraph held in textLayoutResult.a.b onto canvas, choosing one of two draw
         * calls on textLayoutResult.b and clipping first when the flag below is set.
         */
        @JvmStatic
        fun drawTextLayout(canvas: a1.t_2, textLayoutResult: w1.x_2) {
            val hasVisualOverflow = textLayoutResult.d()
            // Only a value of exactly 3 in a.f counts here; any other value, combined with d()
            // returning true, turns on the clipping branch.
            val isOverflowVisible =
                textLayoutResult.a.f == 3
            // clip to the layout size while drawing overflowing text
            val saveRestore = hasVisualOverflow && !isOverflowVisible
            // Example: d() true and f == 1 gives saveRestore true, so j() and h(rect, 1) run
            // before drawing and q() after; d() false skips all three.
            if (saveRestore) {
                val pixels = i2.i_2.b(textLayoutResult.c)
                // Takes the upper 32 bits of the packed Long c, so c = 0x0000006400000032 yields
                // 100, while b(c) above is computed from the whole value.
                val packedValue = (textLayoutResult.c shr 32).toInt()
                // The first argument to toRect is the constant z0.c_2.c, not a value read from the
                // layout.
                val paddingX = z0.c_2.c

                val rect = ComposeUtils.toRect(
                    paddingX,
                    androidx.appcompat.widget.o_2.f(
                        packedValue,
                        pixels
                    )
                )
                // Must pair with q() in the finally block; both sit behind the same saveRestore
                // flag, so they are called together or not at all.
                canvas.j()
                canvas.h(rect, 1)
            }

            try {
                // A non-null c() selects the b(...) draw call, which also gets the b() value; a
                // null one falls back to c(...) with the d() value, and both pass paragraph fields
                // n and m in that order.
                val path = textLayoutResult.a.b.c()
                if (path != null) {
                    val textPaint = textLayoutResult.b
                    val color = textLayoutResult.a.b.b()
                    val paragraph = textLayoutResult.a.b.a

                    textPaint.b(
                        canvas, path, color,
                        paragraph.n, paragraph.m
                    )
                } else {
                    val textPaint = textLayoutResult.b
                    val frameInfo = textLayoutResult.a.b.d()
                    val paragraph = textLayoutResult.a.b.a

                    textPaint.c(
                        canvas, frameInfo,
                        paragraph.n, paragraph.m
                    )
                }
            } finally {
                if (saveRestore) canvas.q()
            }
        }
        /**
         * On API 31 and above the effect comes from s.e_2.a.a with a null second argument; below
         * that an s.d1_2 is built from the context alone.
         */
        @JvmStatic
        fun createEdgeEffect(context: Context): EdgeEffect {
            return if (Build.VERSION.SDK_INT >= 31) {
                s.e_2.a.a(context, null)
            } else {
                s.d1_2(context)
            }
        }

        /**
         * EdgeEffect.getDistance exists only from API 31, so older devices always get 0 whatever
         * state the effect is in.
         */
        @JvmStatic
        fun EdgeEffect.getEdgeEffectDistance(): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                s.e_2.a.b(this)
            } else {
                0.0F
            }
        }

        /**
         * The 0.0F passed as the second argument is the displacement on every API level; the
         * returned value is the part of x reported back to the caller.
         */
        @JvmStatic
        fun EdgeEffect.onPullEdgeEffect(x: Float): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                s.e_2.a.c(this, x, 0.0F)
            } else {
                onPull(x, 0.0F)
                // Older devices return the delta unchanged: x = 0.25 calls onPull(0.25, 0) and
                // returns 0.25.
                x
            }
        }
    }
}
