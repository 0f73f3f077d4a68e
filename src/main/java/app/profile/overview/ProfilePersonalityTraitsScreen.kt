/*
 * Shows a selectable list of personality traits for the current user. On first composition a
 * LaunchedEffect parses the trait catalogue from a bundled JSON asset into traitsState and seeds
 * the view model's secondTextState with the user's saved traits. The LazyColumn renders
 * traitsState through PersonalityTraitsList, which receives the same model. The top bar's back
 * action, via PersonalityTraitsContent, saves the selection. traitsState holds what can be chosen,
 * while secondTextState holds what is chosen.
 */
package app.profile.overview

import analytics.AnalyticsProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.ui.components.SloScaffold
import app.ui.components.SloTopBar
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.nio.charset.Charset
import jp.nornevik.slo.common.models.PersonalityTrait
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import logging.Logger2
import app.slo.LocalSloColors

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun ProfilePersonalityTraitsScreen(navController: NavController, model: ProfileViewModel = viewModel(), currentUser: User) {

    // Remembered so recomposition keeps the parsed list; it starts empty, so the column shows no
    // rows until the effect has filled it.
    val traitsState = remember { mutableStateListOf<PersonalityTrait>() }
    val context = LocalContext.current
    val analytics = AnalyticsProvider.analytics.current

    // Loads the available traits from the assets and preselects the user's current ones
    LaunchedEffect(key1 = Unit) {
        // Any failure while opening, reading or parsing the asset is logged and swallowed, so the
        // screen still shows, usually with an empty list.
        try {
            val stream = context.assets.open("profile_personality_traits.json")

            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()

            val json = String(buffer, Charset.forName("UTF-8"))

            val moshi = Moshi.Builder().build()
            val personalityTraitsListJsonAdapter = moshi.adapter<List<PersonalityTrait>>(
                Types.newParameterizedType(MutableList::class.java, PersonalityTrait::class.java)
            )
            // A JSON document that is just null yields an empty list instead of failing.
            val enumList = personalityTraitsListJsonAdapter.fromJson(json) ?: listOf()
            traitsState.addAll(enumList)
            // Only a non-null, non-empty saved list is appended to the selection; otherwise
            // secondTextState is left as it is.
            currentUser.personalityTraits?.let {
                if (it.isNotEmpty()) {
                    model.editProfileDelegateImpl.secondTextState.addAll(it)
                }
            }
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }

    // The cast requires the caller to pass a NavHostController; any other NavController throws
    // ClassCastException here.
    SloScaffold(
        navController = navController as androidx.navigation.NavHostController,
        topBar = {
            SloTopBar(center = {
                PersonalityTraitsContent(navController, currentUser, model, analytics)
            })
        },
        content = { paddingValues ->
            val sloColors = LocalSloColors.current

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = paddingValues.calculateTopPadding(),
                        bottom = paddingValues.calculateBottomPadding())
                    .background(sloColors.background),
                    contentAlignment = Alignment.TopStart
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    content = PersonalityTraitsList(traitsState, model)
                )
            }
        }
    )
}
