/*
 * Pairs a category name with its trait strings, read from JSON through Moshi.
 */
package jp.nornevik.slo.common.models

import app.core.StableMarker
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalityTrait(
    val category: String,
    val traits: List<String>
): StableMarker()
