/*
 * Loads avatars.json from the app assets into a string once, at construction. The flow parses it
 * on each collection and emits the avatars whose genderTag contains the requested gender, in file
 * order. Any error is logged and replaced by an empty list.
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

class AvatarGenderCatalog(context: Context) {
    private val json = context.assets
        .open("avatars.json")
        .let { inputStream ->
            val buffer = ByteArray(inputStream.available())
            val charset = Charsets.UTF_8
            inputStream.read(buffer)
            inputStream.close()

            return@let String(buffer, charset)
        }

    fun loadAvatarsByGender(gender: String): Flow<List<Avatar>> {
        return flow {
            val adapter = Moshi.Builder().build().adapter<List<Avatar>>(
                Types.newParameterizedType(List::class.java, Avatar::class.java)
            )
            // A null parse result becomes an empty list, so it emits the same empty list as a
            // gender that matches nothing.
            adapter.fromJson(json).orEmpty().let { avatars ->
                avatars.filter { avatar ->
                    avatar.genderTag.contains(gender)
                }.let {
                    return@flow emit(it)
                }
            }
        }.catch {
            Logger2.log(it)
            emit(emptyList())
        }
    }
}
