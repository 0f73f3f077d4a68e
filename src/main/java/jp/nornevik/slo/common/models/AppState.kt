/*
 * Parcelable per-user state holding an id, a token string and onboarding and verification flags
 * that default to false and are exposed as plain JVM fields.
 */
package jp.nornevik.slo.common.models

import android.os.Parcelable
import androidx.annotation.Keep
import app.core.StableMarker
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AppState(
    val id: String = "",
    @JvmField val onboard: Boolean = false,
    val fcmToken: String = "",
    @JvmField val isEmailVerified: Boolean = false,
    @JvmField val isPhoneVerified: Boolean = false
) : StableMarker(), Parcelable
