/*
 * Renders the top profile card as a paged view driven by one shared cardIndex state, which picks
 * both the background photo from the user's profileImages and the content page (summary, detail
 * slices or secrets) drawn over it. Profile details are cut into slices of up to six entries, each
 * adding a page, and a secrets page is added when the user has secrets. Taps on the left or right
 * half of the card step the index down or up, clamped between 0 and the larger of the image count
 * and page count, and a dot indicator mirrors that index and count.
 */
package home.components

import app.model.SecretAccessRequest
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.trace
import coil.compose.AsyncImage
import app.ui.components.SloText
import app.slo.SloTextStyle
import app.ui.components.SloCard
import app.media.getImageRequest
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import kotlin.collections.getOrNull
import kotlin.math.max
import app.util.ComposeUtils
import secret.secretDetailsOf
import app.slo.SloTheme
import mappers.UserMapper.defaultUser
import androidx.navigation.NavController

/**
 * cardIndex is owned by the caller and is both read and written here, so other readers of that
 * state see page changes made by taps; expanded is forwarded only to the secrets pages at indices
 * 3 and 4, and onCopy is handed to every secrets page as its onRequestAccess callback.
 */
@Composable
fun renderProfileCardTop(
    modifier: Modifier = Modifier,
    navController: NavController,
    user: User?,
    otherUser: User? = defaultUser(),
    cardIndex: MutableState<Int>,
    avatar: Avatar,
    expanded: Boolean,
    secretAccessRequest: SecretAccessRequest,
    onCopy: (String) -> Unit = {},
) {
    val context = LocalContext.current
    // getOrNull yields null when the user is null, has no images, or the index is past the last
    // image, so pages beyond the photos still call getImageRequest, just with a null URL.
    val imageUrl = user?.profileImages?.getOrNull(cardIndex.value)
    val imageRequest = getImageRequest(context, imageUrl)
    // Turns the detail map into ordered key/value pairs, with null values becoming empty strings.
    val profileDetail = ComposeUtils.mapProfileDetails(user).mapValues { it.value.orEmpty() }.toList()

    // プロフィールの詳細を分割
    var firstSlice: List<Pair<String, String>> = mutableListOf()
    var secondSlice: List<Pair<String, String>> = mutableListOf()
    var thirdSlice: List<Pair<String, String>> = mutableListOf()

    // Each slice holds at most six entries: 8 details give a firstSlice of indices 0–5 and a
    // secondSlice of 6–7, while 14 give 0–5, 6–11 and 12–13.
    if (profileDetail.size in 0..5) {
        // インデックス0から5までのデータは変更なし
        firstSlice = profileDetail
    } else if (profileDetail.size in 6..11) {
        firstSlice = profileDetail.subList(0, 6)
        secondSlice = profileDetail.subList(6, profileDetail.size)
    } else if (profileDetail.size in 12..17) {
        firstSlice = profileDetail.subList(0, 6)
        secondSlice = profileDetail.subList(6, 12)
        thirdSlice = profileDetail.subList(12, profileDetail.size)
    }

    // Counts the summary page plus one page per non-empty slice; firstSlice is counted even when
    // empty, so a user with no details still gets two pages, and 8 details give 3.
    val pageCount = when {
        thirdSlice.isNotEmpty() -> 4
        secondSlice.isNotEmpty() -> 3
        else -> 2
    }

    val secretsList = secretDetailsOf(user)
    val otherSecretsList = secretDetailsOf(otherUser)
    // Only this user's secrets add a page; otherUser's list never affects the count. With 8
    // details and some secrets, totalPageCount is 4.
    val totalPageCount = secretsList.let { if (it.isNotEmpty()) pageCount + 1 else pageCount }
    val imageCount = user?.profileImages?.size ?: 0
    // Taking the maximum lets taps step through every photo even when there are fewer content
    // pages: 5 images with 3 pages give a maxPageCount of 5.
    val maxPageCount = max(imageCount, totalPageCount)

    // Wraps the whole card in a named system trace section, so its composition shows up in
    // profiling.
    trace("ProfileCardTop") {
        SloCard(
            modifier = Modifier.fillMaxSize().then(modifier),
            shape = SloTheme.shapes.large,
        ) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // 表示する画像がない場合のプレースホルダー
                    if ((user?.profileImages?.size ?: 0) <= cardIndex.value) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Image(
                                painter = painterResource(R.drawable.slo_icon),
                                contentDescription = "",
                            )
                            SloText(text = stringResource(R.string.text_no_image), style = SloTextStyle.BODY1)
                        }
                    }

                    AsyncImage(
                        model = imageRequest,
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize().clip(SloTheme.shapes.card),
                        contentScale = ContentScale.Crop,
                    )
                    // Placed after the photo and before the page content, so it sits between them
                    // in the Box's drawing order.
                    Mask(modifier = Modifier.fillMaxSize(), alpha = 0.3f)

                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // weight(1f) gives this Box all of the Column's height. The tap Row fills
                        // it, and the page content is drawn after the Row, on top of it at the
                        // bottom centre.
                        Box(
                            Modifier.fillMaxWidth().weight(1f),
                            contentAlignment = Alignment.BottomCenter,
                        ) {
                            // 左半分で前のページ、右半分で次のページへ切り替え
                            Row(Modifier.fillMaxSize()) {
                                // Setting indication to null means no ripple is shown. The
                                // remembered interaction source keeps one instance across
                                // recompositions, and the guard keeps the index from going below
                                // 0.
                                Box(
                                    Modifier.fillMaxHeight().weight(1f)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null,
                                        ) {
                                            if (cardIndex.value > 0) {
                                                cardIndex.value--
                                            }
                                        }
                                        .then(modifier)
                                )
                                Box(
                                    Modifier.fillMaxHeight().weight(1f)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null,
                                        ) {
                                            // maxPageCount is recomputed on each composition, so
                                            // this upper bound follows the current user's image
                                            // and page counts.
                                            if (cardIndex.value < maxPageCount - 1) {
                                                cardIndex.value++
                                            }
                                        }
                                        .then(modifier)
                                )
                            }

                            // Index 0 is the summary and 1 is the first details slice. Index 2
                            // holds the second slice when there is one, otherwise the secrets.
                            // Index 3 holds the third slice when there is one, and index 4 then
                            // the secrets.
                            when (cardIndex.value) {
                                // Values that match no branch, such as 5 or more when photos
                                // outnumber pages, draw no content page, leaving only the photo
                                // and mask.
                                0 -> CardMain(user, avatar)
                                1 -> CardDetails(user, firstSlice, avatar)
                                2 -> if (secondSlice.isNotEmpty()) {
                                    CardDetails(user, secondSlice, avatar)
                                } else {
                                    CardSecrets(
                                        navController,
                                        user,
                                        secretsList,
                                        otherSecretsList,
                                        avatar = avatar,
                                        secretAccessRequest = secretAccessRequest,
                                        onRequestAccess = onCopy,
                                    )
                                }
                                3 -> if (thirdSlice.isNotEmpty()) {
                                    CardDetails(user, thirdSlice, avatar)
                                } else {
                                    CardSecrets(
                                        navController,
                                        user,
                                        secretsList,
                                        otherSecretsList,
                                        avatar = avatar,
                                        showAll = expanded,
                                        secretAccessRequest = secretAccessRequest,
                                        onRequestAccess = onCopy,
                                    )
                                }
                                4 -> if (secondSlice.isEmpty() || thirdSlice.isNotEmpty()) {
                                    CardSecrets(
                                        navController,
                                        user,
                                        secretsList,
                                        otherSecretsList,
                                        avatar = avatar,
                                        showAll = expanded,
                                        secretAccessRequest = secretAccessRequest,
                                        onRequestAccess = onCopy,
                                    )
                                }
                            }
                        }
                    }
                }

                // Drawn after the content Box in the TopCenter-aligned outer Box, so the dots sit
                // along the top edge. It reads the same index and maxPageCount that the tap
                // handlers use, so the dots and the reachable pages stay in step.
                DotIndicator(
                    modifier = Modifier.fillMaxWidth().padding(
                        top = SloTheme.dimensions.paddingMedium,
                        bottom = SloTheme.dimensions.paddingMedium,
                    ),
                    selectedIndex = cardIndex.value,
                    count = maxPageCount,
                )
            }
        }
    }
}
