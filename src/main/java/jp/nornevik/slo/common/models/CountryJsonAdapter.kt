/*
 * Builds a Country from a JSON object with Moshi. fromJson matches each name against options,
 * reads its value through the one shared String adapter and clears that field's bit in mask0. When
 * all five fields were seen, it calls the constructor directly. Otherwise it passes the mask to a
 * constructor found by reflection once and kept in constructorCache, so missing fields get the
 * class's empty-string defaults.
 */
package jp.nornevik.slo.common.models

import java.lang.reflect.Constructor
import java.util.Objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Country>() {
  /**
   * The position of each name here is the index that selectName returns, so it must match the when
   * branches below and the bit each branch clears.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("countryName", "countryCode", "dialingCode",
      "flag", "countryNameResId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countryName")

  /**
   * Volatile so that the constructor cached by one thread is visible to others; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorCache: Constructor<Country>? = null

  override fun fromJson(reader: JsonReader): Country? {
    var countryName: String? = null
    var countryCode: String? = null
    var dialingCode: String? = null
    var flag: String? = null
    var countryNameResId: String? = null
    // Starts with all bits set, and bits 0 to 4 are cleared as countryName through
    // countryNameResId are read.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of falling back to the default.
          countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryName",
              "countryName", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "countryCode", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          dialingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dialingCode",
              "dialingCode", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          flag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flag", "flag", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          countryNameResId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "countryNameResId", "countryNameResId", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // With all five fields present, mask0 is 0xffffffe0; if only countryCode and flag arrive, bits
    // 1 and 3 are cleared, giving 0xfffffff5, which takes the reflective path.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Country(
          countryName = countryName!!,
          countryCode = countryCode!!,
          dialingCode = dialingCode!!,
          flag = flag!!,
          countryNameResId = countryNameResId!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Country> = this.constructorCache ?:
          Country::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorCache = it }
      // Each argument whose mask bit is still set is replaced by its declared empty-string
      // default, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          countryName,
          countryCode,
          dialingCode,
          flag,
          countryNameResId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Country?) {
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
    throw NullPointerException()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Country)"
}
