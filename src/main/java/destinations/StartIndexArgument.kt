package destinations

import androidx.navigation.NavArgumentBuilder

/**
 * No default is set, and nullable lets startIndex be absent or null.
 */
val StartIndexArgument: NavArgumentBuilder.() -> Unit = {
    type = qe.c_2.l
    nullable = true
}
