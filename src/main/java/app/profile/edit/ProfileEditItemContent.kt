package app.profile.edit

/* the compiled form's imports (the compiled form stands in the block comment below the plain code):
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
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
import components.GroupOutline
import components.Spacer
import androidx.navigation.NavController as k_2
import groups.GroupEndOutline
import j0.b1_2
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import nodes.NodeUpdateOutline
import app.slo.SloTextStyle
import app.slo.SloTheme
import ui.RowNodeOutline
import widgets.AppTextKt
import app.ui.components.AudioWaveformKt
import app.ui.components.ClickableTextKt
import app.ui.components.TrackableCircularProgressBarKt

*/
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloAudioWaveformView
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.ui.components.TrackableCircularProgressBar
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

/** The voice item's tap anywhere on the item: it opens the voice recorder as the link does (ShowQuestionAction). */
typealias QuestionClickAction = ShowQuestionAction

/**
 * Content of one lazy list item: the user's question text above a row with a play control, a
 * waveform of the voice recording and a link to the questions screen.
 */
class ProfileEditItemContent(
    val navController: NavController,
    val user: User,
    val questions: Array<String>,
    val amplitude: MutableState<Float>,
    val isPlaying: MutableState<Boolean>,
    val viewModel: ProfileViewModel
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val theme = SloTheme
        // The whole column is clickable through QuestionClickAction, so a tap anywhere in the
        // item, not only on the link, triggers it.
        Column(
            Modifier.fillMaxWidth().clickable(onClick = QuestionClickAction(navController, user))
                .padding(horizontal = theme.dimensions.paddingMedium)
        ) {
            // getOrNull keeps an out-of-range question index from throwing: with 3 questions and
            // index 5 the text is shown empty.
            val question = questions.getOrNull(user.question)
            SloText(
                modifier = Modifier
                    .padding(start = theme.dimensions.paddingXSmall)
                    .padding(bottom = theme.dimensions.paddingXSmall),
                text = question ?: ""
            )
            // Row with the play button, waveform and question link
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.size(theme.dimensions.spacerSmall))
                // The progress bar and the waveform both read amplitude.value, so one change to the
                // holder moves both together. Tapping the progress bar toggles playback through the
                // shared isPlaying holder and the view model.
                TrackableCircularProgressBar(
                    Modifier.clickable(onClick = VoicePlayToggleAction(isPlaying, viewModel, user))
                        .padding(start = theme.dimensions.paddingMedium),
                    theme.dimensions.trackableProgressBarMedium,
                    amplitude.value,
                    { PlayPauseIcon(isPlaying) },
                    theme.colors.primary,
                    theme.colors.secondary.copy(alpha = 0.5f)
                )
                SloAudioWaveformView(
                    modifier = Modifier.weight(1.0f).padding(horizontal = theme.dimensions.paddingMedium),
                    progressFraction = amplitude.value,
                    amplitudes = user.voiceAmplitude,
                    onProgressChange = FloatIgnorer
                )
                SloClickableText(
                    text = "",
                    style = SloTextStyle.BODY1,
                    trailingIcon = ProfileEditLambdas.voiceFooter,
                    onClick = ShowQuestionAction(navController, user)
                )
            }
        }
    }
}

/* compiled form (decompiled), replaced by the plain code above:
/**
 * Content of one lazy list item: the user's question text above a row with a play control, a
 * waveform of the voice recording and a link to the questions screen.
 */
class ProfileEditItemContent(
    val navController: k_2,
    val user: User,
    val questions: Array<String>,
    val amplitude: b1_2<Float>,
    val isPlaying: b1_2<Boolean>,
    val viewModel: ProfileViewModel
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override operator fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // When the change flags report nothing to recompute and the composer allows skipping, the
        // previous output is kept and nothing below runs.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1644599225,
                    changed,
                    -1,
                    "jp.nornevik.slo.modules.profile.tabs.edit.screens.ProfileEditScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProfileEditScreen.kt:312)"
                )
            }
            val theme = SloTheme
            // The whole column is clickable through QuestionClickAction, so a tap anywhere in the
            // item, not only on the link, triggers it.
            val columnModifier = s.r_2.d(v.c1_2.g(Modifier), QuestionClickAction(navController, user))
                .padding(horizontal = theme.dimens(composer).horizontalPadding)

            // Column node holding the question text and the voice row
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = columnMeasurePolicy(v.c_2.d, v0.a_2.a_3.n, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val constructor = ComposeUiNode.Constructor
            val columnContent = materializerOf(columnModifier)
            // The node must be built by a compatible applier; invalidApplier throws rather than
            // letting a node be attached to the wrong tree.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new layout node is created only on first insertion; on recomposition the existing
            // node is reused and only updated.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // Measure policy, density and layout direction are set before the content is
            // materialized, so children measure with current values.
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
            Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            val columnUpdater = NodeUpdateOutline.setViewConfiguration(
                composer,
                viewConfiguration,
                ComposeUiNode.SetViewConfiguration,
                composer,
                "composer",
                composer
            )
            columnContent.invoke(columnUpdater, composer, 0)

            val dimens = GroupOutline.startColumnContent(composer, 2058660585, -1163856341, theme, composer)
            val textModifier = Modifier
                .padding(start = dimens.textPadding)
                .padding(bottom = theme.dimens(composer).textPadding)
            // getOrNull keeps an out-of-range question index from throwing: with 3 questions and
            // index 5 the text is shown empty.
            val question = questions.getOrNull(user.question)
            AppTextKt.AppText(
                textModifier,
                question ?: "",
                0L,
                null,
                0,
                0,
                false,
                0,
                false,
                composer,
                0,
                508
            )

            // Row node with the play button, waveform and question link
            val rowModifier = v.c1_2.g(Modifier)
            val verticalAlignment = v0.a_2.a_3.l
            val horizontalArrangement = v.c_2.h
            composer.startReplaceableGroup(693286680)
            // The row uses its own measure policy but the same node constructor as the column
            // above.
            val rowPolicy = rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54)
            composer.startReplaceableGroup(-1323940314)
            val rowDensity = composer.consume(LocalDensity)
            val rowLayoutDirection = composer.consume(LocalLayoutDirection)
            val rowViewConfiguration = composer.consume(LocalViewConfiguration)
            val rowContent = materializerOf(rowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val rowUpdater = RowNodeOutline.updateNode(
                composer,
                composer,
                "composer",
                composer,
                rowPolicy,
                ComposeUiNode.SetMeasurePolicy,
                composer,
                rowDensity,
                ComposeUiNode.SetDensity,
                composer,
                rowLayoutDirection,
                ComposeUiNode.SetLayoutDirection,
                composer,
                rowViewConfiguration,
                ComposeUiNode.SetViewConfiguration,
                composer,
                "composer",
                composer
            )
            rowContent.invoke(rowUpdater, composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)
            val rowScope = RowScopeInstance
            Spacer.render(v.c1_2.l(Modifier, theme.dimens(composer).spacerWidth), composer, 0)

            // The progress bar and the waveform both read amplitude.value, so one change to the
            // holder moves both together.
            val progress = amplitude.value
            // Tapping the progress bar toggles playback through the shared isPlaying holder and
            // the view model.
            val progressModifier = s.r_2.d(Modifier, VoicePlayToggleAction(isPlaying, viewModel, user))
                .padding(start = theme.dimens(composer).horizontalPadding)
            val progressSize = theme.dimens(composer).progressSize
            val progressColor = theme.colors(composer).accentColor
            val trackColor = a1.x_2.b(theme.colors(composer).baseColor, 0.5f)
            TrackableCircularProgressBarKt.TrackableCircularProgressBar(
                progressModifier,
                progressSize,
                progress,
                q0.c_2.a(composer, 2011842299, PlayPauseIcon(isPlaying)),
                progressColor,
                trackColor,
                0L,
                0.0f,
                null,
                null,
                composer,
                3072,
                960
            )

            val voiceAmplitude = user.voiceAmplitude
            val waveformProgress = amplitude.value
            AudioWaveformKt.AudioWaveform(
                with(rowScope) { Modifier.weight(1.0f) }
                    .padding(horizontal = theme.dimens(composer).horizontalPadding),
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                0.0f,
                0.0f,
                0.0f,
                waveformProgress,
                voiceAmplitude,
                FloatIgnorer,
                composer,
                0,
                3584,
                2046
            )

            ClickableTextKt.ClickableText(
                null,
                0L,
                "",
                SloTextStyle.BODY1,
                0,
                false,
                null,
                ProfileEditLambdas.lambda2,
                false,
                ShowQuestionAction(navController, user),
                composer,
                12586368,
                371
            )

            // traceEventEnd runs only when endGroups returns true, pairing it with the
            // traceEventStart above.
            if (GroupEndOutline.endGroups(composer)) {
                traceEventEnd()
            }
        }
    }
}
*/
