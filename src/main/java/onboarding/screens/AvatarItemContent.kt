/*
 * Builds one avatar cell from an index, the avatar list state and the selected-index state that
 * AvatarGridContent passes in. The cell is a box sized to avatarSize. Inside it is a SloSurface in
 * avatarBackground whose click action is an AvatarClickAction for this index, kept in the composer
 * between passes. isSelected goes to both the clickable modifier and AvatarSurfaceContent.
 */
package onboarding.screens

import androidx.compose.ui.platform.m2_2
import components.SloSurfaceKt
import jp.nornevik.slo.common.models.Avatar
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import app.slo.SloTheme
import androidx.compose.foundation.layout.size

class AvatarItemContent(
    @JvmField val selectedIndex: j0.b1_2<Int>,
    @JvmField val avatars: j0.u2_2<List<Avatar>>,
) : Lambda<Unit>(4),
    Function4<
        x.v_2,
        Int,
        j0.j_2,
        Int,
        Unit,
    > {
    override operator fun invoke(
        items: x.v_2,
        index: Int,
        composer: j0.j_2,
        changed: Int,
    ) {
        var changed = changed
        // When bits 0x70 of changed are all clear, composer.i(index) picks which one to set: 0x20
        // when it returns true, 0x10 when false. Bits already set are left as they are.
        if (changed and 0x70 == 0) {
            changed =
                changed or
                if (composer
                        .i(index)
                ) {
                    0x20
                } else {
                    0x10
                }
        }
        // The 0x2D1 mask keeps bits 0x1, 0x10, 0x40, 0x80 and 0x200, and only 0x90 passes. For
        // example, changed 0x80 with composer.i(index) false becomes 0x90 and reaches
        // composer.s(). With true it becomes 0xA0, masks to 0x80, and the body runs.
        if (changed and 0x2D1 == 0x90 &&
            composer.s()
        ) {
            composer.A()
        } else {
            if (j0.t_2.f()) {
                // Key 1084193620 is the same key AvatarGridContent uses when it wraps this class.
                j0.t_2.j(
                    1084193620,
                    changed,
                    -0x1,
                    "jp.nornevik.slo.modules.onboarding.screens.RegisterAvatarScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RegisterAvatarScreen.kt:141)",
                )
            }
            // Example: a selected index of 2 makes only the cell at index 2 selected.
            val isSelected = RegisterAvatarScreenKt.selectedIndexOf(selectedIndex) == index

            val companion = v0.h.a_2.c
            val theme = SloTheme
            val boxModifier = companion.size(theme.dimensions(composer).avatarSize)
            val boxAlignment = v0.a_2.a_3.f
            composer.e(733328855)
            val measurePolicy = v.h.d(boxAlignment, false, composer, 6)
            composer.e(-1323940314)
            val density = composer.C(androidx.compose.ui.platform.x0_2.e_4) as i2.b_2
            val layoutDirection = composer.C(androidx.compose.ui.platform.x0_2.k_3) as i2.j_2
            val viewConfiguration = composer.C(androidx.compose.ui.platform.x0_2.o_3) as m2_2
            val constructor = q1.f_2.a_2.b_4
            val materialized = o1.t_2.a(boxModifier)
            // If composer.u() is not a j0.d_2, j0.g_2.c() runs and then a NullPointerException is
            // thrown, so nothing below runs.
            if (composer.u() !is j0.d_2) {
                j0.g_2.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.w(constructor)
            } else {
                composer.G()
            }
            composer.t()
            j0.y2_2.a(composer, measurePolicy, q1.f_2.a_2.e_4)
            j0.y2_2.a(composer, density, q1.f_2.a_2.d_4)
            j0.y2_2.a(composer, layoutDirection, q1.f_2.a_2.f)
            val skippableUpdater = ad.d_2.b(composer, viewConfiguration, q1.f_2.a_2.g, composer, "composer", composer)
            (materialized as q0.b_2).invoke(skippableUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-2137368960)

            val surfaceModifier = v.c1_2.r(companion, null, 3)
            // 選択状態とインデックスをキーにクリック処理をキャッシュする
            composer.e(511388516)
            // Both composer.O calls run on every pass, selectedIndex first. stateChanged is
            // computed before the or, and Kotlin's Boolean or does not short-circuit.
            val stateChanged = composer.O(selectedIndex)
            val keysChanged = composer.O(index) or stateChanged
            var onClick: Any? = composer.f()
            // A new AvatarClickAction is stored when either key changed or the stored value is the
            // j0.j_2.a_2.b object. Otherwise the stored action is reused.
            if (keysChanged || onClick === j0.j_2.a_2.b) {
                onClick = AvatarClickAction(index, selectedIndex)
                composer.H(onClick)
            }
            composer.L()

            SloSurfaceKt.SloSurface(
                a0.c_2.b(surfaceModifier, isSelected, false, onClick as Function0<Unit>, 6),
                b0.g_2.a,
                null,
                null,
                null,
                theme.colors(composer).avatarBackground(),
                0L,
                q0.c_2.a(
                    composer,
                    1728820958,
                    AvatarSurfaceContent(isSelected, index, avatars),
                ) as Function3<Any?, Any?, Any?, Unit>,
                composer,
                0xC00000,
                0x5C,
            )
            // Only avatars whose isFree is false get the lock icon. The item is looked up by index
            // in avatarsOf(avatars).
            if (!RegisterAvatarScreenKt.avatarsOf(avatars)[index].isFree) {
                val lockOffset = b1.h.i(companion, -7, 7)
                val lockAlignment = v0.a_2.a_3.j
                val inspectorInfo = androidx.compose.ui.platform.n1_2.a_5
                val inspectorInfo2 = androidx.compose.ui.platform.n1_2.a_5
                val lockTint =
                    lockOffset.D(v.g_2(lockAlignment)).size(
                        theme.dimensions(composer).lockIconSize,
                    )
                // The icon gets an empty content description and the lockIconTint color. Its
                // modifier starts from b1.h.i with -7 and 7, then is aligned and sized to
                // lockIconSize.
                h0.n0_2.a(
                    a1.l_2.n(jp.nornevik.slo.R.drawable.slo_icon, composer),
                    "",
                    lockTint,
                    theme.colors(composer).lockIconTint(),
                    composer,
                    0x38,
                    0,
                )
            }
            // The closing trace call is gated by q.e0_2.a(composer), not by the j0.t_2.f() check
            // that opened it.
            if (q.e0_2.a(composer)) {
                j0.t_2.i()
            }
        }
    }
}
