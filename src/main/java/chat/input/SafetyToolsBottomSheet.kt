package chat.input

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import app.ui.components.fadedColor
import com.ramcosta.composedestinations.navigation.navigate
import destinations.ReportUserScreenDestination
import destinations.UnmatchConfirmationDialogRoute
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User

/** The chat's safety sheet: report the matched user, or unmatch. */
object SafetyToolsBottomSheet {
    @Composable
    fun Content(currentUser: User, matchedUser: User, navController: NavController, onItemClicked: () -> Unit) {
        val dimensions = SloTheme.dimensions
        Column(Modifier.background(SloTheme.colors.surface, RectangleShape).padding(dimensions.paddingMedium)) {
            // Report option row: navigation runs before onItemClicked.
            Row(
                Modifier.clickable {
                    navController.navigate(ReportUserScreenDestination(matchedUser))
                    onItemClicked.invoke()
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(Modifier.size(dimensions.iconMedium), contentAlignment = Alignment.Center) {
                    Icon(painterResource(R.drawable.danger), "", Modifier.size(dimensions.iconSmall), SloTheme.colors.textPrimary)
                }
                SloText(
                    modifier = Modifier.fillMaxWidth().padding(dimensions.paddingMedium),
                    text = stringResource(R.string.text_bottom_sheet_option_report),
                    color = SloTheme.colors.textPrimary,
                    style = SloTextStyle.BUTTON
                )
            }
            Divider(Modifier.fillMaxWidth().padding(vertical = dimensions.paddingSmall), color = SloTheme.fadedColor(0.5f))
            // Unmatch option row: the unmatch route takes both users.
            Row(
                Modifier.clickable {
                    navController.navigate(UnmatchConfirmationDialogRoute(currentUser, matchedUser))
                    onItemClicked.invoke()
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(Modifier.size(dimensions.iconMedium), contentAlignment = Alignment.Center) {
                    Icon(painterResource(R.drawable.broken_heart), "", Modifier.size(dimensions.iconSmall), SloTheme.colors.error)
                }
                SloText(
                    modifier = Modifier.fillMaxWidth().padding(dimensions.paddingMedium),
                    text = stringResource(R.string.text_bottom_sheet_option_unmatch),
                    color = SloTheme.colors.error,
                    style = SloTextStyle.BUTTON
                )
            }
        }
    }
}

/* compiled form (decompiled), replaced by the plain code above:
import a1.k0_2
import androidx.compose.ui.platform.x0_2
import c0.x2_2
import destinations.ReportUserScreenDestination
import destinations.UnmatchConfirmationDialogRoute
import e0.i4
import f4.k_2
import f9.o2_2
import h0.n0_2
import j0.y2_2
import jp.nornevik.slo.common.models.User
import kotlin.jvm.functions.Function0
import v.c1_2
import v.w0_2

object SafetyToolsBottomSheet {
    @JvmStatic
    fun Content(currentUser: User, matchedUser: User, navController: k_2, onItemClicked: Function0<Unit>, composer: j0.j_2, changed: Int) {
        // Key 1261880116 matches the one passed to the trace start below; change both together.
        val composer2 = composer.p(1261880116)
        if (j0.t_2.f()) {
            // Tracing starts only when j0.t_2.f() holds; the matching j0.t_2.i() call comes at the
            // end.
            j0.t_2.j(1261880116, changed, -1, "jp.nornevik.slo.modules.chat.chatdetails.components.SafetyToolsBottomSheet (SafetyToolsBottomSheet.kt:35)")
        }
        // modifier2 is the starting point for every modifier built in this method.
        val modifier2 = v0.h.a_2.c
        val theme = zg.l_2.a
        // Background colour comes from theme.a().o() and padding from theme.b().f; the two rows
        // reuse f for their text.
        val largevalue_0 = d.h.m(androidx.activity.m_2.g(modifier2, theme.a(composer2).o(), k0_2.a), theme.b(composer2).f)
        // Column holding both options
        composer2.e(-483455358)
        val columnmeasurepolicy = v.o_2.a(v.c_2.d, v0.a_2.a_3.n, composer2, 0)
        composer2.e(-1323940314)
        val density = composer2.C(x0_2.e_4)
        val layoutdirection = composer2.C(x0_2.k_3)
        val viewconfiguration = composer2.C(x0_2.o_3)
        val componenthost = q1.f_2.a_2.b_4
        val compose_ui = o1.t_2.a(largevalue_0)
        // Runs the j0.g_2.c() check whenever the composer's u() is not a j0.d_2. Each of the five
        // layout blocks repeats this.
        if (composer2.u() !is j0.d_2)
            j0.g_2.c()
        composer2.r()
        // Calls w(componenthost) when l() holds and G() otherwise. Each layout block repeats this
        // branch.
        if (composer2.l())
            composer2.w(componenthost)
        else
            composer2.G()
        composer2.t()
        val mutressource = q1.f_2.a_2.e_4
        y2_2.a(composer2, columnmeasurepolicy, mutressource)
        val mutressource_2 = q1.f_2.a_2.d_4
        y2_2.a(composer2, density, mutressource_2)
        val mutressource_3 = q1.f_2.a_2.f
        y2_2.a(composer2, layoutdirection, mutressource_3)
        val mutressource_4 = q1.f_2.a_2.g
        val mutparam = ad.d_2.b(composer2, viewconfiguration, mutressource_4, composer2, "composer", composer2)
        compose_ui.invoke(mutparam, composer2, 0)
        composer2.e(2058660585)
        composer2.e(-1163856341)
        // Report option row
        val mutfun = s.r_2.d(modifier2) {
            // Navigation runs before onItemClicked, so the callback fires after the report route
            // is requested.
            i4.t(navController, ReportUserScreenDestination.route(matchedUser))
            onItemClicked.invoke()
        }
        val mutnmutt = v0.a_2.a_3.l
        composer2.e(693286680)
        // Both rows share this arrangement and alignment, so changing either one changes both
        // rows.
        val rowarrangement = v.c_2.b
        val mutparam_2 = w0_2.a(rowarrangement, mutnmutt, composer2, 48)
        composer2.e(-1323940314)
        val density_2 = composer2.C(x0_2.e_4)
        val layoutdirection_2 = composer2.C(x0_2.k_3)
        val viewconfiguration_2 = composer2.C(x0_2.o_3)
        val compose_ui_2 = o1.t_2.a(mutfun)
        if (composer2.u() !is j0.d_2)
            j0.g_2.c()
        composer2.r()
        if (composer2.l())
            composer2.w(componenthost)
        else
            composer2.G()
        val mutparam_3 = e0.b_2.a(composer2, composer2, "composer", composer2, mutparam_2, mutressource, composer2, density_2, mutressource_2, composer2, layoutdirection_2, mutressource_3, composer2, viewconfiguration_2, mutressource_4, composer2, "composer", composer2)
        compose_ui_2.invoke(mutparam_3, composer2, 0)
        val compressCatEvent = c1_2.o(modifier2, o2_2.a(composer2, 2058660585, -678309503, theme, composer2).I)
        val composerintrinsicmode = v0.a_2.a_3.f
        composer2.e(733328855)
        val mutparam_5 = v.h.d(composerintrinsicmode, false, composer2, 6)
        composer2.e(-1323940314)
        val density_3 = composer2.C(x0_2.e_4)
        val layoutdirection_3 = composer2.C(x0_2.k_3)
        val viewconfiguration_3 = composer2.C(x0_2.o_3)
        val compose_ui_3 = o1.t_2.a(compressCatEvent)
        if (composer2.u() !is j0.d_2)
            j0.g_2.c()
        composer2.r()
        if (composer2.l())
            composer2.w(componenthost)
        else
            composer2.G()
        val mutparam_6 = e0.b_2.a(composer2, composer2, "composer", composer2, mutparam_5, mutressource, composer2, density_3, mutressource_2, composer2, layoutdirection_3, mutressource_3, composer2, viewconfiguration_3, mutressource_4, composer2, "composer", composer2)
        compose_ui_3.invoke(mutparam_6, composer2, 0)
        composer2.e(2058660585)
        composer2.e(-2137368960)
        val mutparam_8 = a1.l_2.n(jp.nornevik.slo.R.drawable.danger, composer2)
        val mutlong_4 = theme.a(composer2).g()
        n0_2.a(mutparam_8, "", c1_2.l(modifier2, theme.b(composer2).K), mutlong_4, composer2, 56, 0)
        // Four L() calls and one M() balance the four e(...) calls and the r() since e(733328855).
        // Keep the counts and order matched.
        composer2.L()
        composer2.L()
        composer2.M()
        composer2.L()
        composer2.L()
        val reportmodifier = c1_2.g(d.h.m(modifier2, theme.b(composer2).f))
        val reporttext = x2_2.i(jp.nornevik.slo.R.string.text_bottom_sheet_option_report, composer2)
        val textstyle = zg.k_2.BUTTON
        // The report text and icon both use theme.a().g(). The unmatch row uses d() for both.
        tg.k0_2.a(reportmodifier, reporttext, theme.a(composer2).g(), textstyle, 0, 0, false, 0, false, composer2, 3072, 496)
        // This call sits only between the two rows, and nothing follows the unmatch row.
        h0.d0_2.a(d.h.o(jg.g_2.b(composer2, modifier2), 0.0f, theme.b(composer2).e, 1), tg.e0_2.a(theme, composer2, 0.5f), 0.0f, 0.0f, composer2, 0, 12)
        // Unmatch option row
        val previouslyClickedThumb = s.r_2.d(modifier2) {
            // The unmatch route takes both users, while the report route takes only matchedUser.
            i4.t(navController, UnmatchConfirmationDialogRoute(currentUser, matchedUser))
            onItemClicked.invoke()
        }
        composer2.e(693286680)
        val mutparam_9 = w0_2.a(rowarrangement, mutnmutt, composer2, 48)
        composer2.e(-1323940314)
        val density_4 = composer2.C(x0_2.e_4)
        val layoutdirection_4 = composer2.C(x0_2.k_3)
        val viewconfiguration_4 = composer2.C(x0_2.o_3)
        val compose_ui_4 = o1.t_2.a(previouslyClickedThumb)
        if (composer2.u() !is j0.d_2)
            j0.g_2.c()
        composer2.r()
        if (composer2.l())
            composer2.w(componenthost)
        else
            composer2.G()
        val mutparam_10 = e0.b_2.a(composer2, composer2, "composer", composer2, mutparam_9, mutressource, composer2, density_4, mutressource_2, composer2, layoutdirection_4, mutressource_3, composer2, viewconfiguration_4, mutressource_4, composer2, "composer", composer2)
        compose_ui_4.invoke(mutparam_10, composer2, 0)
        // Built the same way as the report icon box. Keep the two in step.
        val iconboxmodifier = c1_2.o(modifier2, o2_2.a(composer2, 2058660585, -678309503, theme, composer2).I)
        composer2.e(733328855)
        val iconboxpolicy = v.h.d(composerintrinsicmode, false, composer2, 6)
        composer2.e(-1323940314)
        val density_5 = composer2.C(x0_2.e_4)
        val layoutdirection_5 = composer2.C(x0_2.k_3)
        val viewconfiguration_5 = composer2.C(x0_2.o_3)
        val compose_ui_5 = o1.t_2.a(iconboxmodifier)
        if (composer2.u() !is j0.d_2)
            j0.g_2.c()
        composer2.r()
        if (composer2.l())
            composer2.w(componenthost)
        else
            composer2.G()
        val mutparam_11 = e0.b_2.a(composer2, composer2, "composer", composer2, iconboxpolicy, mutressource, composer2, density_5, mutressource_2, composer2, layoutdirection_5, mutressource_3, composer2, viewconfiguration_5, mutressource_4, composer2, "composer", composer2)
        compose_ui_5.invoke(mutparam_11, composer2, 0)
        composer2.e(2058660585)
        composer2.e(-2137368960)
        val mutparam_12 = a1.l_2.n(jp.nornevik.slo.R.drawable.broken_heart, composer2)
        val mutlong_11 = theme.a(composer2).d()
        n0_2.a(mutparam_12, "", c1_2.l(modifier2, theme.b(composer2).K), mutlong_11, composer2, 56, 0)
        composer2.L()
        composer2.L()
        composer2.M()
        composer2.L()
        composer2.L()
        val onemodifier = c1_2.g(d.h.m(modifier2, theme.b(composer2).f))
        val playlistdescriptionview = x2_2.i(jp.nornevik.slo.R.string.text_bottom_sheet_option_unmatch, composer2)
        val mutlong_13 = theme.a(composer2).d()
        tg.k0_2.a(onemodifier, playlistdescriptionview, mutlong_13, textstyle, 0, 0, false, 0, false, composer2, 3072, 496)
        // Tracing ends only when mg.b_2.b() holds. This pairs with the start at the top.
        if (mg.b_2.b(composer2))
            j0.t_2.i()
        // Recomposes with the same arguments when invalidated
        composer2.v()?.a { composer: j0.j_2, int: Int ->
            Content(currentUser, matchedUser, navController, onItemClicked, composer, changed or 1)
        }
    }
}
*/
