/*
 * Groups Item entries, each an emoji with a name, under a category name, with Moshi-generated
 * adapters for both.
 */
package jp.nornevik.slo.common.models

import app.core.StableMarker

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Interest(
  val categoryName: String,
  val items: List<Item>,
) : StableMarker() {
  @JsonClass(generateAdapter = true)
  data class Item(
    val emoji: String,
    val name: String
  ) : StableMarker()
}
