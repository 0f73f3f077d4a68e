/*
 * Reads a JSON object with emoji and name strings into an Interest.Item. Keys may come in any
 * order and unknown ones are skipped; the item is built after endObject only when both strings
 * were present and non-null.
 */
package jp.nornevik.slo.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Interest_ItemJsonAdapter(moshi: Moshi): JsonAdapter<Interest.Item>() {

    private val options = JsonReader.Options.of("emoji", "name")
    /**
     * One String adapter serves both fields; the "emoji" label passed here only names the lookup.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),  "emoji")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Interest.Item)"
    }

    override fun fromJson(reader: JsonReader): Interest.Item {
        var emoji: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> emoji = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emoji", "emoji", reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object like {"name": "Tea"} reaches here with emoji still null, so missingProperty is
        // thrown instead of returning an item.
        return Interest.Item(
            emoji = emoji ?: throw Util.missingProperty("emoji", "emoji", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )

    }

    override fun toJson(writer: JsonWriter, value: Interest.Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        throw NullPointerException()
    }
}
