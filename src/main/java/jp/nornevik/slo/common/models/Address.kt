/*
 * Parcelable location made of a city, an administrative area and a country, each empty by default.
 */
package jp.nornevik.slo.common.models

import android.os.Parcelable
import androidx.annotation.Keep
import app.core.StableMarker
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Address(
    val city: String = "",
    val adminArea: String = "",
    val country: String = ""
) : StableMarker(), Parcelable
