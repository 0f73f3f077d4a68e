/*
 * Builds a three-tab profile management screen: a tab row above a horizontal pager whose pages are
 * the edit, settings and posts screens. ProfilePagerScreen collects the current user and avatar
 * from the view model as state and starts loading the user once. It hands one PagerState to both
 * ProfileTab and ProfileTabContent, so tapping a tab scrolls the pager and swiping the pager moves
 * the selected tab and indicator.
 */
package app.profile.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import kotlinx.coroutines.launch
import app.media.ItemHolder
import app.profile.edit.ProfileEditScreen
import app.profile.posts.ManagePostScreen
import app.profile.settings.ProfileSettingsScreen
import app.slo.LocalSloColors
import app.slo.LocalSloDimensions
import app.ui.components.SloScaffold
import analytics.AnalyticsProvider

// Composables for pager-style profile management (TabRow based)

@OptIn(ExperimentalPagerApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ProfilePagerScreen(
    navController: NavController,
    model: ProfileViewModel = viewModel()
) {
    // Until the flow emits, an empty User() is shown; the State object itself goes to the top bar
    // composables so they can read later values.
    val user = model.currentUserState.collectAsState(initial = User())
    val avatar = model.getAvatarUseCase.execute().collectAsState(initial = Avatar())

    val pagerState = rememberPagerState()
    val scaffoldState = rememberScaffoldState()
    // Label order fixes the page indices used in ProfileTabContent, and tabs.size becomes the
    // pager's page count, so a label without a matching when branch gives an empty page.
    val tabs = listOf(
        stringResource(id = R.string.text_tab_title_profile_edit),
        stringResource(id = R.string.text_tab_title_profile_settings),
        stringResource(id = R.string.text_tab_title_profile_posts)
    )

    // Keyed on Unit, so it runs once when the screen enters composition, not on recomposition; the
    // second load runs on viewModelScope with the model's dispatcher, outside this effect's scope.
    LaunchedEffect(Unit) {
        model.loadCurrentUser()
        // The launched job is tracked so it can be cancelled from outside the screen
        model.viewModelScope.launch(model.dispatcher) {
            model.loadCurrentUser()
        }.also { job -> ItemHolder.items.add(job) }
    }

    // Title and actions come from what ProfilePagerContent and ProfileTopBarContent return for the
    // user and avatar state; content is padded by the scaffold's insets.
    SloScaffold(
        navController = navController,
        topBar = {
            TopAppBar(
                title = ProfilePagerContent(avatar, navController, user),
                actions = ProfileTopBarContent(navController, user),
                colors = TopAppBarDefaults.smallTopAppBarColors(
                    containerColor = LocalSloColors.current.background,
                    titleContentColor = LocalSloColors.current.onBackground
                )
            )
        },
        scaffoldState = scaffoldState,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = it.calculateTopPadding(), bottom = it.calculateBottomPadding())
                    .background(LocalSloColors.current.background)
            ) {
                ProfileTab(
                    Modifier,
                    tabs,
                    pagerState
                )
                // Passes user.value and avatar.value, so the pages recompose with fresh snapshots
                // whenever either flow emits.
                ProfileTabContent(
                    tabs.size,
                    navController,
                    model,
                    scaffoldState,
                    pagerState,
                    user.value,
                    avatar.value
                )
            }
        }
    )
}

/**
 * The selected tab and indicator position are read from pagerState, and a tap animates the pager
 * to that tab's index.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ProfileTab(
    modifier: Modifier = Modifier,
    tabs: List<String>,
    pagerState: PagerState
) {
    // Needed because animateScrollToPage suspends and onClick is not a coroutine.
    val coroutineScope = rememberCoroutineScope()
    val analytics = AnalyticsProvider.analytics.current
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
        backgroundColor = LocalSloColors.current.background,
        contentColor = LocalSloColors.current.onBackground,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                color = LocalSloColors.current.accent
            )
        }
    ) {
        // Each tab's LaunchedEffect is keyed on currentPage, so one page change restarts all three
        // effects, each with its own index and label.
        tabs.forEachIndexed { index, label ->
            LaunchedEffect(pagerState.currentPage, block = TabSelectedAnalyticsEffect(pagerState, index, analytics, tabName = label))
            // selected is true only where index equals the current page, e.g. on page 1 only the
            // settings tab is highlighted.
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                modifier = Modifier.padding(LocalSloDimensions.current.paddingMedium),
                selectedContentColor = LocalSloColors.current.primary
            ) {
                Text(text = label)
            }
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ProfileTabContent(
    pageCount: Int,
    navController: NavController,
    viewModel: ProfileViewModel,
    scaffoldState: ScaffoldState,
    pagerState: PagerState,
    currentUser: User,
    avatar: Avatar
) {
    HorizontalPager(
        count = pageCount,
        state = pagerState
    ) {
        // Indices outside 0..2 match no branch and render nothing; only the posts page gets the
        // avatar and only the edit page gets the scaffold state.
        when (it) {
            0 -> ProfileEditScreen(
                navController = navController,
                viewModel = viewModel,
                scaffoldState = scaffoldState,
                currentUser = currentUser
            )

            1 -> ProfileSettingsScreen(
                navController = navController,
                currentUser = currentUser,
                viewModel = viewModel
            )

            2 -> ManagePostScreen(
                navController = navController,
                viewModel = viewModel,
                currentUser = currentUser,
                avatar = avatar
            )
        }
    }
}
