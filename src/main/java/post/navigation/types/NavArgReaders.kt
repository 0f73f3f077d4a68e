/*
 * Keeps one nav type for each Parcelable argument kind, User, Post and Avatar, each built over
 * Compose Destinations' default Parcelable serializer. Callers read and encode through these
 * objects instead of building their own nav types.
 */
package post.navigation.types

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import app.comment.Post
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User

// The nav types of the Parcelable arguments the destinations pass, one instance each.
object UserNavArgReader {
    @JvmField
    val userNavType = UserNavType(DefaultParcelableNavTypeSerializer(User::class.java))

    /**
     * Reads the User stored under key, as a view model receives it.
     */
    fun read(savedStateHandle: SavedStateHandle, key: String): User? = userNavType.get(savedStateHandle, key)

    /**
     * Same read from a back stack entry; both reads go through one userNavType, so they decode
     * alike.
     */
    fun read(navBackStackEntry: NavBackStackEntry, key: String): User? = userNavType.get(navBackStackEntry, key)

    /**
     * Accepts null and hands the value to userNavType unchanged.
     */
    fun encodeUser(user: User?): String = userNavType.encodeUser(user)

    fun serializeValue(user: User?): String = userNavType.serializeValue(user)
}

object PostNavArgReader {
    @JvmField
    val postNavType = PostNavType(DefaultParcelableNavTypeSerializer(Post::class.java))
}

object AvatarSerializer {
    /**
     * Built once on first access to the object and shared by every caller.
     */
    @JvmField
    val avatarNavType = AvatarNavType(DefaultParcelableNavTypeSerializer(Avatar::class.java))

    fun encodeAvatar(avatar: Avatar?): String = avatarNavType.encodeAvatar(avatar)
}
