package app.cache

import android.content.Context
import app.chat.AvatarLookupLambda
import app.chat.UsersRepository
import app.chat.UserRepository
import app.media.RegistryCache
import app.profile.update.IntegerFieldFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import java.io.InputStream
import java.nio.charset.Charset
import jp.nornevik.slo.common.models.Avatar
import com.squareup.moshi.Moshi as JsonMapper
import com.squareup.moshi.Types as JsonTypes
import logging.Logger

class AvatarLoader(
    context: Context,
    val dispatcher: CoroutineDispatcher,
    val userDataRepository: UserRepository,
    val uid: String
) {

    val avatarsJson: String

    /**
     * The asset is read once at construction, so execute parses from memory.
     */
    init {
        val inputStream: InputStream = context.assets.open("avatars.json")
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        val charset = Charset.forName("UTF-8")
        avatarsJson = String(buffer, charset)
    }

    fun execute(index: Int = -1): Flow<Avatar> {

        // The parsed list is shared through RegistryCache under "avatars". An empty cached list is
        // parsed again.
        var avatarsList: List<Avatar> = RegistryCache.completed["avatars"] as List<Avatar>? ?: emptyList()

        if (avatarsList.isEmpty()) {
            val moshi = JsonMapper.Builder().build()
            val listMemberType = JsonTypes.newParameterizedType(List::class.java, Avatar::class.java)
            val adapter = moshi.adapter<List<Avatar>>(listMemberType)
            // Null JSON gives an empty list, so every lookup then falls back to Avatar().
            avatarsList = adapter.fromJson(avatarsJson) ?: emptyList()

            RegistryCache.completed["avatars"] = avatarsList
        }

        val fetchAvatarDataFlow2: Flow<Avatar>

        if (index < 0) {
            // No explicit index: follow the avatar index stored for this user
            val userProfileRepository = userDataRepository as UsersRepository
            val avatarIndexFlow = IntegerFieldFlow(userProfileRepository.userCache.data)
                .transformLatest { AvatarLookupLambda(userProfileRepository, uid)(this, it) }
            // An out-of-range index, for example 7 in a five-item list, maps to Avatar() instead of
            // throwing.
            fetchAvatarDataFlow2 = avatarIndexFlow.map { avatarIndex: Int ->
                avatarsList.getOrNull(avatarIndex) ?: Avatar()
            }
        } else {
            val avatar = avatarsList.getOrNull(index) ?: Avatar()
            fetchAvatarDataFlow2 = flowOf(avatar)
        }

        // On failure, log the error and fall back to the default avatar
        val fetchCatchFlow = fetchAvatarDataFlow2.catch { error ->
            Logger.logError(error)
            // After an upstream error the flow emits Avatar() once and completes.
            emit(Avatar())
        }

        // Only collection runs on dispatcher. The list parsing above already ran on the calling
        // thread.
        return fetchCatchFlow.flowOn(dispatcher)
    }
}
