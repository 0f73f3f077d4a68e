/*
 * Configures a navigation argument as a nullable String whose default value is the empty string.
 */
package destinations

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

import androidx.navigation.NavArgumentBuilder

val CurrentTypeArgument: NavArgumentBuilder.() -> Unit = {
    type = DestinationsStringNavType
    nullable = true
    defaultValue = ""
}
