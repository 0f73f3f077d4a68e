/*
 * Carries a nullable Post as a navigation argument: Bundles and saved state hold it as a
 * Parcelable, routes hold it as a string made by the injected serializer. parseValue maps its
 * marker string to null and casts anything else to Post.
 */
package post.navigation.types

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import app.comment.Post
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import navargs.NavTypeSerializer
import navargs.SerializableNavType

class PostNavType (
    private val stringSerializer: NavTypeSerializer<Parcelable>
) : SerializableNavType<Post?>() {


    override fun get(bundle: Bundle, key: String): Post? =
        bundle.getParcelable(key)

    override fun get(savedStateHandle: SavedStateHandle, key: String): Post? =
        savedStateHandle.get<Post?>(key)

    /**
     * Returns null if the back-stack entry carries no arguments.
     */
    fun get(navBackStackEntry: NavBackStackEntry, key: String): Post? =
        navBackStackEntry.arguments?.getParcelable(key)

    override fun serializeValue(value: Post?): String = encodePost(value)

    override fun put(bundle: Bundle, key: String, value: Post?) {
        bundle.putParcelable(key, value)
    }

    override fun parseValue(value: String): Post? =
        if (value == "\u0002null\u0003") {
            null
        } else {
            stringSerializer.fromRouteString(value) as Post
        }

    fun encodePost(post: Post?): String =
        if (post == null) {
            "%02null%03"
        } else {
            // Non-null posts are serialized first, then passed through encodeForRoute for use in a
            // route.
            encodeForRoute(stringSerializer.toRouteString(post as Parcelable))
        }
}
