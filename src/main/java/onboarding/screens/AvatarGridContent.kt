/*
 * Supplies the avatar grid's content by passing x.k0_2.a the avatar count from avatarsOf(avatars),
 * an AvatarKeyProvider, and AvatarItemContent wrapped under key 1084193620.
 */
package onboarding.screens

import jp.nornevik.slo.common.models.Avatar
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class AvatarGridContent(@JvmField val avatars: j0.u2_2<List<Avatar>>, @JvmField val selectedIndex: j0.b1_2<Int>) : Lambda<Unit>(1), Function1<x.k0_2, Unit> {
        override operator fun invoke(gridScope: x.k0_2) {
            x.k0_2.a(gridScope, RegisterAvatarScreenKt.avatarsOf(avatars).size, AvatarKeyProvider(avatars), null, null, q0.c_2.b(1084193620, true, AvatarItemContent(selectedIndex, avatars)), 12, null)
        }
    }
