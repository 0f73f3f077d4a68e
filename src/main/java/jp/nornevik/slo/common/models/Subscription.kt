/*
 * Holds a single active flag, false unless given, and can be sent through Android Parcels.
 */
package jp.nornevik.slo.common.models

import android.os.Parcelable
import androidx.annotation.Keep
import app.core.StableMarker
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Subscription(
    val isActive: Boolean = false,
): StableMarker(), Parcelable
