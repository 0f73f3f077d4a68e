package app.chat.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.slo.SloTheme
import app.ui.components.SloCard
import app.util.ComposeUtils

/**
 * One lazy-row item. It keeps its own image request in composition state and shows it in a card
 * whose click and progress depend on the page.
 */
class ProfileImageItem(
    private val images: List<String>,
    private val pageState: State<Int>,
    private val progressState: State<Float>,
    private val navController: NavController,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val imageUrl = images[index]
        val context = LocalContext.current
        // The request is built at first composition from page and progress. After that only
        // ProgressUpdater writes resultState.
        val resultState = remember {
            mutableStateOf(
                buildImageRequest(context, imageUrl, if (getPageIndex(pageState) >= index + 1) 0f else ComposeUtils.getChatLevelWeight(
                    if (index == getPageIndex(pageState)) getProgress(progressState) else 0.0f
                ))
            )
        }
        LaunchedEffect(
            getProgress(progressState),
            getPageIndex(pageState),
            block = ProgressUpdater(context, imageUrl, index, pageState, progressState, resultState),
        )
        Column(
            Modifier.padding(end = SloTheme.dimensions.itemSpacing).wrapContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The card is the theme size divided by 1.5.
            SloCard(
                Modifier
                    .clickable(onClick = ImageClickAction(index, navController, imageUrl, pageState))
                    .width(SloTheme.dimensions.imageHeight / 1.5f)
                    .height(SloTheme.dimensions.imageWidth / 1.5f)
            ) {
                with(ProfileCardContent(index, resultState, pageState, progressState)) { invoke() }
            }
        }
    }
}

/* compiled form (decompiled), replaced by the plain code above:
import android.content.Context
import androidx.compose.ui.platform.c0_2
import androidx.compose.ui.platform.m2_2
import androidx.compose.ui.platform.x0_2
import app.media.buildImageRequest
import app.ui.components.SloCard
import app.ui.theme.AppTheme
import c0.f1_2
import app.util.x9_2
import f4.k_2
import j0.b1_2
import j0.j_2
import j0.l0_2
import j0.t_2
import j0.u2_2
import j0.y2_2
import v.c1_2
import w.f_2
import x5.g_2

/**
 * One lazy-row item. It keeps its own image request in composition state and shows it in a card
 * whose click and progress depend on the page.
 */
class ProfileImageItem(
    private val images: List<String>,
    private val pageState: u2_2<Int>,
    private val progressState: u2_2<Float>,
    private val navController: k_2,
) : (f_2, Int, j_2, Int) -> Unit {
    override fun invoke(itemScope: f_2, index: Int, composer: j_2, changed: Int) {
        // Compose change flags for the item scope and the index
        var dirty = changed
        // 4 or 32 marks a changed scope or index, and 2 or 16 an unchanged one. Bits already set
        // in changed are kept.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.O(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.i(index)) 32 else 16)
        }
        if ((dirty and 0x2db) == 146 && composer.s()) {
            composer.A()
        } else {
            if (t_2.f()) {
                t_2.j(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)")
            }
            val imageUrl = images[index]
            val itemChanged = (dirty and 0x70) or (dirty and 0xe)
            var itemDirty = itemChanged
            if ((itemChanged and 0x70) == 0) {
                itemDirty = itemChanged or (if (!composer.i(index)) 16 else 32)
            }
            if ((itemChanged and 0x380) == 0) {
                // 256 marks a changed imageUrl and 128 an unchanged one.
                itemDirty = itemDirty or (if (composer.O(imageUrl)) 256 else 128)
            }
            if ((itemDirty and 0x16d1) == 1168 && composer.s()) {
                composer.A()
            } else {
                val context = composer.C(c0_2.b_4) as Context
                composer.e(-492369756)
                var remembered = composer.f()
                // The request is built only while the slot is empty, so it captures page and
                // progress at first composition. After that only ProgressUpdater writes
                // resultState.
                if (remembered === j0.j_2.a_2.b) {
                    remembered = f1_2.t(
                        buildImageRequest(context, imageUrl, if (getPageIndex(pageState) >= index + 1) 0 else x9_2.e(
                            if (index == getPageIndex(pageState)) getProgress(progressState) else 0.0f
                        ))
                    )
                    composer.H(remembered)
                }
                composer.L()
                @Suppress("UNCHECKED_CAST")
                val resultState = remembered as b1_2<g_2>
                // Current progress and page are passed with ProgressUpdater, so the stored request
                // can follow either value after first composition.
                l0_2.d(
                    getProgress(progressState),
                    getPageIndex(pageState),
                    ProgressUpdater(context, imageUrl, index, pageState, progressState, resultState),
                    composer,
                    512,
                )
                val modifier = v0.h.a_2.c
                val columnModifier = c1_2.r(d.h.p(modifier, 0.0f, 0.0f, AppTheme.dimens(composer).itemSpacing, 0.0f, 11), null, 3)
                val horizontalAlignment = v0.a_2.a_3.o
                composer.e(-483455358)
                val measurePolicy = v.o_2.a(v.c_2.d, horizontalAlignment, composer, 48)
                composer.e(-1323940314)
                val density = composer.C(x0_2.e_4) as i2.b_2
                val layoutDirection = composer.C(x0_2.k_3) as i2.j_2
                val viewConfiguration = composer.C(x0_2.o_3) as m2_2
                val nodeFactory = q1.f_2.a_2.b_4
                val content = o1.t_2.a(columnModifier)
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
                y2_2.a(composer, measurePolicy, q1.f_2.a_2.e_4)
                y2_2.a(composer, density, q1.f_2.a_2.d_4)
                y2_2.a(composer, layoutDirection, q1.f_2.a_2.f)
                val updater = ad.d_2.b(composer, viewConfiguration, q1.f_2.a_2.g, composer, "composer", composer)
                content.invoke(updater, composer, 0)
                composer.e(2058660585)
                composer.e(-1163856341)
                // The card is the theme size divided by 1.5. Example: an image height of 300 gives
                // 200.
                SloCard(
                    c1_2.h(
                        c1_2.o(
                            s.r_2.d(modifier, ImageClickAction(index, navController, imageUrl, pageState)),
                            AppTheme.dimens(composer).imageHeight / 1.5f,
                        ),
                        AppTheme.dimens(composer).imageWidth / 1.5f,
                    ),
                    null, null, null, null, 0L, 0L,
                    q0.c_2.a(composer, -1264819449, ProfileCardContent(index, resultState, pageState, progressState)),
                    composer, 12582912, 126,
                )
                h0.c_2.c(composer)
            }
            if (t_2.f()) {
                t_2.i()
            }
        }
    }
}
*/
