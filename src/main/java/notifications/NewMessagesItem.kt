// The row is built with Compose's layout internals, which are not public API.
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package notifications

import analytics.AnalyticsLogger
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import app.ui.components.SloText
import components.colorWithAlpha
import composeutil.LayoutUpdates
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import kotlin.jvm.functions.Function3
import resourceutil.ContentStrings
import app.slo.SloTheme
import app.slo.SloTextStyle

/**
 * Lazy list item that draws one settings row: a text label plus a control bound to
 * messagesEnabled.
 */
class NewMessagesItem(
    val messagesEnabled: MutableState<Boolean>,
    val masterToggleState: MutableState<Boolean>,
    val viewModel: ProfileViewModel,
    val analytics: AnalyticsLogger
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        val composer = p2
        // The body is skipped only when p3's bits under mask 0x51 equal 16 and the composer allows
        // skipping. Any other pattern, such as bit 0 set, draws the row again.
        if ((p3 and 0x51) == 16 && composer.skipping)
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress()) traceEventStart(107243558, p3, -1, "jp.nornevik.slo.modules.profile.tabs.settings.notifications.NotificationSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NotificationSettingsScreen.kt:336)")
            val fillModifier = v.c1_2.g(Modifier)
            val rowModifier = d.h.m(fillModifier, SloTheme.dimens(composer).rowPadding)
            val verticalAlignment = v0.a_2.a_3.l
            val horizontalArrangement = v.c_2.h
            // Row node holding the setting's label and its switch
            composer.startReplaceableGroup(693286680)
            val measurePolicy = rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54)
            composer.startReplaceableGroup(-1323940314)
            // These are read before the node exists so that each one can be set on it below.
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val factory = ComposeUiNode.Constructor
            val materialized = materializerOf(rowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // The first composition creates the row's node; later passes reuse the node already in
            // place.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // Updater applies each value when the node is inserted, and again only when that value
            // changes.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
            Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            val skippableUpdater = LayoutUpdates.applyViewConfiguration(composer, viewConfiguration, ComposeUiNode.SetViewConfiguration, composer, "composer", composer)
            materialized(skippableUpdater, composer, 0)
            SloText(null, ContentStrings.stringInRowContent(composer, 2058660585, -678309503, R.string.text_notification_settings_new_messages, composer), 0L, SloTextStyle.BODY1, 0, 0, false, 0, false, composer, 3072, 501)
            val checked = messagesEnabled.value
            // enabled is the inverse of masterToggleState: a master value of true gives false
            // here, whatever checked holds.
            val enabled = !masterToggleState.value
            val primary = SloTheme.colors(composer).primary
            val secondary = SloTheme.colors(composer).secondary
            val firstDimmed = colorWithAlpha(SloTheme, composer, 0.5f)
            val secondDimmed = colorWithAlpha(SloTheme, composer, 0.5f)
            // This is primary at half alpha; the three colorWithAlpha calls in this row also pass
            // 0.5f.
            val primaryHalfAlpha = a1.x_2.b(SloTheme.colors(composer).primary, 0.5f)
            val switchColors = a1.p0_2.c(primary, secondDimmed, secondary, firstDimmed, colorWithAlpha(SloTheme, composer, 0.5f), primaryHalfAlpha, composer, 64653)
            val switchModifier = v.c1_2.m(Modifier, SloTheme.dimens(composer).switchSize)
            h0.z1_2.a(
                checked,
                NewMessagesToggle(viewModel, analytics, messagesEnabled),
                switchModifier,
                null,
                enabled,
                null,
                switchColors,
                composer,
                0,
                40
            )
            if (q.e0_2.a(composer)) traceEventEnd()
        }
    }
}
