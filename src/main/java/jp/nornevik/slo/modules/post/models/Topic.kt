/*
 * Holds a topic's en and jp text, with Parcelable code generated by @Parcelize.
 */
package jp.nornevik.slo.modules.post.models

import android.os.Parcelable
import androidx.annotation.Keep
import app.core.StableMarker
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Topic(
    val en: String = "",
    val jp: String = ""
) : StableMarker(), Parcelable
