package jp.nornevik.slo.modules.login.otp.views

import androidx.appcompat.widget.x0_2
import androidx.compose.ui.platform.s1_2
import bk.d0_2
import c0.f1_2
import e0.y2_2
import j0.b0_2
import j0.b1_2
import j0.j_2
import j0.l0_2
import j0.t_2
import j0.u2_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import app.ui.components.g0_2
import v.r0_2
import y0.w_2

/**
 * Content for the OTP screen, bound to one activity. The state holders it creates are passed into
 * OtpScaffoldContent, so both classes read and write the same instances.
 */
class OtpActivityContent(@JvmField val activity: OtpActivity) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, changed: Int) {
        // The body may be skipped only when (changed and 0xb) equals 2 and composer.s() is true.
        // For example, changed = 2 can skip, but changed = 3 gives 3 and always runs the body.
        if ((changed and 0xb) == 2 && composer.s()) {
            composer.A()
        } else {
            // t_2.j here and t_2.i at the end are guarded by the same t_2.f() check, so they
            // always run as a pair.
            if (t_2.f()) {
                t_2.j(
                    -1104106990,
                    changed,
                    -1,
                    "jp.nornevik.slo.modules.login.otp.views.OtpActivity.onCreate.<anonymous>.<anonymous> (OtpActivity.kt:79)"
                )
            }
            // Remembered slots: each value is created once and reused on recomposition.
            composer.e(-492369756)
            var otpCodeSlot = composer.f()
            val empty = j_2.a_2.b
            if (otpCodeSlot == empty) {
                otpCodeSlot = f1_2.t("")
                composer.H(otpCodeSlot)
            }
            composer.L()
            // These casts depend on each slot always holding the same kind of value. The order of
            // the remembered groups must stay the same on every call.
            val otpCode = otpCodeSlot as b1_2<String>
            composer.e(-492369756)
            var inputLockedSlot = composer.f()
            if (inputLockedSlot == empty) {
                inputLockedSlot = f1_2.t(false)
                composer.H(inputLockedSlot)
            }
            composer.L()
            val isInputLocked = inputLockedSlot as b1_2<Boolean>
            composer.e(-492369756)
            var otpErrorSlot = composer.f()
            if (otpErrorSlot == empty) {
                otpErrorSlot = f1_2.t(false)
                composer.H(otpErrorSlot)
            }
            composer.L()
            val hasOtpError = otpErrorSlot as b1_2<Boolean>
            composer.e(-492369756)
            var otpVerifiedSlot = composer.f()
            if (otpVerifiedSlot == empty) {
                otpVerifiedSlot = f1_2.t(false)
                composer.H(otpVerifiedSlot)
            }
            composer.L()
            val isOtpVerified = otpVerifiedSlot as b1_2<Boolean>
            // The two keys passed here are matched by the two composer.L() calls after the scope
            // is read.
            val rememberedScope = x0_2.a(composer, 773894976, -492369756)
            val scopeSlot = if (rememberedScope == empty) {
                // The scope is built only on the first pass. Later passes reuse the stored value,
                // so coroutineScope stays the same object.
                id.k_2.a(l0_2.h(EmptyCoroutineContext, composer), composer)
            } else {
                rememberedScope
            }
            composer.L()
            val coroutineScope: d0_2 = (scopeSlot as b0_2).c
            composer.L()
            val scaffoldState = y2_2.c(composer)
            val keyboardController = s1_2.a_5.a(composer)
            composer.e(-492369756)
            var focusRequesterSlot = composer.f()
            if (focusRequesterSlot == empty) {
                focusRequesterSlot = w_2()
                composer.H(focusRequesterSlot)
            }
            composer.L()
            val focusRequester = focusRequesterSlot as w_2
            val uiState: u2_2<gi.c_2> = f1_2.e(activity.otpViewModel().uiStateFlow, null, null, composer, 56, 2)
            val verifyResult: u2_2<ii.d_2<Boolean>> = f1_2.f(activity.authViewModel().verifyResult, composer)
            composer.e(-492369756)
            var showDialogSlot = composer.f()
            if (showDialogSlot == empty) {
                showDialogSlot = f1_2.t(false)
                composer.H(showDialogSlot)
            }
            composer.L()
            val showDialog = showDialogSlot as b1_2<Boolean>
            // Each branch opens its own group key, and the composer.L() after the when closes
            // whichever one was opened. An ordinal other than 0 or 1 registers no effects.
            when (activity.getOTPFlow(activity.otpMode).ordinal) {
                0 -> {
                    composer.e(443790072)
                    l0_2.e(Unit, FirstFlowStartEffect(activity, null), composer, 64)
                    // UiStateEffect takes uiState.value as its first argument, so it is tied to
                    // each new UI state. The start effects take Unit.
                    l0_2.e(uiState.value, UiStateEffect(coroutineScope, activity, scaffoldState, uiState, null), composer, 64)
                }
                1 -> {
                    composer.e(443791354)
                    l0_2.e(Unit, SecondFlowStartEffect(activity, null), composer, 64)
                }
                else -> composer.e(443792110)
            }
            composer.L()
            g0_2.a(
                null,
                false,
                null,
                false,
                null,
                scaffoldState,
                q0.c_2.a(
                    composer,
                    -110588774,
                    OtpScaffoldContent(
                        activity,
                        otpCode,
                        coroutineScope,
                        hasOtpError,
                        scaffoldState,
                        verifyResult,
                        focusRequester,
                        keyboardController,
                        isInputLocked,
                        showDialog,
                        isOtpVerified,
                        uiState
                    )
                ) as Function3<r0_2, j_2, Int, Unit>,
                composer,
                1575984,
                21
            )
            if (t_2.f()) {
                t_2.i()
            }
        }
    }

    /**
     * Static accessors used by OtpScaffoldContent to read and write the shared state holders.
     */
    companion object {
        @JvmStatic
        fun getOtpCode(state: b1_2<String>): String {
            return state.value
        }

        @JvmStatic
        fun getUiState(state: u2_2<gi.c_2>): gi.c_2 {
            return state.value
        }

        @JvmStatic
        fun setBooleanState(state: b1_2<Boolean>, value: Boolean) {
            state.value = value
        }
    }
}
