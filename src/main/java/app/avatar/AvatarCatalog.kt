/*
 * Loads avatars.json from the app assets into a string once, at construction. The lookup flow
 * parses that text each time it is collected and finds the index of the avatar whose drawableRes
 * equals the given name. Any failure is logged and reported as -1.
 */
package app.avatar

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.nornevik.slo.common.models.Avatar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import logging.Logger2

class AvatarCatalog(context: Context) {
    private val json = context.assets
        .open("avatars.json")
        .let { inputStream ->
            val buffer = ByteArray(inputStream.available())
            val charset = Charsets.UTF_8
            inputStream.read(buffer)
            inputStream.close()

            return@let String(buffer, charset)
        }

    fun findDrawableIndex(drawableName: String): Flow<Int> {
        return flow {
            val adapter = Moshi.Builder().build().adapter<List<Avatar>>(
                Types.newParameterizedType(List::class.java, Avatar::class.java)
            )
            // A null parse result becomes an empty list, so a missing match and an empty file both
            // give -1. A match at the third entry emits 2.
            adapter.fromJson(json).orEmpty().let { avatars ->
                avatars.indexOfFirst { it.drawableRes == drawableName }.let {
                    return@flow emit(it)
                }
            }
        }.catch {
            Logger2.log(it)
            emit(-1)
        }
    }
}
