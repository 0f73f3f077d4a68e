/*
 * Shows a match result: the opponent's first profile image fills the background under a
 * translucent overlay, and in front of it sit a title, both users' avatars and names, and two
 * buttons. Avatar data comes from the view model's avatar use case as flows collected into state.
 * A single visible flag, flipped once after a short delay, drives all three enter animations so
 * they start together. The Match! button goes to the chat destination, while system back and the
 * Back button share one popToHome lambda.
 */
package app.home2

import jp.nornevik.slo.common.models.Avatar
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.media.getImageRequest
import destinations.ChatScreenDestination
import app.shared.themedBackground
import app.ui.components.SloAvatar
import app.ui.components.SloButton
import app.ui.components.SloText
import app.ui.nav.BackPressHandler
import app.ui.nav.popToHome
import app.ui.overlay.Overlay
import coil.compose.AsyncImage
import com.ramcosta.composedestinations.navigation.navigate
import jp.nornevik.slo.common.models.User
import app.slo.SloTextStyle
import app.slo.SloTheme
import jp.nornevik.slo.modules.home.MatchViewModel
import kotlinx.coroutines.delay

/**
 * Both users are nullable, so every read falls back: the avatar id to 0, the name to an empty
 * string, the background image to null.
 */
@Composable
fun MatchScreen(
    navController: NavController,
    model: MatchViewModel = hiltViewModel(),
    currentUser: User?,
    opponent: User?
) {
    // One lambda serves both system back and the Back button, so the two exits always behave the
    // same.
    val navigateToHome: () -> Unit =
        { popToHome(navController) }
    BackPressHandler(onBackPressed = navigateToHome)
    var visible by remember { mutableStateOf(false) }
    // Until the flow emits, collectAsState yields a default Avatar(), so SloAvatar always has a
    // value to draw; a null current user asks for avatar id 0.
    val meIconData = model.avatarUseCase.getAvatar(
        currentUser?.avatar ?: 0
    ).collectAsState(initial = Avatar())
    val opponentIconData = model.avatarUseCase.getAvatar(
        opponent?.avatar ?: 0
    ).collectAsState(initial = Avatar())

    // Reveal the animated content shortly after the screen appears
    LaunchedEffect(Unit) {
        // Starting with visible false and flipping it after the first frame lets
        // AnimatedVisibility run its enter transitions; had visible started true, the content
        // would appear without animating.
        delay(100)
        visible = true
    }

    Box(
        modifier = Modifier.fillMaxSize().themedBackground(SloTheme).background(MatchScreenDefaults.g()),
        contentAlignment = Alignment.Center
    ) {
        // getOrNull(0) yields null when the opponent is null, has no image list, or has an empty
        // one, so no index error is thrown here.
        AsyncImage(
            model = getImageRequest(LocalContext.current, opponent?.profileImages?.getOrNull(0)),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Overlay(modifier = Modifier.fillMaxSize(), alpha = 0.3f)
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Slides in vertically while fading, at the same moment as the two avatar columns below,
        // since all three read the same visible flag.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn() + slideInVertically()
        ) {
            SloText(
                text = "It's a Match!"
            )
        }
        Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerMedium))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(SloTheme.dimensions.matchRowHeight),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The lambda receives the content's full width, so the current user's column
                // starts half its width to the left; for a 200 px wide column that is x = -100.
                AnimatedVisibility(
                    visible = visible,
                    enter = fadeIn() + slideInHorizontally { -it / 2 }
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        SloAvatar(
                            size = SloTheme.dimensions.avatarMedium,
                            avatar = meIconData.value
                        )
                        SloText(
                            text = currentUser?.name ?: "",
                            style = SloTextStyle.H4
                        )
                    }
                }
                Spacer(modifier = Modifier.width(SloTheme.dimensions.spacerMedium))
                // Mirrors the left column with a positive offset, so the opponent's column starts
                // half its width to the right and both meet in the middle.
                AnimatedVisibility(
                    visible = visible,
                    enter = fadeIn() + slideInHorizontally { it / 2 }
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        SloAvatar(
                            size = SloTheme.dimensions.avatarMedium,
                            avatar = opponentIconData.value
                        )
                        SloText(
                            text = opponent?.name ?: "",
                            style = SloTextStyle.H4
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerLarge))

        // Passes NavigateToMatchLambda as the navigation options builder when moving to
        // ChatScreenDestination.
        SloButton(
            modifier = Modifier
                .padding(horizontal = SloTheme.dimensions.paddingMedium)
                .fillMaxWidth(),
            onClick = {
                navController.navigate(ChatScreenDestination, NavigateToMatchLambda)
            },
            content = {
                SloText(
                    text = "Match!"
                )
            }
        )
        Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerMedium))
        // The background is drawn before the padding, so the rectangle covers the button's padded
        // area as well.
        OutlinedButton(
            onClick = { navigateToHome() },
            modifier = Modifier
                .background(SloTheme.colors.background, RectangleShape)
                .padding(horizontal = SloTheme.dimensions.paddingMedium)
                .fillMaxWidth(),
            shape = SloTheme.shapes.button,
            border = BorderStroke(1.dp, SloTheme.colors.border)
        ) {
            SloText(
                text = "Back"
            )
        }
    }
}
