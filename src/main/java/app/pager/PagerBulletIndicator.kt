/*
 * Draws a row of bullets for a pager. currentPage sets how many bullets there are, and the bullet
 * at pagerState's current page gets activeColor while the rest get inactiveColor. The row's width
 * is fixed from that count. A LaunchedEffect keyed on the pager's page scrolls the row toward the
 * selected bullet, and user scrolling is off, so only that effect moves it. Tapping a bullet
 * passes its index to onClick, but only when a handler is given.
 */
package app.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import app.slo.SloTheme
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun PagerBulletIndicator(
  modifier : Modifier = Modifier,
  pagerState : PagerState,
  currentPage : Int = 0,
  size : Dp = SloTheme.dimensions.dotIndicatorSize,
  shape : Shape = CircleShape,
  spacing : Dp = SloTheme.dimensions.dotIndicatorSize,
  activeColor : Color = SloTheme.colors.selected,
  inactiveColor : Color = SloTheme.colors.unselected.copy(alpha = 0.5f),
  onClick : (( Int) -> Unit)? = null) {
  val listState = rememberLazyListState()
  // The width is count × (spacing + size); for example, 5 bullets of 8dp with 8dp spacing give
  // 80dp.
  val contentSize = currentPage * spacing + size * currentPage
  val sizePx = with(LocalDensity.current) { size.toPx() }
  // Reading pagerState.currentPage through derivedStateOf means a page change re-runs the scroll
  // effect and recolours the bullets.
  val currentIndex = remember { derivedStateOf { pagerState.currentPage } }
  // Scroll the row so that the selected bullet stays in view.
  LaunchedEffect(currentIndex.value) {
    val pageWidth = listState.layoutInfo.viewportSize.width
    // The offset is negative to centre the bullet: with sizePx 20 and a 200px viewport it is -90,
    // which puts the bullet's start 90px into the viewport.
    listState.animateScrollToItem(currentIndex.value, (sizePx / 2 - pageWidth / 2).toInt())
  }
  LazyRow(
    modifier = modifier.width(contentSize),
    state = listState,
    contentPadding = PaddingValues(vertical = spacing),
    horizontalArrangement = Arrangement.spacedBy(spacing),
    userScrollEnabled = false,
    content = {
      items(count = currentPage) { index ->
        val isCurrentSelected = index == currentIndex.value
        val mod = Modifier
          .clip(shape)
          .size(size)
          .background(
            when (isCurrentSelected) {
              true -> activeColor
              else -> inactiveColor
            }, shape)
        val condition = if (onClick != null) Modifier.clickable { onClick(index) } else null
        Box(if (condition != null) mod.then(condition) else mod)
      }
    }
  )
}
