/*
 * Reads a JSON object into an Interest, passing categoryName and items to adapters taken from
 * Moshi once at construction. fromJson accepts keys in any order and builds the Interest only
 * after endObject, so a missing or null field ends parsing with an exception.
 */
package jp.nornevik.slo.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InterestJsonAdapter(moshi: Moshi): JsonAdapter<Interest>() {
    /**
     * List position is what selectName returns: categoryName is branch 0, items branch 1.
     */
    private val options = JsonReader.Options.of("categoryName", "items")
    private val categoryNameAdapter = moshi.adapter<String>(String::class.java, emptySet(),  "categoryName")
    private val itemsAdapter = moshi.adapter<List<Interest.Item>>(Types.newParameterizedType(List::class.java,
        Interest.Item::class.java), emptySet(),  "items")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Interest)"
    }

    override fun fromJson(reader: JsonReader): Interest {
        var categoryName: String? = null
        var items: List<Interest.Item>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> categoryName = categoryNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName", "categoryName", reader
                )
                1 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader
                )
                -1 -> {
                    // Unknown keys give -1; skipping both name and value moves the reader to the
                    // next key, so an extra "id": 5 is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the same key appears twice, the later value wins, since each branch overwrites its
        // local.
        return Interest(
            categoryName = categoryName ?: throw Util.missingProperty("categoryName", "categoryName", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Interest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        throw NullPointerException()
    }
}
