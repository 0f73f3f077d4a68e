package app.pager

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/** The premium screen's call: [pageCount] bullets following [state]. */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun PagerBulletIndicator(modifier: Modifier = Modifier, state: PagerState, pageCount: Int, onClick: ((Int) -> Unit)? = null) =
    PagerBulletIndicator(modifier = modifier, pagerState = state, currentPage = pageCount, onClick = onClick)
