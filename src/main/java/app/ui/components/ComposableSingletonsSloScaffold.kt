/*
 * Holds two lambdas, each built once by q0.c_2.b with a number that it also passes to t_2.j. In
 * both, the composer.A() branch is taken when the flag test and composer.s() hold. Otherwise the
 * body runs between t_2.j and t_2.i, each called only when t_2.f() is true. The first body calls
 * TopBar and the second has no body.
 */
package app.ui.components

import j0.Composer
import j0.t_2

// Composable lambda singletons used by the SloScaffold composable.
internal object ComposableSingletonsSloScaffold {
  internal val `lambda-1`: q0.b_2 = q0.c_2.b(703690290, false) { composer: Composer,
      _composer: Int ->
    // Nothing changed and the composer can skip this group.
    if ((_composer and 0xb) == 2 && composer.s()) {
      composer.A()
    } else {
      if (t_2.f()) {
        t_2.j(703690290, _composer, -1,
            "jp.nornevik.slo.core.ui.components.ComposableSingletons\$SloScaffoldKt.lambda-1.<anonymous> (SloScaffold.kt:28)")
      }
      TopBar(null, null, null, composer, 0, 7)
      // Uses the same t_2.f() guard as the t_2.j call above.
      if (t_2.f()) {
        t_2.i()
      }
    }
  }

  internal val `lambda-2`: q0.b_2 = q0.c_2.b(1536785889, false) { composer: Composer,
      _composer: Int ->
    if ((_composer and 0xb) == 2 && composer.s()) {
      composer.A()
    } else {
      if (t_2.f()) {
        t_2.j(1536785889, _composer, -1,
            "jp.nornevik.slo.core.ui.components.ComposableSingletons\$SloScaffoldKt.lambda-2.<anonymous> (SloScaffold.kt:30)")
      }
      if (t_2.f()) {
        t_2.i()
      }
    }
  }
}
