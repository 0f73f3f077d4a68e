package destinations

import androidx.navigation.NavArgumentBuilder

/**
 * The default false lets callers omit currentPage, so argsFrom still finds a Boolean.
 */
val CurrentPageArgument: NavArgumentBuilder.() -> Unit = {
    type = qe.a_2.l
    defaultValue = false
}
