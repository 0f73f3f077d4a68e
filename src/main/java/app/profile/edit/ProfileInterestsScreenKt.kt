/*
 * Builds the interests editing screen: a top bar with a title and a save-on-back action, above a
 * scrolling list of interest groups drawn as chips. On first entry it starts loading interest
 * groups on the IO dispatcher and seeds the selection from the current user's saved interests. The
 * chips, the toggle action and the save action all read or change the same selectedInterests list
 * on the edit delegate.
 */
package app.profile.edit

import analytics.AnalyticsProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cache.clear.InterestsLoadCoroutine
import app.slo.SloTheme
import app.ui.components.SloScaffold
import app.ui.components.SloTopBar
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import kotlinx.coroutines.launch

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun ProfileInterestsScreen(
    navController: androidx.navigation.NavController,
    model: ProfileViewModel = viewModel(),
    currentUser: User,
) {
    // The list reference from the interests view model is taken once and kept across
    // recompositions rather than read again each time.
    val interests = remember { model.editProfileDelegateImpl.interestsViewModel.interests }
    val analytics = AnalyticsProvider.analytics.current

    // Keyed on Unit, so this runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        try {
            val interestsViewModel = model.editProfileDelegateImpl.interestsViewModel
            // The load runs in the view model's own scope, so leaving this composition does not
            // cancel it.
            interestsViewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                InterestsLoadCoroutine(interestsViewModel)
            }

            val editViewModel = model.editProfileDelegateImpl
            // A null or empty saved list leaves the current selection unchanged.
            currentUser.interests?.let {
                if (!it.isEmpty())
                    editViewModel.selectedInterests.addAll(it)
            }
        } catch (ex: Exception) {
            timber.log.Timber.e(ex)
        }
    }

    SloScaffold(
        navController = navController as androidx.navigation.NavHostController,
        topBar = {
            SloTopBar(
                { Text(text = stringResource(R.string.interests)) },
                { InterestsContent(navController, currentUser, model, analytics) },
            )
        },
        content = { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding())
                    .background(SloTheme.colors.background),
            ) {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(interests) { interest ->
                        InterestItemsContent(interest, model)
                    }
                }
            }
        },
    )
}
