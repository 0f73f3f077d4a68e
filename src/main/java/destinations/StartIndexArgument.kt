/*
 * Configures a navigation argument as a nullable Int with no explicit default value.
 */
package destinations

import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType

import androidx.navigation.NavArgumentBuilder

val StartIndexArgument: NavArgumentBuilder.() -> Unit = {
    type = DestinationsIntNavType
    nullable = true
}
