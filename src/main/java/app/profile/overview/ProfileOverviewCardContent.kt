/*
 * Draws one page of a profile card: the page's image fills the card and may be blurred, a mask is
 * layered over it, and the card content, tap zones and a row of page dots sit on top. The shared
 * pageIndexState drives everything. It picks the image URL, sets the blur, keys the effect that
 * rebuilds the image request, chooses the card and selects the dot. Taps on the left or right half
 * change that index, which recomposes the content. The Ref holders are plain fields, not snapshot
 * state, so writing their element alone does not cause a redraw.
 */
package app.profile.overview

import android.os.Build

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import androidx.navigation.NavController

import coil.compose.AsyncImage

import app.media.getImageRequest
import app.model.SecretAccessRequest
import app.ui.blurred

import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import app.slo.SloTheme
import jp.nornevik.slo.modules.profile.viewmodels.ProfileOverviewViewModel

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import home.components.CardDetails
import home.components.CardMain
import home.components.CardSecrets
import home.components.DotIndicator
import home.components.Mask

/**
 * pageState, primaryItems and secondaryItems supply the rows for pages 1, 2 and 3. pageCount
 * bounds the index the tap zones can reach.
 */
@Composable
fun ColumnScope.ProfileOverviewCardContent(
    pageCount: Int,
    viewModel: ProfileOverviewViewModel,
    user: User,
    pageIndexState: MutableState<Int>,
    pageState: Ref.ObjectRef<List<Pair<String, String>>>,
    primaryItems: Ref.ObjectRef<List<Pair<String, String>>>,
    navController: NavController,
    profileForm: Map<String, String>,
    labelMap: Map<String, String>,
    onItemClick: (String) -> Unit,
    secondaryItems: Ref.ObjectRef<List<Pair<String, String>>>,
    avatarState: State<Avatar>,
    toggleState: MutableState<Boolean>,
    expandedState: State<SecretAccessRequest>
) {
    // The outer box exists so the dot indicator, drawn after the inner box, overlays the top edge
    // of the card.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            val context = LocalContext.current
            // getOrNull gives null when the user has no image list or too few images, e.g. index 3
            // with three images. Blur example with badgeCount 2 and currentStreaks 3.6f: pages 0
            // and 1 get 0, because 2 >= 1 and 2 >= 2. Page 2 gets 3.6 rounded to 4. Page 3 gets 0.
            val imageUrl = user.profileImages?.getOrNull(pageIndexState.value)
            // Only the page at index badgeCount is blurred; earlier and later pages stay sharp.
            val blurRadius = if (viewModel.badgeCount.value >= pageIndexState.value + 1) 0
            else (if (pageIndexState.value == viewModel.badgeCount.value) viewModel.currentStreaks.value else 0f).roundToInt()

            // Below API 31 the blur is baked into the image request.
            val imageRequest = remember {
                // The remember has no keys, so this initial request is built only once, for the
                // page shown first. After that, only the effect below replaces it.
                mutableStateOf(
                    if (Build.VERSION.SDK_INT < 31) buildImageRequest(context, imageUrl, blurRadius)
                    else getImageRequest(context, imageUrl)
                )
            }

            // Any change to the page, the streak value or the badge count cancels the running
            // effect and starts a new one. It first stores an unblurred request for the new
            // imageUrl, then passes the state to AvatarUpdateEffect.
            LaunchedEffect(pageIndexState.value, viewModel.currentStreaks.value, viewModel.badgeCount.value) {
                imageRequest.value = getImageRequest(context, imageUrl)
                // Below API 31 the blur goes into the request (AvatarUpdateEffect).
                AvatarUpdateEffect(context, user, viewModel, pageIndexState, imageRequest)
            }

            // Reading imageRequest.value here makes each reassignment by the effect reload the
            // image. The blurred modifier receives the same blurRadius on every API level.
            AsyncImage(
                model = imageRequest.value,
                contentDescription = "",
                modifier = Modifier.fillMaxSize().blurred(blurRadius),
                contentScale = ContentScale.Crop
            )

            // Drawn after the image, so it is layered over it with alpha 0.3 and sits beneath the
            // cards and tap zones.
            Mask(
                modifier = Modifier.fillMaxSize(),
                alpha = 0.3f
            )

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives this box all the column height. BottomCenter alignment puts the
                // card at the bottom, while the tap row fills the whole box behind it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // Tapping the left or right half switches to the previous or next page.
                    Row(modifier = Modifier.fillMaxSize()) {
                        // indication = null removes the press ripple. The index never drops below
                        // 0.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = {
                                        if (pageIndexState.value > 0) pageIndexState.value -= 1
                                    }
                                )
                        )
                        // With pageCount 5 the index stops at 4. With a pageCount of 0 or 1 this
                        // tap does nothing.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = {
                                        if (pageIndexState.value < pageCount - 1) pageIndexState.value += 1
                                    }
                                )
                        )
                    }

                    /** Cards pages **/
                    when (pageIndexState.value) {
                        0 -> CardMain(user, avatarState.value)
                        1 -> CardDetails(user, pageState.element, avatarState.value)
                        // Page 2 shows the primary rows when there are any, otherwise the secrets
                        // card.
                        2 -> if (primaryItems.element.isNotEmpty())
                            CardDetails(user, primaryItems.element, avatarState.value)
                        else CardSecrets(
                            navController, user, profileForm, labelMap, toggleState.value, avatarState.value,
                            secretAccessRequest = expandedState.value, onRequestAccess = onItemClick
                        )
                        // Page 3 works the same way with the secondary rows.
                        3 -> if (secondaryItems.element.isNotEmpty())
                            CardDetails(user, secondaryItems.element, avatarState.value)
                        else CardSecrets(
                            navController, user, profileForm, labelMap, toggleState.value, avatarState.value,
                            secretAccessRequest = expandedState.value, onRequestAccess = onItemClick
                        )
                        // Page 4 shows the secrets card only when both lists are empty. Otherwise
                        // nothing is drawn here, and the same holds for any index above 4.
                        4 -> if (primaryItems.element.isEmpty() && secondaryItems.element.isEmpty())
                            CardSecrets(
                                navController, user, profileForm, labelMap, toggleState.value, avatarState.value,
                                secretAccessRequest = expandedState.value, onRequestAccess = onItemClick
                            )
                    }
                }
            }
        }

        /** Page dots **/
        DotIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(vertical = SloTheme.dimensions.paddingMedium),
            selectedIndex = pageIndexState.value,
            count = pageCount
        )
    }
}
