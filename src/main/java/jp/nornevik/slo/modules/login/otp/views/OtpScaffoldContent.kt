package jp.nornevik.slo.modules.login.otp.views

import androidx.compose.ui.platform.d2_2
import androidx.compose.ui.platform.x0_2
import bk.d0_2
import c0.v0_2
import c0.x2_2
import e0.h3_2
import f9.qc_2
import j0.b1_2
import j0.j_2
import j0.l0_2
import j0.t_2
import j0.u2_2
import j0.y2_2
import jp.nornevik.slo.R
import kotlin.jvm.internal.Lambda
import app.ui.components.k0_2
import app.ui.components.s_2
import v.c1_2
import v.o_2
import v.r0_2
import y0.w_2
import app.slo.l_2

/**
 * Scaffold body for the OTP screen. Every state holder is shared with OtpActivityContent, so
 * writes made here, for example through setBooleanState, change the same instances.
 */
class OtpScaffoldContent(
    @JvmField val activity: OtpActivity,
    @JvmField val otpCode: b1_2<String>,
    @JvmField val coroutineScope: d0_2,
    @JvmField val hasOtpError: b1_2<Boolean>,
    @JvmField val scaffoldState: h3_2,
    @JvmField val verifyResult: u2_2<ii.d_2<Boolean>>,
    @JvmField val focusRequester: w_2,
    @JvmField val keyboardController: d2_2,
    @JvmField val isInputLocked: b1_2<Boolean>,
    @JvmField val showDialog: b1_2<Boolean>,
    @JvmField val isOtpVerified: b1_2<Boolean>,
    @JvmField val uiState: u2_2<gi.c_2>
) : Lambda<Unit>(3), Function3<r0_2, j_2, Int, Unit> {

    override fun invoke(padding: r0_2, composer: j_2, changed: Int) {
        // The body may be skipped only when (changed and 0x51) equals 16 and composer.s() is true.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.A()
        } else {
            if (t_2.f()) {
                t_2.j(
                    -110588774,
                    changed,
                    -1,
                    "jp.nornevik.slo.modules.login.otp.views.OtpActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (OtpActivity.kt:138)"
                )
            }
            // This effect is keyed on the code length, not the text. Changing "12" to "13" keeps
            // the key at 2, while typing a third digit changes it to 3.
            l0_2.e(
                OtpActivityContent.getOtpCode(otpCode).length,
                OtpCodeChangedEffect(coroutineScope, otpCode, activity, hasOtpError, null),
                composer,
                64
            )
            // The group is opened even when the condition is false. This keeps the composer.L()
            // below balanced whether or not CodeRequestedEffect is registered.
            composer.e(-1059628954)
            if (activity.otpViewModel().isCodeRequested.value) {
                l0_2.e(
                    activity.otpViewModel().isCodeRequested.value,
                    CodeRequestedEffect(coroutineScope, scaffoldState, activity, null),
                    composer,
                    64
                )
            }
            composer.L()
            // Keyed on verifyResult.value. VerifyResultEffect receives every flag holder it may
            // change: input lock, dialog, error and verified.
            l0_2.e(
                verifyResult.value,
                VerifyResultEffect(
                    coroutineScope,
                    focusRequester,
                    keyboardController,
                    activity,
                    scaffoldState,
                    verifyResult,
                    isInputLocked,
                    showDialog,
                    hasOtpError,
                    isOtpVerified,
                    null
                ),
                composer,
                64
            )
            val companion = v0.h.a_2.c
            val fillMaxSize = c1_2.f(companion)
            val theme = l_2.a
            val boxModifier = ah.a_2.b(theme, composer, fillMaxSize)
            // The eight composer.e calls from here through the column are matched by the eight
            // composer.L calls after the caption. The two composer.r calls are matched by the two
            // composer.M calls. Adding or removing either kind of call breaks this balance.
            composer.e(733328855)
            val boxPolicy = v.h.d(v0.a_2.a_3.b, false, composer, 0)
            composer.e(-1323940314)
            val densityLocal = x0_2.e_4
            val density = composer.C(densityLocal)
            val layoutDirectionLocal = x0_2.k_3
            val layoutDirection = composer.C(layoutDirectionLocal)
            val viewConfigurationLocal = x0_2.o_3
            val viewConfiguration = composer.C(viewConfigurationLocal)
            val nodeConstructor = q1.f_2.a_2.b_4
            val boxContent = o1.t_2.a(boxModifier)
            if (composer.u() !is j0.d_2) {
                j0.g_2.c()
            }
            composer.r()
            if (composer.l()) {
                composer.w(nodeConstructor)
            } else {
                composer.G()
            }
            composer.t()
            val measurePolicySetter = q1.f_2.a_2.e_4
            y2_2.a(composer, boxPolicy, measurePolicySetter)
            val densitySetter = q1.f_2.a_2.d_4
            y2_2.a(composer, density, densitySetter)
            val layoutDirectionSetter = q1.f_2.a_2.f
            y2_2.a(composer, layoutDirection, layoutDirectionSetter)
            val viewConfigurationSetter = q1.f_2.a_2.g
            val boxUpdater = ad.d_2.b(composer, viewConfiguration, viewConfigurationSetter, composer, "composer", composer)
            boxContent.invoke(boxUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-2137368960)
            val columnModifier = c1_2.f(companion)
            val verticalArrangement = v.c_2.f
            val horizontalAlignment = v0.a_2.a_3.o
            composer.e(-483455358)
            val columnPolicy = o_2.a(verticalArrangement, horizontalAlignment, composer, 54)
            composer.e(-1323940314)
            val columnDensity = composer.C(densityLocal)
            val columnLayoutDirection = composer.C(layoutDirectionLocal)
            val columnViewConfiguration = composer.C(viewConfigurationLocal)
            val columnContent = o1.t_2.a(columnModifier)
            // This repeats the box sequence for the column and reuses the same density, layout
            // direction and view configuration locals and setters.
            if (composer.u() !is j0.d_2) {
                j0.g_2.c()
            }
            composer.r()
            if (composer.l()) {
                composer.w(nodeConstructor)
            } else {
                composer.G()
            }
            val columnUpdater = e0.b_2.a(
                composer, composer, "composer", composer, columnPolicy, measurePolicySetter, composer,
                columnDensity, densitySetter, composer, columnLayoutDirection, layoutDirectionSetter, composer,
                columnViewConfiguration, viewConfigurationSetter, composer, "composer", composer
            )
            columnContent.invoke(columnUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-1163856341)
            val header = activity.getString(R.string.text_header_otp)
            k0_2.a(null, header, theme.a(composer).b(), zg.k_2.H3, 0, 0, false, 0, false, composer, 3072, 497)
            qc_2.b(c1_2.h(companion, theme.b(composer).m), composer, 0)
            val subheader = x2_2.j(R.string.text_subheader_otp, arrayOf<Any?>(activity.otpTarget), composer)
            val subtitleStyle = zg.k_2.SUBTITLE1
            k0_2.a(null, subheader, theme.a(composer).c(), subtitleStyle, 0, 0, false, 0, false, composer, 3072, 497)
            qc_2.b(c1_2.h(companion, theme.b(composer).m), composer, 0)
            val code = OtpActivityContent.getOtpCode(otpCode)
            val inputLocked = isInputLocked.value
            val keyboardOptions = v0_2(3, 0, 11)
            // A complete six-digit code is coloured by its check result.
            val textColor: Long
            // When the code is complete, the error state takes priority over verified. With fewer
            // than six characters, the g() colour is always used, whatever the flags say. Each
            // branch opens its own key, and the composer.L() below closes it.
            if (otpCode.value.length == 6 && hasOtpError.value) {
                composer.e(24604063)
                textColor = theme.a(composer).d()
            } else if (otpCode.value.length == 6 && isOtpVerified.value) {
                composer.e(24604221)
                textColor = theme.a(composer).j()
            } else {
                composer.e(24604291)
                textColor = theme.a(composer).g()
            }
            composer.L()
            composer.e(1157296644)
            // The change handler is rebuilt only when composer.O reports otpCode as changed or the
            // slot is still empty. Otherwise the stored OtpValueChange is reused.
            val codeChanged = composer.O(otpCode)
            var onValueChangeSlot = composer.f()
            if (codeChanged || onValueChangeSlot == j_2.a_2.b) {
                onValueChangeSlot = OtpValueChange(otpCode)
                composer.H(onValueChangeSlot)
            }
            composer.L()
            val onValueChange = onValueChangeSlot as Function1<String, Unit>
            // inputLocked comes from isInputLocked, which VerifyResultEffect can change.
            tg.d0_2.a(null, code, textColor, 0L, 0, inputLocked, keyboardOptions, focusRequester, onValueChange, composer, 16777216, 25)
            qc_2.b(c1_2.h(companion, theme.b(composer).n), composer, 0)
            val resendColor = theme.a(composer).j()
            val resendText = activity.getString(R.string.text_btn_otp_resend)
            // Whether the button is enabled follows isResendEnabled on each pass. ResendClick gets
            // uiState and otpCode along with the activity.
            s_2.a(
                null,
                resendColor,
                resendText,
                zg.k_2.BUTTON,
                0,
                activity.otpViewModel().isResendEnabled.value,
                null,
                null,
                false,
                ResendClick(activity, uiState, otpCode),
                composer,
                3072,
                465
            )
            qc_2.b(c1_2.h(companion, theme.b(composer).n), composer, 0)
            k0_2.a(
                null,
                activity.otpViewModel().message.value,
                theme.a(composer).g(),
                zg.k_2.CAPTION,
                0,
                0,
                false,
                0,
                false,
                composer,
                3072,
                497
            )
            composer.L()
            composer.L()
            composer.M()
            composer.L()
            composer.L()
            composer.L()
            composer.L()
            composer.M()
            composer.L()
            composer.L()
            // The dialog is part of the output only while showDialog is true. DialogDismiss
            // receives showDialog as well as the activity.
            if (showDialog.value) {
                ji.f_2.a(DialogDismiss(activity, showDialog), composer, 0)
            }
            if (t_2.f()) {
                t_2.i()
            }
        }
    }
}
