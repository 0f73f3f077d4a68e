/*
 * Reads a SubscriptionPlan from a JSON object by matching each known key to a typed adapter, and
 * tracks in an integer bitmask which keys arrived. When all eight keys are present, the data class
 * constructor is called directly. Otherwise, a reflective constructor that takes the mask fills
 * the missing properties with their declared defaults, and that constructor is looked up once and
 * cached.
 */
package jp.nornevik.slo.modules.billpay.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionPlanJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionPlan>() {
    /**
     * The key order fixes the indexes that selectName returns and that fromJson branches on, so
     * this list and those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "productId",
        "recurringPeriod",
        "totalPrice",
        "monthlyPrice",
        "descriptionRes",
        "discountRate",
        "isPopular",
    )

    /**
     * One adapter per value type serves every property of that type; the string argument only
     * names a property for error reporting.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "recurringPeriod")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "totalPrice")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPopular")

    override fun toString() = "GeneratedJsonAdapter(SubscriptionPlan)"

    @Volatile
    private var constructorRef: Constructor<SubscriptionPlan>? = null

    @Suppress("LongMethod")
    override fun fromJson(reader: JsonReader): SubscriptionPlan {
        // All bits start set, and reading property i clears bit i, so any set bit among the low
        // eight marks a property absent from the JSON.
        var mask = -1
        reader.beginObject()

        var name: String? = null
        var productId: String? = null
        var recurringPeriod: Int? = 0
        var totalPrice: Double? = 0.0
        var monthlyPrice: Double? = 0.0
        var descriptionRes: String? = null
        var discountRate: Double? = 0.0
        var isPopular: Boolean? = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws a JsonDataException here even though the
                    // property has a default; only an absent key falls back to the default.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader,
                        )
                    // 0xfffffffe clears bit 0; a repeated key is read again and overwrites the
                    // earlier value, leaving the mask unchanged.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "productId",
                            "productId",
                            reader,
                        )
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    recurringPeriod = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "recurringPeriod",
                            "recurringPeriod",
                            reader,
                        )
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    totalPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "totalPrice",
                            "totalPrice",
                            reader,
                        )
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    monthlyPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "monthlyPrice",
                            "monthlyPrice",
                            reader,
                        )
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    descriptionRes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "descriptionRes",
                            "descriptionRes",
                            reader,
                        )
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    discountRate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "discountRate",
                            "discountRate",
                            reader,
                        )
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    isPopular = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isPopular",
                            "isPopular",
                            reader,
                        )
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 are all cleared, so every key was read. For example, JSON
        // with only name and productId leaves the mask at 0xfffffffc, and the else branch runs.
        return if (mask == 0xffffff00.toInt()) {
            // The casts and !! cannot fail here, because every variable was assigned a non-null
            // value.
            SubscriptionPlan(
                name = name as String,
                productId = productId as String,
                recurringPeriod = recurringPeriod!!,
                totalPrice = totalPrice!!,
                monthlyPrice = monthlyPrice!!,
                descriptionRes = descriptionRes as String,
                discountRate = discountRate!!,
                isPopular = isPopular!!,
            )
        } else {
            // The parameter list matches the Kotlin default-arguments constructor: the eight
            // properties, then an int mask, then a marker.
            val localConstructor: Constructor<SubscriptionPlan> = this.constructorRef
                    ?: SubscriptionPlan::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType,
                        String::class.java,
                        Double::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The mask tells the constructor which properties to replace with their declared
            // defaults. With mask 0xfffffffc, name and productId come from the JSON and the other
            // six take their defaults, such as recurringPeriod -1.
            localConstructor.newInstance(
                name,
                productId,
                recurringPeriod,
                totalPrice,
                monthlyPrice,
                descriptionRes,
                discountRate,
                isPopular,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionPlan?): Unit = throw NullPointerException()
}
