package app.chat.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.SloScaffold
import app.ui.components.SloText
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.chat.rooms.BadgeResetter
import app.chat.rooms.ChatRoomsLoader
import app.chat.rooms.hideChatBadge
import mappers.UserMapper
import common.screenBackground
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.chat.viewmodels.ChatViewModel
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import home.components.Mask

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun ChatScreen(
    navController: NavController,
    model: ChatViewModel = hiltViewModel()
) {
    val userWithRooms = model.userWithRooms.collectAsState()
    val currentUser = model.getCurrentUserUseCase.execute().collectAsState(
        initial = UserMapper.initialUser()
    )
    val loading = model.loading.collectAsState()
    // Starts as false, so no badge reset runs before the flow first emits.
    val shouldHideBadge = model.shouldHideBadge.collectAsState(false)

    // Keyed on Unit, so this runs once each time the screen enters composition. Work goes to
    // viewModelScope, so it keeps running after the screen leaves.
    LaunchedEffect(Unit) {
        model.viewModelScope.launch(model.dispatcher) {
            ChatRoomsLoader(model).load()
        }
        // The id is read once, when the effect starts. Later emissions of currentUser never reach
        // HideChatBadge.
        val currentUserUid = currentUser.value.id
        model.viewModelScope.launch(model.dispatcher) {
            hideChatBadge(model, currentUserUid)
        }
    }

    // Reruns each time the flag changes. Only a change to true starts a reset.
    LaunchedEffect(shouldHideBadge.value) {
        if (shouldHideBadge.value) {
            model.viewModelScope.launch(model.dispatcher) {
                BadgeResetter(model).reset()
            }
        }
    }

    SloScaffold(navController as NavHostController) { padding ->
        Box(
            modifier = SloTheme.screenBackground(
                Modifier
                    .fillMaxSize()
                    .padding(top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding())
            ),
            contentAlignment = Alignment.Center
        ) {
            if (userWithRooms.value.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = SloTheme.dimensions.paddingMedium),
                    content = ChatRoomListContent(userWithRooms, model, currentUser, navController)
                )
            } else {
                SloText(
                    text = stringResource(R.string.text_chat_room_no_match_yet),
                    color = SloTheme.colors.textPrimary,
                    style = SloTextStyle.H4
                )
            }

            // Loading overlay: mask the content and show a spinner on top
            if (loading.value) {
                // Box draws later children above earlier ones. If these two lines swapped, the
                // mask would cover the spinner.
                Mask(Modifier.fillMaxSize())
                CircularProgressIndicator(color = SloTheme.colors.indicator)
            }
        }
    }
}
