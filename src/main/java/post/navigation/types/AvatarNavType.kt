/*
 * Carries a nullable Avatar as a navigation argument: Bundles and saved state hold it as a
 * Parcelable, while routes hold it as a string made by the injected serializer. parseValue returns
 * null for its own marker string and otherwise casts the deserialized value to Avatar.
 */
package post.navigation.types

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import jp.nornevik.slo.common.models.Avatar
import navargs.NavTypeSerializer
import navargs.SerializableNavType

class AvatarNavType (
    private val stringSerializer: NavTypeSerializer<Parcelable>
) : SerializableNavType<Avatar?>() {


    override fun get(bundle: Bundle, key: String): Avatar? =
        bundle.getParcelable(key)

    override fun get(savedStateHandle: SavedStateHandle, key: String): Avatar? =
        savedStateHandle.get<Avatar?>(key)

    /**
     * Yields null when the entry has no arguments Bundle.
     */
    fun get(navBackStackEntry: NavBackStackEntry, key: String): Avatar? =
        navBackStackEntry.arguments?.getParcelable(key)

    override fun serializeValue(value: Avatar?): String = encodeAvatar(value)

    override fun put(bundle: Bundle, key: String, value: Avatar?) {
        bundle.putParcelable(key, value)
    }

    override fun parseValue(value: String): Avatar? =
        if (value == "\u0002null\u0003") {
            null
        } else {
            stringSerializer.fromRouteString(value) as Avatar
        }

    fun encodeAvatar(avatar: Avatar?): String =
        if (avatar == null) {
            "%02null%03"
        } else {
            // The serializer's output goes through encodeForRoute so it can sit in a route.
            encodeForRoute(stringSerializer.toRouteString(avatar as Parcelable))
        }
}
