/*
 * Configures a navigation argument as a Boolean that falls back to false when absent.
 */
package destinations

import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType

import androidx.navigation.NavArgumentBuilder

val CurrentPageArgument: NavArgumentBuilder.() -> Unit = {
    type = DestinationsBooleanNavType
    defaultValue = false
}
