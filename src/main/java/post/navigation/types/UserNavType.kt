package post.navigation.types

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import jp.nornevik.slo.common.models.User
import navargs.NavTypeSerializer
import navargs.SerializableNavType

/**
 * Carries a nullable User as a navigation argument: Bundles and saved state hold it as a
 * Parcelable, routes hold it as a string made by the injected serializer. parseValue turns its
 * marker string into null and casts every other result to User.
 */
class UserNavType (
    private val stringSerializer: NavTypeSerializer<Parcelable>
) : SerializableNavType<User?>() {


    override fun get(bundle: Bundle, key: String): User? =
        bundle.getParcelable(key)

    override fun get(savedStateHandle: SavedStateHandle, key: String): User? =
        savedStateHandle.get<User?>(key)

    /**
     * Gives null when the entry has no arguments Bundle.
     */
    fun get(navBackStackEntry: NavBackStackEntry, key: String): User? =
        navBackStackEntry.arguments?.getParcelable(key)

    override fun serializeValue(value: User?): String = encodeUser(value)

    override fun put(bundle: Bundle, key: String, value: User?) {
        bundle.putParcelable(key, value)
    }

    override fun parseValue(value: String): User? =
        if (value == "\u0002null\u0003") {
            null
        } else {
            stringSerializer.fromRouteString(value) as User
        }

    fun encodeUser(user: User?): String =
        if (user == null) {
            "%02null%03"
        } else {
            // The route string from the serializer is passed through encodeForRoute before use in
            // a route.
            encodeForRoute(stringSerializer.toRouteString(user as Parcelable))
        }
}
