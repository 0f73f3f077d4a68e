/*
 * Supplies a user icon and a right arrow icon. Both are sized to the theme's iconXXSmall
 * dimension, tinted with the theme icon color and given an empty content description. Each icon
 * exists as a composable function and as a stored lambda.
 */
package app.profile.overview

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.slo.LocalSloColors
import app.slo.LocalSloDimensions
import jp.nornevik.slo.R

@Suppress("FunctionName")
object ProfilePagerSingletons {

    @Composable
    fun UserIconContent() {
        val painter = painterResource(R.drawable.user)
        val tint = LocalSloColors.current.icon
        val dimensions = LocalSloDimensions.current

        Icon(
            painter = painter,
            contentDescription = "",
            modifier = Modifier.size(dimensions.iconXXSmall),
            tint = tint
        )
    }

    @Composable
    fun ArrowIconContent() {
        val painter = painterResource(R.drawable.right_arrow)
        val tint = LocalSloColors.current.icon
        val dimensions = LocalSloDimensions.current

        Icon(
            painter = painter,
            contentDescription = "",
            modifier = Modifier.size(dimensions.iconXXSmall),
            tint = tint
        )
    }

    /**
     * These are held by the object, so callers get the same lambda instance on every access rather
     * than a new one per call.
     */
    val userIconContent: @Composable () -> Unit = { UserIconContent() }
    val arrowIconContent: @Composable () -> Unit = { ArrowIconContent() }
}
