/*
 * Builds a scrolling profile sheet for a user: a paged photo header, name, distance, address, a
 * voice clip row, then about-me, interests, personality and details sections, ending in bottom
 * spacing. The page position lives in a remembered pageIndex passed to the header, and the image
 * request is rebuilt from it on each recomposition. Voice playback follows the caller-owned
 * isPlaying flag. When the flag turns true, an Animatable runs from 0 to 1 over the user's voice
 * duration. Reaching 1 sets the flag back to false, and a false flag stops and resets the
 * progress.
 */
package home.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import jp.nornevik.slo.common.models.User
import app.slo.SloTheme
import app.media.getImageRequest

@Composable
fun ScrollableProfileBottomSheet(
    extraSpacing: Dp,
    user: User,
    interestsWithEmoji: List<String>,
    isPlaying: MutableState<Boolean>,
    distanceMiles: Double,
    onPlayPauseClick: () -> Unit
) {
    val images = user.profileImages.orEmpty()
    // At least 3 pages are reported even with fewer images; e.g. 1 image gives totalPages 3, and
    // getOrNull then yields a null URL for pages 1 and 2.
    val totalPages = if (images.size > 3) images.size else 3
    // Not keyed to user, so the page position is kept if a different user is passed while this
    // stays in composition.
    val pageIndex = remember { mutableStateOf(0) }

    // Load current page image
    val imageRequest = getImageRequest(
        context = LocalContext.current,
        imageUrl = images.getOrNull(pageIndex.value)
    )

    // Voice playback animation
    val voiceProgress = remember { Animatable(0f) }

    // Relaunches whenever isPlaying flips, which cancels a running animateTo; progress moves
    // linearly, e.g. 0.5 after half of user.voiceDuration milliseconds.
    LaunchedEffect(isPlaying.value) {
        if (isPlaying.value) {
            voiceProgress.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = user.voiceDuration,
                    easing = LinearEasing
                )
            )
        } else {
            // Resetting to 0 makes the next play start from the beginning rather than resuming.
            voiceProgress.stop()
            voiceProgress.snapTo(0f)
        }
    }

    // Keyed on the progress value, so it relaunches each frame; once progress hits 1 it clears
    // isPlaying, which triggers the reset branch above.
    LaunchedEffect(voiceProgress.value) {
        if (voiceProgress.value >= 1f) {
            isPlaying.value = false
        }
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        LazyColumn(
            modifier = Modifier
                .background(SloTheme.colors.background, RectangleShape)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                ProfileSheetContentLambda(imageRequest, pageIndex, totalPages)
            }
            item {
                ProfileNameLambda(user)
            }
            item {
                DistanceLambda(distanceMiles)
            }
            item {
                ProfileAddressLambda(user)
            }
            // Section headers are shared lambda instances passed straight in as item content.
            item(content = ScrollableProfileSingletons.profileEditVoiceHeaderLambda)
            item {
                ProfileSheetItem(
                    onClick = onPlayPauseClick,
                    user = user,
                    voiceLevel = voiceProgress,
                    expanded = isPlaying
                )
            }
            item(content = ScrollableProfileSingletons.profileEditAboutMeHeaderLambda)
            item { AboutMeItem(user = user) }
            item(content = ScrollableProfileSingletons.profileEditInterestsHeaderLambda)
            // TraitListItem returns a function that is invoked with the item scope.
            item { TraitListItem(interestsWithEmoji)(this) }
            item(content = ScrollableProfileSingletons.profileEditPersonalityHeaderLambda)
            // UserTraitsItem works the same way, returning a function called with the item scope.
            item { UserTraitsItem(user)(this) }
            item(content = ScrollableProfileSingletons.profileEditDetailsHeaderLambda)
            // Called on the list scope itself rather than inside item, so it can add its own rows.
            ProfileAttributesContent(user)(this)
            item {
                ScrollableProfileSpacer(extraSpacing)
            }
        }
    }
}
