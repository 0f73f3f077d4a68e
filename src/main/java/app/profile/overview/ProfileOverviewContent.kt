/*
 * Draws the profile overview screen. A full-size box filled with the theme background color holds
 * one full-size card that uses the theme's card shape. The card's body is handed to
 * ProfileOverviewCardContent. Every constructor value is passed on as-is, so this class only adds
 * the background and the card layer.
 */
package app.profile.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.model.SecretAccessRequest
import app.slo.LocalSloColors
import app.slo.LocalShapes
import app.slo.SloColors
import app.slo.SloShapes
import app.ui.components.SloCard
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileOverviewViewModel
import kotlin.jvm.internal.Ref

/**
 * The MutableState and Ref holders are shared instances, so changes made through them are seen by
 * every other holder of the same object.
 */
internal class ProfileOverviewContent(
    private val changedBits: Int,
    private val viewModel: ProfileOverviewViewModel,
    private val user: User,
    private val selectedIndex: MutableState<Int>,
    private val summaryRows: Ref.ObjectRef<List<Pair<String, String>>>,
    private val contactRows: Ref.ObjectRef<List<Pair<String, String>>>,
    private val navController: NavController,
    private val localizedLabels: Map<String, String>,
    private val localizedValues: Map<String, String>,
    private val onNavigate: (String) -> Unit,
    private val extraRows: Ref.ObjectRef<List<Pair<String, String>>>,
    private val avatarState: State<Avatar>,
    private val editModeEnabled: MutableState<Boolean>,
    private val uiState: State<SecretAccessRequest>,
) {
    @Composable
    operator fun invoke() {
        // Colors and shapes are read from composition locals, so they follow whatever provider
        // surrounds this call.
        val colors:
                SloColors =
            LocalSloColors.current
        Box(
            Modifier.fillMaxSize().background(
                colors.background,
            ),
        ) {
            val shapes:
                    SloShapes =
                LocalShapes.current
            // The row holders are handed on as references so the card content reads their current lists.
            SloCard(
                Modifier.fillMaxSize(),
                shapes.card,
            ) {
                // The call is positional and several parameters share a type (three Ref row lists,
                // two string maps), so a swapped argument would still compile. The order must
                // match ProfileOverviewCardContent's parameter list.
                ProfileOverviewCardContent(
                    changedBits,
                    viewModel,
                    user,
                    selectedIndex,
                    summaryRows,
                    contactRows,
                    navController,
                    localizedLabels,
                    localizedValues,
                    onNavigate,
                    extraRows,
                    avatarState,
                    editModeEnabled,
                    uiState,
                )
            }
        }
    }
}
