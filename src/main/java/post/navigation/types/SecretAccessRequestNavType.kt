/*
 * Carries a nullable SecretAccessRequest as a navigation argument: Bundles and saved state hold it
 * as a Parcelable, and routes hold it as a string built by the injected serializer and then
 * encodeForRoute. parseValue returns null for its marker string and casts anything else to
 * SecretAccessRequest. The companion object is itself a SerializableNavType that forwards each
 * override to one shared instance.
 */
package post.navigation.types

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import app.model.SecretAccessRequest
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import navargs.NavTypeSerializer
import navargs.SerializableNavType

class SecretAccessRequestNavType (
    private val stringSerializer: NavTypeSerializer<Parcelable>
) : SerializableNavType<SecretAccessRequest?>() {


    override fun get(bundle: Bundle, key: String): SecretAccessRequest? =
        bundle.getParcelable(key)

    override fun get(savedStateHandle: SavedStateHandle, key: String): SecretAccessRequest? =
        savedStateHandle.get<SecretAccessRequest?>(key)

    fun get(navBackStackEntry: NavBackStackEntry, key: String): SecretAccessRequest? =
        navBackStackEntry.arguments?.getParcelable(key)

    override fun put(bundle: Bundle, key: String, value: SecretAccessRequest?) {
        bundle.putParcelable(key, value)
    }

    override fun parseValue(value: String): SecretAccessRequest? =
        if (value == "\u0002null\u0003") {
            null
        } else {
            // A deserialized value of another type fails this cast and throws ClassCastException.
            stringSerializer.fromRouteString(value) as SecretAccessRequest
        }

    override fun serializeValue(value: SecretAccessRequest?): String =
        if (value == null) {
            "%02null%03"
        } else {
            encodeForRoute(stringSerializer.toRouteString(value as Parcelable))
        }

    /**
     * The one instance the revoke dialog's destination uses (by the class name): a nav type over
     * DefaultParcelableNavTypeSerializer, its back-stack reader and its route serializer.
     */
    companion object : SerializableNavType<SecretAccessRequest?>() {
        /**
         * Created once with the companion; every forwarding method below goes through it, so all
         * share the same serializer.
         */
        private val instance = SecretAccessRequestNavType(
            com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer(SecretAccessRequest::class.java))
        override fun get(bundle: Bundle, key: String) = instance.get(bundle, key)
        override fun get(savedStateHandle: SavedStateHandle, key: String) = instance.get(savedStateHandle, key)
        override fun put(bundle: Bundle, key: String, value: SecretAccessRequest?) = instance.put(bundle, key, value)
        override fun parseValue(value: String) = instance.parseValue(value)
        override fun serializeValue(value: SecretAccessRequest?) = instance.serializeValue(value)
        /**
         * Reads the argument from the entry's arguments Bundle, giving null when the entry has
         * none.
         */
        fun fromBackStack(navBackStackEntry: NavBackStackEntry, key: String) = instance.get(navBackStackEntry, key)
        val serializer get() = RouteSerializer
        object RouteSerializer {
            /**
             * Returns the serializer's raw route string, without the encodeForRoute step that
             * serializeValue applies, and accepts only non-null values.
             */
            fun encodeToString(value: SecretAccessRequest): String = instance.stringSerializer.toRouteString(value)
        }
    }
}
