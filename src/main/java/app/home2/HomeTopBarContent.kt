package app.home2

import analytics.AnalyticsLogger
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import jp.nornevik.slo.common.models.User
import androidx.navigation.NavController

/**
 * Body of the home top bar: the bell and the filter buttons, in the caller's actions row.
 */
class HomeTopBarContent(
    private val homeState: NavController,
    private val analytics: AnalyticsLogger,
    private val sheetVisible: State<Boolean>,
    private val user: State<User>
) {
    @Composable
    operator fun invoke(topBar: RowScope) {
        // Vertically centered row holding the two top bar buttons: the bell (likes pager, or the
        // premium-only dialog) first, then the user filter.
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { NotificationBellClickLambda(analytics, homeState, sheetVisible, user) }) {
                NotificationBellContent(sheetVisible, analytics, homeState, user)
            }
            IconButton(onClick = { ShowInfoDialogLambda(homeState) }) {
                HomeScreenComposables.homeLambda3()
            }
        }
    }
}

/* compiled form (decompiled), replaced by the plain code above:
) : (v.x0_2, j0.j_2, Int) -> Unit {
    public override fun invoke(topBar: v.x0_2, composer: j0.j_2, changed: Int) {

        // When the masked changed bits equal 16 and the composer allows skipping, the whole body
        // is skipped and nothing is emitted.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.A()
            return
        }
        // The trace start is recorded only while j0.t_2.f() reports tracing enabled.
        if (j0.t_2.f()) {
            j0.t_2.j(
                -614559733, changed, -1,
                "jp.nornevik.slo.modules.home.screens.HomeScreen.<anonymous>.<anonymous> (HomeScreen.kt:219)"
            )
        }
        // Vertically centered row holding the two top bar buttons
        val verticalAlignment = v0.a_2.a_3.l
        composer.e(693286680)
        val modifier = v0.h.a_2.c
        val measurePolicy = v.w0_2.a(v.c_2.b, verticalAlignment, composer, 48)
        composer.e(-1323940314)
        val density: i2.b_2 = composer.C(androidx.compose.ui.platform.x0_2.e_4)
        val layoutDirection: i2.j_2 = composer.C(androidx.compose.ui.platform.x0_2.k_3)
        val viewConfiguration: m2_2 = composer.C(androidx.compose.ui.platform.x0_2.o_3)
        val nodeFactory = q1.f_2.a_2.b_4
        val materializer = o1.t_2.a(modifier)
        // The row node can only be built when the composer's applier is a j0.d_2. Any other
        // applier throws.
        if (composer.u() !is j0.d_2) {
            j0.g_2.c()
            throw NullPointerException()
        }
        composer.r()
        // A new node is created only while inserting. On recomposition the existing node is
        // reused.
        if (composer.l()) {
            composer.w(nodeFactory)
        } else {
            composer.G()
        }
        composer.t()
        // Measure policy, density and layout direction are set on the node before its children are
        // emitted.
        j0.y2_2.a(composer, measurePolicy, q1.f_2.a_2.e_4)
        j0.y2_2.a(composer, density, q1.f_2.a_2.d_4)
        j0.y2_2.a(composer, layoutDirection, q1.f_2.a_2.f)
        val updater = ad.d_2.b(composer, viewConfiguration, q1.f_2.a_2.g, composer, "composer", composer)
        materializer(updater, composer, 0)
        composer.e(2058660585)
        composer.e(-678309503)
        // The call order sets the child order: the bell button comes first, then the second
        // button.
        h0.m0_2.a(
            NotificationBellClickAction(homeState), null, false, null, null,
            q0.c_2.a(composer, 1816797034, NotificationBellContent(analytics, homeState, sheetVisible, user)), composer, 196608, 30
        )
        h0.m0_2.a(
            TopBarSecondButtonClickAction(homeState), null, false, null, null,
            HomeScreenComposableSingletons.secondButtonIcon, composer, 196608, 30
        )
        if (q.e0_2.a(composer)) {
            j0.t_2.i()
        }
    }
}
*/
