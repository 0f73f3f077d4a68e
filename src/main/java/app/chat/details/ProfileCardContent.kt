package app.chat.details

import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.slo.SloTheme
import app.ui.components.LabelText
import app.util.ComposeUtils
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Card body for one image. The image, the percentage label and the indicator all follow one rule:
 * an index below the page is complete, an index equal to it uses progressState, and a later index
 * shows nothing.
 */
class ProfileCardContent(
    private val index: Int,
    private val resultState: MutableState<ImageRequest>,
    private val pageState: State<Int>,
    private val progressState: State<Float>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            if (Build.VERSION.SDK_INT < 31) {
                // Older platforms get the blur baked into the request (ProgressUpdater).
                Box(contentAlignment = Alignment.Center) {
                    AsyncImage(resultState.value, "", Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                }
            } else {
                // From API 31 the blur goes into the image modifier: 0 for passed pages, the level of
                // the live progress for the current one, the level of 0.0f for later ones.
                AsyncImage(
                    resultState.value,
                    "",
                    Modifier.fillMaxSize().blur(
                        (if (getPageIndex(pageState) >= index + 1) 0f
                        else if (index == getPageIndex(pageState)) ComposeUtils.getChatLevelWeight(getProgress(progressState))
                        else ComposeUtils.getChatLevelWeight(0.0f)).dp
                    ),
                    contentScale = ContentScale.Crop,
                )
            }
            val page = getPageIndex(pageState)
            val nextIndex = index + 1
            // toInt truncates: at progress 0.996 the current index shows "99%".
            LabelText(
                Modifier.padding(start = SloTheme.dimensions.labelPadding).align(Alignment.TopStart),
                if (page >= nextIndex) "100%"
                else if (index == getPageIndex(pageState)) "${(getProgress(progressState) * 100).toInt()}%"
                else "0%",
            )
            // Same rule as the label, on a 0..1 scale.
            val progress = if (getPageIndex(pageState) >= nextIndex) 1.0f
                else if (index == getPageIndex(pageState)) getProgress(progressState)
                else 0.0f
            LinearProgressIndicator(
                progress,
                Modifier.align(Alignment.BottomCenter).padding(SloTheme.dimensions.progressPadding),
                SloTheme.colors.progressColor,
            )
        }
    }
}

/* compiled form (decompiled), replaced by the plain code above:
import android.os.Build
import androidx.compose.ui.platform.m2_2
import androidx.compose.ui.platform.x0_2
import app.ui.components.LabelText
import app.ui.theme.AppTheme
import app.util.x9_2
import h0.u0
import j0.b1_2
import j0.j_2
import j0.t_2
import j0.u2_2
import j0.y2_2
import q.e0_2
import v.c1_2
import v.p_2
import x5.g_2

/**
 * Card body for one image. The image, the percentage label and the indicator all follow one rule:
 * an index below the page is complete, an index equal to it uses progressState, and a later index
 * shows nothing.
 */
class ProfileCardContent(
    private val index: Int,
    private val resultState: b1_2<g_2>,
    private val pageState: u2_2<Int>,
    private val progressState: u2_2<Float>,
) : (p_2, j_2, Int) -> Unit {
    override fun invoke(cardScope: p_2, composer: j_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.A()
        } else {
            if (t_2.f()) {
                t_2.j(
                    -1264819449,
                    changed,
                    -1,
                    "jp.nornevik.slo.modules.chat.chatdetails.screens.ChatDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatDetailScreen.kt:258)",
                )
            }
            val modifier = v0.h.a_2.c
            val fillModifier = c1_2.g(modifier)
            composer.e(733328855)
            val boxAlignment = v0.a_2.a_3.b
            val measurePolicy = v.h.d(boxAlignment, false, composer, 0)
            composer.e(-1323940314)
            val densityLocal = x0_2.e_4
            val density = composer.C(densityLocal) as i2.b_2
            val layoutDirectionLocal = x0_2.k_3
            val layoutDirection = composer.C(layoutDirectionLocal) as i2.j_2
            val viewConfigurationLocal = x0_2.o_3
            val viewConfiguration = composer.C(viewConfigurationLocal) as m2_2
            val nodeFactory = q1.f_2.a_2.b_4
            val content = o1.t_2.a(fillModifier)
            if (composer.u() !is j0.d_2) {
                j0.g_2.c()
            }
            composer.r()
            if (composer.l()) {
                composer.w(nodeFactory)
            } else {
                composer.G()
            }
            composer.t()
            val setMeasurePolicy = q1.f_2.a_2.e_4
            y2_2.a(composer, measurePolicy, setMeasurePolicy)
            val setDensity = q1.f_2.a_2.d_4
            y2_2.a(composer, density, setDensity)
            val setLayoutDirection = q1.f_2.a_2.f
            y2_2.a(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration = q1.f_2.a_2.g
            val updater = ad.d_2.b(composer, viewConfiguration, setViewConfiguration, composer, "composer", composer)
            content.invoke(updater, composer, 0)
            composer.e(2058660585)
            composer.e(-2137368960)
            // API 31 is Android 12. The branch is fixed by the device, so a given device always
            // takes the same path.
            if (Build.VERSION.SDK_INT < 31) {
                // Older platforms get the image inside an extra box, without the progress modifier
                composer.e(750382116)
                val imageAlignment = v0.a_2.a_3.f
                composer.e(733328855)
                val innerPolicy = v.h.d(imageAlignment, false, composer, 6)
                composer.e(-1323940314)
                val innerDensity = composer.C(densityLocal) as i2.b_2
                val innerLayoutDirection = composer.C(layoutDirectionLocal) as i2.j_2
                val innerViewConfiguration = composer.C(viewConfigurationLocal) as m2_2
                val innerContent = o1.t_2.a(modifier)
                if (composer.u() !is j0.d_2) {
                    j0.g_2.c()
                }
                composer.r()
                if (composer.l()) {
                    composer.w(nodeFactory)
                } else {
                    composer.G()
                }
                val innerUpdater = e0.b_2.a(
                    composer, composer, "composer", composer, innerPolicy, setMeasurePolicy, composer, innerDensity,
                    setDensity, composer, innerLayoutDirection, setLayoutDirection, composer, innerViewConfiguration,
                    setViewConfiguration, composer, "composer", composer,
                )
                innerContent.invoke(innerUpdater, composer, 0)
                composer.e(2058660585)
                composer.e(-2137368960)
                // The request comes from resultState, which ProgressUpdater replaces whenever page
                // or progress moves.
                val request = resultState.value
                val contentScale = o1.f_2.a_2.b
                n5.l_2.a(request, "", c1_2.g(modifier), null, null, null, contentScale, 0.0f, null, 0, composer, 1573304, 952)
                // These four L calls and the M call close, in reverse order, the groups and node
                // this branch opened after 750382116.
                composer.L()
                composer.L()
                composer.M()
                composer.L()
                composer.L()
            } else {
                // From API 31 the progress goes into the image modifier: 0 for passed pages,
                // x9_2.e of live progress for the current one, x9_2.e(0.0f) for later ones.
                composer.e(750382822)
                val request = resultState.value
                val contentScale = o1.f_2.a_2.b
                n5.l_2.a(
                    request,
                    "",
                    d0.n_2.e(
                        c1_2.g(modifier),
                        if (getPageIndex(pageState) >= index + 1) 0
                        else if (index == getPageIndex(pageState)) x9_2.e(getProgress(progressState))
                        else x9_2.e(0.0f),
                    ),
                    null, null, null, contentScale, 0.0f, null, 0, composer, 1572920, 952,
                )
            }
            // Closes the 750382116 or 750382822 group, whichever branch ran.
            composer.L()
            val labelModifier = d.h.p(modifier, AppTheme.dimens(composer).labelPadding, 0.0f, 0.0f, 0.0f, 14)
            val alignedLabel = labelModifier.D(v.g_2(boxAlignment))
            val page = getPageIndex(pageState)
            val nextIndex = index + 1
            // toInt truncates. Example with page 2: index 1 shows "100%", index 2 at progress
            // 0.996 shows "99%", and index 3 shows "0%".
            LabelText(
                alignedLabel,
                if (page >= nextIndex) "100%"
                else if (index == getPageIndex(pageState)) "${(getProgress(progressState) * 100).toInt()}%"
                else "0%",
                0L, null, 0, 0, false, 0, false, composer, 0, 508,
            )
            // Same rule as the label, but on a 0..1 scale, so 0.5f here matches "50%" there.
            val progress = if (getPageIndex(pageState) >= nextIndex) 1.0f
                else if (index == getPageIndex(pageState)) getProgress(progressState)
                else 0.0f
            val color = AppTheme.colors(composer).progressColor
            val indicatorAlignment = v0.a_2.a_3.i
            val alignedIndicator = v.g_2(indicatorAlignment)
            u0.c(progress, d.h.m(alignedIndicator, AppTheme.dimens(composer).progressPadding), color, 0L, composer, 0, 8)
            if (e0_2.a(composer)) {
                t_2.i()
            }
        }
    }
}
*/
