/*
 * Holds three lambdas, each built once by q0.c_2.b with the same number it passes to t_2.j. Each
 * calls A() on the composer when its flag test and s() hold. Otherwise it runs its body between
 * t_2.j and t_2.i, which are called only when t_2.f() is true. Only lambda-1 has a body, which
 * calls TopBarTitleContent. lambda-2 and lambda-3 run just the guarded calls, and lambda-3 also
 * receives an x0_2 scope it never reads.
 */
package app.ui.components

import j0.Composer
import j0.t_2
import v.x0_2

// Composable lambda singletons used by the SloTopBar composable.
@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object ComposableSingletonsSloTopBar {
  internal val `lambda-1`: q0.b_2 = q0.c_2.b(-261565000, false) { c: Composer,
      _composer: Int ->
    // Nothing changed and the composer can skip this group.
    if ((_composer and 0xb) == 2 && c.s()) {
      c.A()
    } else {
      if (t_2.f()) {
        t_2.j(-261565000, _composer, -1,
            "jp.nornevik.slo.core.ui.components.ComposableSingletons\$SloTopBarKt.lambda-1.<anonymous> (SloTopBar.kt:19)")
      }
      TopBarTitleContent(c, 0)
      if (t_2.f()) {
        t_2.i()
      }
    }
  }

  internal val `lambda-2`: q0.b_2 = q0.c_2.b(-581609177, false) { c: Composer,
      _composer: Int ->
    if ((_composer and 0xb) == 2 && c.s()) {
      c.A()
    } else {
      if (t_2.f()) {
        t_2.j(-581609177, _composer, -1,
            "jp.nornevik.slo.core.ui.components.ComposableSingletons\$SloTopBarKt.lambda-2.<anonymous> (SloTopBar.kt:20)")
      }
      if (t_2.f()) {
        t_2.i()
      }
    }
  }

  internal val `lambda-3`: q0.b_2
      = q0.c_2.b(542540549, false) { scope: x0_2,
      c: Composer, _composer: Int ->
    if ((_composer and 0x51) == 16 && c.s()) {
      c.A()
    } else {
      if (t_2.f()) {
        t_2.j(542540549, _composer, -1,
            "jp.nornevik.slo.core.ui.components.ComposableSingletons\$SloTopBarKt.lambda-3.<anonymous> (SloTopBar.kt:21)")
      }
      if (t_2.f()) {
        t_2.i()
      }
    }
  }
}
