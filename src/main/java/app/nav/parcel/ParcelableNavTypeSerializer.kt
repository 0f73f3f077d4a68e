/*
 * Turns a Parcelable into a route string and back. a writes the value into a Parcel,
 * Base64-encodes the marshalled bytes with the URL-safe, no-wrap flags and prefixes the runtime
 * class name with an @. b splits that string, picks the class, gets its CREATOR through getCreator
 * and rebuilds the value from the decoded bytes. Both directions must use the same Base64 flags
 * for the round trip to work.
 */
package app.nav.parcel

import android.os.BadParcelableException
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import java.lang.reflect.Modifier
import java.nio.charset.Charset
import oe.b_2

class ParcelableNavTypeSerializer(
    private val parcelableClass: Class<out Parcelable>
) : b_2<Parcelable> {

    override fun a(value: Parcelable): String {
        // 构建 Parcelable 序列化数据，并将数据编码为 base64 字符串
        val className = value.javaClass.name
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        val encodedPayload =
            Base64.encodeToString(parcel.marshall(), Base64.URL_SAFE or Base64.NO_WRAP)
        parcel.recycle()

        return "$className@$encodedPayload"
    }

    @Suppress("UNCHECKED_CAST")
    override fun b(routeStr: String): Parcelable {
        // A string with no @ gives a single element, and reading the second part of the pair then
        // throws.
        val (className, encodedPayload) = routeStr.split("@")

        // 如果参数类型不是 final class, 则从字符串中（在 ClassLoader 中）找到 Class 实例
        val clazz = parcelableClass.takeIf {
            !it.isInterface && Modifier.isFinal(it.modifiers)
        } ?: Class.forName(className) as Class<out Parcelable>

        // 使用静态字段 CREATOR; 如果找不到此字段, 说明所给类型并未实现 Parcelable
        val creator = clazz.getCreator()

        // 将数据解码为 byte 数组
        val byteArray = Base64.decode(
            encodedPayload.toByteArray(Charset.defaultCharset()),
            Base64.URL_SAFE or Base64.NO_WRAP
        )
        val parcel = Parcel.obtain()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the read position at the end of the data, so it is set back to the
        // start before createFromParcel reads.
        parcel.setDataPosition(0)

        return creator.createFromParcel(parcel).also {
            parcel.recycle()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> Class<T>.getCreator(): Parcelable.Creator<T> {
        // An Exception is kept as the cause; any other Throwable, such as an Error, is passed on
        // only as its message.
        try {
            val creatorField = getField("CREATOR")
            val creator = creatorField[null] as Parcelable.Creator<T>
            return creator
        } catch (e: Exception) {
            throw BadParcelableException(e)
        } catch (e: Throwable) {
            throw BadParcelableException(e.message)
        }
    }

}
