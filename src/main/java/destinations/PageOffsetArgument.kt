/*
 * Configures a navigation argument as a Float; setting no default leaves it required.
 */
package destinations

import com.ramcosta.composedestinations.navargs.primitives.DestinationsFloatNavType

import androidx.navigation.NavArgumentBuilder

val PageOffsetArgument: NavArgumentBuilder.() -> Unit = {
    type = DestinationsFloatNavType
}
