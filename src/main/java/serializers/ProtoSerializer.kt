package serializers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes one protobuf lite message as a DataStore file; an unreadable file is reported
 * as corrupt.
 */
class ProtoSerializer<T : MessageLite>(
    override val defaultValue: T,
    private val parse: (InputStream) -> T,
) : Serializer<T> {
    override suspend fun readFrom(input: InputStream): T =
        try {
            parse(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", e)
        }

    override suspend fun writeTo(t: T, output: OutputStream) {
        t.writeTo(output)
    }
}
