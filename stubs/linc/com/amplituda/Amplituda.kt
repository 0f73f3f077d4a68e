// Stand-in written for this project, not the Amplituda library: amplitudes computed from the
// file's bytes, read as 16-bit little-endian PCM samples (a WAV header is skipped): the mean
// absolute sample of each window of 1024 samples, scaled to 0..100.
package linc.com.amplituda

import android.content.Context
import java.io.File
import java.net.URL

class Amplituda(context: Context) {

    /** [audio] is a file path or a URL that java.net.URL opens (file:, http:). */
    fun processAudio(audio: String): AmplitudaProcessingOutput<String> = AmplitudaProcessingOutput(audio)

    class AmplitudaProcessingOutput<T> internal constructor(private val audio: T) {
        fun get(): AmplitudaResult<T> {
            val source = audio.toString()
            val bytes = if (source.contains("://")) URL(source).openStream().use { it.readBytes() } else File(source).readBytes()
            return AmplitudaResult(audio, amplitudes(bytes))
        }
    }

    class AmplitudaResult<T> internal constructor(val audioSource: T, private val values: List<Int>) {
        fun amplitudesAsList(): List<Int> = values
    }

    private companion object {
        const val WINDOW = 1024

        fun amplitudes(bytes: ByteArray): List<Int> {
            val start = if (bytes.size > 44 && String(bytes, 0, 4, Charsets.US_ASCII) == "RIFF") 44 else 0
            val samples = (bytes.size - start) / 2
            return (0 until samples step WINDOW).map { first ->
                val last = minOf(first + WINDOW, samples)
                var sum = 0L
                for (i in first until last) {
                    val at = start + i * 2
                    val sample = ((bytes[at + 1].toInt() shl 8) or (bytes[at].toInt() and 0xff)).toShort().toInt()
                    sum += kotlin.math.abs(sample)
                }
                (sum * 100 / ((last - first) * 32768L)).toInt()
            }
        }
    }
}
