package onboarding.screens

import app.ui.components.textColor
/* obfuscated name, not in the build:
import c0.x2_2
*/
import components.AppButton
import app.ui.components.SloText
/* obfuscated name, not in the build:
import f9.o2_2
*/
/* obfuscated name, not in the build:
import j0.u2_2
*/
/* obfuscated name, not in the build:
import j0.y2_2
*/
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import app.slo.SloTextStyle
import app.slo.SloTheme
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ui.isBusy
import ui.isValidVoice

/**
 * The voice page's recorder section: a row showing one of recording (with the recording circle),
 * time left (before a take), playing, or ready to play (a kept take); the timer, dimmed while not
 * recording; and Record Again, which sets the 30 s limit back and drops the kept take.
 */
class RegisterVoiceContent2(
    private val viewModel: OnboardingViewModel,
    private val isRecording: State<Boolean>
) {

    @Composable
    operator fun invoke(visibilityScope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A kept take is the recorder's valid voice; playing and ready split on the player.
            val hasRecording = viewModel.recorder.isValidVoice.value
            val isPlaying = viewModel.avatarIndexUseCase.isBusy.value
            Row(
                modifier = Modifier.height(SloTheme.dimensions.iconLarge),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AnimatedVisibility(
                    visible = isRecording.value,
                    enter = fadeIn() + slideInVertically(initialOffsetY = HalfNegateLambda),
                    exit = fadeOut() + slideOutVertically(targetOffsetY = HalfNegateOffsetLambda),
                ) { RegisterVoiceContent(viewModel, isRecording)(this) }
                AnimatedVisibility(
                    visible = !isRecording.value && !hasRecording,
                    enter = fadeIn() + slideInVertically(initialOffsetY = HalfNegation2),
                    exit = fadeOut() + slideOutVertically(targetOffsetY = HalfNegation2),
                    content = VoiceSingletons.lambda4,
                )
                AnimatedVisibility(
                    visible = hasRecording && isPlaying,
                    enter = fadeIn() + slideInVertically(initialOffsetY = HalfNegateLambda),
                    exit = fadeOut() + slideOutVertically(targetOffsetY = HalfNegateOffsetLambda),
                    content = VoiceSingletons.lambda5,
                )
                AnimatedVisibility(
                    visible = hasRecording && !isPlaying,
                    enter = fadeIn() + slideInVertically(initialOffsetY = NegateHalfInt),
                    exit = fadeOut() + slideOutVertically(targetOffsetY = NegateHalfIntCopy),
                    content = VoiceSingletons.lambda6,
                )
            }
            SloText(
                text = viewModel.recorder.timer.displayState.value,
                color = if (isRecording.value) SloTheme.textColor() else SloTheme.textColor(0.5f),
                style = SloTextStyle.H4,
                maxLines = 5,
            )
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.text_btn_voice_record_again),
                style = SloTextStyle.BUTTON,
                maxLines = 3,
                enabled = !isPlaying && hasRecording,
                onClick = RecordAgainAction(viewModel),
            )
        }
    }
}

/* compiled form (decompiled), replaced by the plain code above:
class RegisterVoiceContent2(
    private val viewModel: OnboardingViewModel,
    private val isRecording: u2_2<Boolean>
) : Function3<q.x_2, j0.j_2, Int, Unit> {

    /**
     * There is no skip check, so the whole body runs on every invocation.
     */
    override fun invoke(visibilityScope: q.x_2, composer: j0.j_2, changed: Int) {
        if (j0.t_2.f()) {
            j0.t_2.j(
                -1673875665,
                changed,
                -1,
                "jp.nornevik.slo.modules.onboarding.screens.RegisterVoiceScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RegisterVoiceScreen.kt:346)"
            )
        }
        val modifierCompanion = v0.h.a_2.c
        val fillWidthModifier = v.c1_2.g(modifierCompanion)
        val appTheme = SloTheme
        val columnModifier = d.h.m(fillWidthModifier, appTheme.dimens(composer).contentPadding)
        val horizontalAlignment = v0.a_2.a_3.o

        // Outer column layout node
        composer.e(-483455358)
        val columnPolicy = v.o_2.a(v.c_2.d, horizontalAlignment, composer, 48)
        composer.e(-1323940314)
        val localDensity = androidx.compose.ui.platform.x0_2.e_4
        val density = composer.C(localDensity)
        val localLayoutDirection = androidx.compose.ui.platform.x0_2.k_3
        val layoutDirection = composer.C(localLayoutDirection)
        val localViewConfiguration = androidx.compose.ui.platform.x0_2.o_3
        val viewConfiguration = composer.C(localViewConfiguration)
        val nodeFactory = q1.f_2.a_2.b_4
        val columnContent = o1.t_2.a(columnModifier)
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
        y2_2.a(composer, columnPolicy, setMeasurePolicy)
        val setDensity = q1.f_2.a_2.d_4
        y2_2.a(composer, density, setDensity)
        val setLayoutDirection = q1.f_2.a_2.f
        y2_2.a(composer, layoutDirection, setLayoutDirection)
        val setViewConfiguration = q1.f_2.a_2.g
        val columnUpdater = ad.d_2.b(composer, viewConfiguration, setViewConfiguration, composer, "composer", composer)
        columnContent.invoke(columnUpdater, composer, 0)

        // Row holding the animated recording states
        val rowModifier = v.c1_2.h(
            modifierCompanion,
            o2_2.a(composer, 2058660585, -1163856341, appTheme, composer).recordAreaHeight
        )
        composer.e(693286680)
        val rowPolicy = v.w0_2.a(v.c_2.b, v0.a_2.a_3.k, composer, 0)
        composer.e(-1323940314)
        // The row reads density, layout direction and view configuration from the same locals as
        // the column.
        val rowDensity = composer.C(localDensity)
        val rowLayoutDirection = composer.C(localLayoutDirection)
        val rowViewConfiguration = composer.C(localViewConfiguration)
        val rowContent = o1.t_2.a(rowModifier)
        if (composer.u() !is j0.d_2) {
            j0.g_2.c()
        }
        composer.r()
        if (composer.l()) {
            composer.w(nodeFactory)
        } else {
            composer.G()
        }
        val rowUpdater = e0.b_2.a(
            composer, composer, "composer", composer, rowPolicy, setMeasurePolicy, composer, rowDensity,
            setDensity, composer, rowLayoutDirection, setLayoutDirection, composer, rowViewConfiguration,
            setViewConfiguration, composer, "composer", composer
        )
        rowContent.invoke(rowUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-678309503)
        val rowScope = v.y0_2.a
        // Four blocks share this row. Idle excludes the other three. With a recording, busy and
        // ready split on isBusy, so exactly one of them shows. The recording block can overlap
        // either of them.
        q.w_2.d(
            rowScope,
            isRecording.value,
            null,
            q.j0_2.d(null, 3).b(q.j0_2.l(RecordingEnterOffset)),
            q.j0_2.e(null, 3).b(q.j0_2.q(RecordingExitOffset)),
            null,
            q0.c_2.a(composer, -1184025887, RecordingContent(viewModel, isRecording)),
            composer,
            1600518,
            18
        )
        // Idle needs no live recording and no finished one.
        val showIdle = !isRecording.value && !viewModel.recorder.hasRecording.value
        val idleEnter = q.j0_2.d(null, 3).b(q.j0_2.l(IdleEnterOffset))
        val idleExit = q.j0_2.e(null, 3).b(q.j0_2.q(IdleExitOffset))
        q.w_2.d(rowScope, showIdle, null, idleEnter, idleExit, null, VoiceSingletons.idleContent, composer, 1600518, 18)
        q.w_2.d(
            rowScope,
            viewModel.recorder.hasRecording.value && viewModel.avatarIndexUseCase.isBusy.value,
            null,
            q.j0_2.d(null, 3).b(q.j0_2.l(BusyEnterOffset)),
            q.j0_2.e(null, 3).b(q.j0_2.q(BusyExitOffset)),
            null,
            VoiceSingletons.busyContent,
            composer,
            1600518,
            18
        )
        // The ready content enters and exits at minus half the offset function's argument, so 100
        // gives -50.
        q.w_2.d(
            rowScope,
            viewModel.recorder.hasRecording.value && !viewModel.avatarIndexUseCase.isBusy.value,
            null,
            q.j0_2.d(null, 3).b(q.j0_2.l(NegateHalfInt)),
            q.j0_2.e(null, 3).b(q.j0_2.q(NegateHalfIntCopy)),
            null,
            VoiceSingletons.readyContent,
            composer,
            1600518,
            18
        )

        // Timer text, dimmed while not recording
        val textModifier = jg.g_2.b(composer, modifierCompanion)
        // The timer label shows in every state; only its colour depends on isRecording.
        val timerText = viewModel.recorder.timer.label.value
        val textColor: Long
        if (isRecording.value) {
            composer.e(116209204)
            textColor = appTheme.colors(composer).textColor()
        } else {
            composer.e(116209291)
            textColor = a1.x_2.b(appTheme.colors(composer).textColor(), 0.5F)
        }
        composer.L()
        SloText(textModifier, timerText, textColor, SloTextStyle.H4, 5, 0, false, 0, false, composer, 3078, 480)

        val buttonModifier = v.c1_2.g(modifierCompanion)
        val buttonStyle = SloTextStyle.BUTTON
        // This is the same condition as the ready block, so the button and the ready content
        // always change together.
        val canRecordAgain = !viewModel.avatarIndexUseCase.isBusy.value && viewModel.recorder.hasRecording.value
        // RecordAgainAction sets the recording limit back to 30000 with the label "00:30".
        AppButton(
            buttonModifier,
            0L,
            x2_2.i(R.string.text_btn_voice_record_again, composer),
            buttonStyle,
            3,
            canRecordAgain,
            null,
            null,
            true,
            RecordAgainAction(viewModel),
            composer,
            100666374,
            194
        )
        if (q.e0_2.a(composer)) {
            j0.t_2.i()
        }
    }
}
*/
