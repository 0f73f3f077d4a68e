/*
 * Describes an avatar by resource names, gender tags and pricing. Moshi generates its JSON
 * adapter, it is Parcelable, and by default it is free with a price of zero.
 */
package jp.nornevik.slo.common.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.core.StableMarker
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class Avatar(
    val drawableRes: String = "",
    val contentDescriptionRes: String = "",
    val genderTag: List<String> = emptyList(),
    val isFree: Boolean = true,
    val price: Double = 0.0,
    val productId: String = ""
) : StableMarker(), Parcelable
