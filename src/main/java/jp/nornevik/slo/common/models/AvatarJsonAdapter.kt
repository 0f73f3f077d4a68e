/*
 * Builds an Avatar from a JSON object with Moshi. fromJson walks the object's names and matches
 * each against options. It decodes each value with the matching delegate adapter and clears one
 * bit of mask0 for each field it sees. When every field was seen, it calls the constructor
 * directly. Otherwise it calls a constructor that takes the mask, found by reflection once and
 * then kept in constructorCache.
 */
package jp.nornevik.slo.common.models

import java.lang.reflect.Constructor
import java.util.Objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AvatarJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Avatar>() {
  /**
   * The order of these names fixes the index selectName returns, so 0 is drawableRes and 5 is
   * productId, and it must stay in step with the when branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("drawableRes",
      "contentDescriptionRes", "genderTag", "isFree", "price", "productId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "drawableRes")

  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "genderTag")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isFree")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "price")

  /**
   * Volatile so that a constructor stored by one thread is visible to others; if two threads race,
   * both look it up and the later write stores an equivalent value.
   */
  @Volatile
  private var constructorCache: Constructor<Avatar>? = null

  override fun fromJson(reader: JsonReader): Avatar? {
    var drawableRes: String? = null
    var contentDescriptionRes: String? = null
    var genderTag: List<String>? = null
    var isFree: Boolean? = false
    var price: Double? = 0.0
    var productId: String? = null
    // Starts with every bit set, and each field read clears its own bit, from bit 0 for
    // drawableRes to bit 5 for productId, so a bit still set marks a field that never appeared.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Names that are not in options are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for any field throws rather than being stored, and a repeated key just
          // overwrites the earlier value.
          drawableRes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "drawableRes", "drawableRes", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          contentDescriptionRes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "contentDescriptionRes", "contentDescriptionRes", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          genderTag = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genderTag",
              "genderTag", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isFree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFree", "isFree",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "productId", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // Only the low six bits change, so having every field gives 0xffffffc0; if price and productId
    // are missing, bits 4 and 5 stay set, mask0 is 0xfffffff0 and the reflective branch runs.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Avatar(
          drawableRes = drawableRes!!,
          contentDescriptionRes = contentDescriptionRes!!,
          genderTag = genderTag!!,
          isFree = isFree!!,
          price = price!!,
          productId = productId!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Avatar> = this.constructorCache ?:
          Avatar::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, Boolean::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorCache = it }
      // For each argument whose mask bit is set, Kotlin's synthetic constructor uses the declared
      // default, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          drawableRes,
          contentDescriptionRes,
          genderTag,
          isFree,
          price,
          productId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Avatar?) {
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
    throw NullPointerException()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Avatar)"
}
