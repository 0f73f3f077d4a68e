/*
 * Its onDrawWithContent block never calls drawContent, so nothing is drawn.
 */
package onboarding.screens

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

fun CacheDrawScope.DrawWithCacheContent(): DrawResult {
    return onDrawWithContent {
    }
}
