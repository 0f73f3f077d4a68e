/*
 * Reads the bundled avatars asset into a string when constructed, decodes it with Moshi on the
 * first lookup, and keeps the decoded list in a companion field shared by every instance. Each
 * lookup picks avatars by position from that list and wraps the result in a single-value Flow.
 */
package app.cache

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.nornevik.slo.common.models.Avatar
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

class AvatarRepository(
    context: Context
) {
    private val avatarsJson: String

    companion object {
        /**
         * An empty list means nothing has been decoded yet, so an asset that decodes to no avatars
         * is parsed again on every call.
         */
        var cache: List<Avatar> = emptyList()
    }

    init {
        val inputStream = context.assets.open("avatars.json")
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()
        avatarsJson = String(buffer, Charset.forName("UTF-8"))
    }

    fun loadAvatarsByIndex(listIndex: List<Int>): Flow<List<Avatar>> {
        val moshi = Moshi.Builder().build()
        // Here we use static field to store decoded avatars
        val avatars = if (cache.isEmpty()) {
            val type = Types.newParameterizedType(
                MutableList::class.java,
                Avatar::class.java
            )
            val adapter = moshi.adapter<MutableList<Avatar>>(type)
            // A null result from Moshi is stored as an empty list, which leaves the cache looking
            // unfilled.
            val loadedAvatars = adapter.fromJson(avatarsJson) ?: emptyList()
            cache = loadedAvatars
            timber.log.Timber.d("From json: ${loadedAvatars.size}")
            loadedAvatars
        } else {
            timber.log.Timber.d("From cache: ${cache.size}")
            cache
        }

        // Output keeps the order and length of listIndex, duplicates included. Out-of-range
        // indices use Avatar() instead of throwing.
        val selectedAvatars =
            listIndex.map { avatars.getOrNull(it) ?: Avatar() }

        // The list is already built when flowOf runs, so a parse error from the steps above is
        // thrown by this method itself and never reaches catch.
        return flowOf(selectedAvatars).catch { e ->
            timber.log.Timber.e(e)
            emit(emptyList())
        }
    }
}
