package destinations

import androidx.navigation.NavArgumentBuilder

/**
 * An omitted currentType becomes an empty string, and an explicit null is still accepted.
 */
val CurrentTypeArgument: NavArgumentBuilder.() -> Unit = {
    type = qe.d_2.l
    nullable = true
    defaultValue = ""
}
