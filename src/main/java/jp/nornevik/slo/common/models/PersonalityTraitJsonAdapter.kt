/*
 * Reads a JSON object into a PersonalityTrait, handing category to a String adapter and traits to
 * a List<String> adapter from Moshi. Keys are matched through the options table in any order and
 * unrecognised ones are skipped. Both fields must arrive non-null before the object closes.
 */
package jp.nornevik.slo.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PersonalityTraitJsonAdapter(moshi: Moshi): JsonAdapter<PersonalityTrait>() {
    override fun toString(): String {
        return "GeneratedJsonAdapter(PersonalityTrait)"
    }


    /**
     * selectName returns the index here: category is 0 and traits is 1, matching the when branches
     * below.
     */
    private val options = JsonReader.Options.of("category", "traits")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),  "category")
    private val traitsAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(),  "traits")


    override fun fromJson(reader: JsonReader): PersonalityTrait {
        var category: String? = null
        var traits: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader
                )
                // An explicit "traits": null fails here through unexpectedNull, while an absent
                // key is only caught when the result is built.
                1 -> traits = traitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("traits", "traits", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A duplicated key keeps its last value, and an empty traits array is accepted.
        return PersonalityTrait(
            category = category ?: throw Util.missingProperty("category", "category", reader),
            traits = traits ?: throw Util.missingProperty("traits", "traits", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonalityTrait?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        throw NullPointerException()
    }
}
