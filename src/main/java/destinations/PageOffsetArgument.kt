package destinations

import androidx.navigation.NavArgumentBuilder

/**
 * With no default and no nullable, every route must supply pageOffset.
 */
val PageOffsetArgument: NavArgumentBuilder.() -> Unit = {
    type = qe.b_2.l
}
