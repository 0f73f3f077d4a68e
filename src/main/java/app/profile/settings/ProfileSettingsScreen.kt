/*
 * Builds the profile settings screen as one scrolling column: a shimmering premium card, rows that
 * navigate to other routes or open web pages, the pause, logout and delete-account entries.
 * Subscription status comes from a flow collected as state that starts at false, and it drives
 * both the upgrade button and the likes row's lock. The pause row shares one MutableState taken
 * from the view model's settings delegate. The premium card's text is measured with a TextMeasurer
 * whenever the card's size changes, then painted in drawBehind over a gradient whose offset an
 * infinite transition animates.
 */
package app.profile.settings

import analytics.AnalyticsProvider
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.slo.shimmerColorStops
import app.slo.getFontStyle
import app.ui.components.DrawableVectorImage
import app.ui.components.SloButtonOutlined
import app.ui.components.SloButtonPrimary
import app.ui.components.SloRoundedButton
import app.ui.components.SloText
import jp.nornevik.slo.R
import jp.nornevik.slo.common.Constants
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

/**
 * Opts into ExperimentalTextApi because the card text is laid out with rememberTextMeasurer and
 * painted with DrawScope.drawText instead of a Text composable. Settings, subscription and pause
 * state all come from viewModel.settingsDelegateImpl, and currentUser goes only to the likes row.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun ProfileSettingsScreen(
    navController: NavController,
    currentUser: User,
    viewModel: ProfileViewModel
) {

    val context = LocalContext.current
    val analytics = AnalyticsProvider.analytics.current
    val subscriptionWebUrl = stringResource(R.string.sub_management_url)
    // Remembered without keys, so recompositions keep the first MutableState read from the
    // delegate even if another viewModel is passed later; the pause row gets this same object, so
    // its switch and the delegate share one value.
    val pauseMode = remember { viewModel.settingsDelegateImpl.pauseModeState }
    val dimensions = SloTheme.dimensions
    // Plain Float of the shimmer Dp, used directly as a coordinate in the gradient offsets below.
    val shimmerWidth = dimensions.shimmerWidth.value
    val shimmerTransition = rememberInfiniteTransition()
    // Runs from 0 to 12 times shimmerWidth in 4000 ms at constant speed, then starts again from 0;
    // with a width of 20 it sweeps 0 to 240, about 60 units per second. It is read during
    // composition, so this scope recomposes as it changes.
    val shimmerOffset by shimmerTransition.animateFloat(
        initialValue = 0f,
        targetValue = 2 * shimmerWidth * 6,
        animationSpec = infiniteRepeatable(tween(durationMillis = 4000, easing = LinearEasing))
    )
    // The gradient runs diagonally from (offset, offset) to six widths further on both axes, so
    // the colour band slides down and to the right; with width 20 and offset 120 it spans
    // (120,120) to (240,240).
    val shimmerBrush = Brush.linearGradient(
        *shimmerColorStops.toTypedArray(),
        start = Offset(shimmerOffset, shimmerOffset),
        end = Offset(shimmerOffset + shimmerWidth * 6, shimmerOffset + shimmerWidth * 6)
    )
    val textMeasurer = rememberTextMeasurer()
    // resizedFlag holds the header's layout and flagBitmap the description's; both stay null until
    // the card first reports its size, and drawBehind skips whichever is still null.
    var resizedFlag by remember { mutableStateOf<TextLayoutResult?>(null) }
    var flagBitmap by remember { mutableStateOf<TextLayoutResult?>(null) }
    val headerText = stringResource(id = R.string.text_header_settings_upgrade_to_premium)
    val titleStyle = getFontStyle(SloTextStyle.H3)
    val descriptionText = stringResource(id = R.string.text_description_settings_upgrade_to_premium)
    val descriptionBodyStyle = getFontStyle(SloTextStyle.BODY2)
    val textColor = SloTheme.colors.textPrimary
    // collectAsState starts at false, so until the flow first emits, the screen renders as for a
    // non-subscriber.
    val isSubscribed = viewModel.settingsDelegateImpl.subscriptionUseCase.observeSubscription()
    val subStatus by isSubscribed.collectAsState(initial = false)
    // The likes row's padlock and click follow the subscription.
    val likesUnlocked = remember { mutableStateOf(false) }.also { it.value = subStatus }
    getFontStyle(SloTextStyle.BODY1)
    // Keyed on Unit, so fetchAllInfo runs once when the screen enters composition, and again only
    // if it leaves and comes back, never on recomposition.
    LaunchedEffect(Unit) {
        viewModel.settingsDelegateImpl.fetchAllInfo()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // A lazy list, so rows are composed only as they scroll into view.
        LazyColumn {
            item {
                // Header and description are measured to the card width and drawn over the shimmer
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(200.dp)
                        .background(brush = shimmerBrush)
                        .clickable {
                            // launchSingleTop keeps a second copy of the premium route off the
                            // stack when it is already on top, and restoreState brings back any
                            // state saved for it; most other rows navigate with the same two
                            // options.
                            navController.navigate(route = Constants.KEY_GET_PREMIUM_SCREEN) {
                                launchSingleTop = true
                                restoreState = true
                            }
                        }
                        .padding(SloTheme.dimensions.paddingMedium)
                        .onSizeChanged { size ->
                            val constraints = Constraints(maxWidth = size.width)
                            resizedFlag = textMeasurer.measure(
                                AnnotatedString(headerText),
                                style = titleStyle,
                                constraints = constraints
                            )
                            flagBitmap = textMeasurer.measure(
                                AnnotatedString(descriptionText),
                                style = descriptionBodyStyle,
                                constraints = constraints
                            )
                        }
                        .drawBehind {
                            resizedFlag?.let { drawText(it) }
                            flagBitmap?.let {
                                drawText(
                                    it,
                                    color = textColor,
                                    topLeft = Offset(0f, resizedFlag?.size?.height?.toFloat() ?: 0f)
                                )
                            }
                        }
                )
            }
            item {
                SloButtonPrimary(text = R.string.text_button_settings_view_blocked_users, Modifier.fillMaxWidth()) {
                    navController.navigate(route = Constants.GetBlockedUsersScreen) {
                        launchSingleTop = true
                        restoreState = true
                    }
                }
            }
            // The likes row: the likes pager with premium, the premium-only dialog without.
            item { SettingsLikesItem(navController, currentUser, likesUnlocked)(this) }
            item {
                // Shown only while subStatus is false; since collection starts at false, a
                // subscriber may see it until the flow emits true.
                if (!subStatus) {
                    SloRoundedButton(
                        text = R.string.text_upgrade_to_premium
                    ) {
                        navController.navigate(route = Constants.KEY_GET_PREMIUM_SCREEN) {
                            launchSingleTop = true
                            restoreState = true
                        }
                    }
                }
            }
            item {
                // Shown whatever subStatus is. startActivity runs before the analytics call, so if
                // no installed app handles the view intent, the ActivityNotFoundException it
                // throws also skips the event.
                SloButtonOutlined(stringResource(R.string.text_cancel_subscription), Modifier.fillMaxWidth(),
                    color = SloTheme.colors.warning.copy(0.25f), textColor = SloTheme.colors.warning,
                    onClick = {
                        context.startActivity(createOpenUrlIntent(subscriptionWebUrl))
                        analytics.logEvent("event_profile_settings_apple_auto_pay_cancelled")
                    })
            }

            item {
                // Media settings row: the whole row is clickable, with icon and label on the left
                // and a round forward arrow pushed to the right by SpaceBetween.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            navController.navigate(route = Constants.KEY_MEDIA_SETTINGS_SCREEN) {
                                launchSingleTop = true
                                restoreState = true
                            }
                        }
                        .padding(vertical = SloTheme.dimensions.paddingMedium),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        DrawableVectorImage(
                            modifier = Modifier.size(24.dp),
                            id = R.drawable.ic_video_settings_24dp,
                            tintColor = SloTheme.colors.primary
                        )
                        Spacer(modifier = Modifier.width(SloTheme.dimensions.paddingMedium))
                        SloText(
                            text = stringResource(R.string.text_media_settings),
                            style = SloTextStyle.H4
                        )
                    }
                    // background comes before padding and size, so the rounded shape covers the 24
                    // dp icon plus the XXSmall padding on each side.
                    DrawableVectorImage(
                        modifier = Modifier
                            .background(
                                color = SloTheme.colors.onBackground,
                                shape = RoundedCornerShape(40.dp)
                            )
                            .padding(SloTheme.dimensions.paddingXXSmall)
                            .size(24.dp),
                        id = R.drawable.ic_arrow_forward,
                        tintColor = SloTheme.colors.primary
                    )
                }
            }
            item {
                // Same layout as the media row, leading to the crypto settings route.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            navController.navigate(route = Constants.KEY_CRYPTO_SETTINGS_SCREEN) {
                                launchSingleTop = true
                                restoreState = true
                            }
                        }
                        .padding(vertical = SloTheme.dimensions.paddingMedium),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        DrawableVectorImage(
                            modifier = Modifier.size(24.dp),
                            id = R.drawable.ic_module_crypto,
                            tintColor = SloTheme.colors.primary
                        )
                        Spacer(modifier = Modifier.width(SloTheme.dimensions.paddingMedium))
                        SloText(
                            text = stringResource(R.string.text_cryptocurrency_settings),
                            style = SloTextStyle.H4
                        )
                    }
                    DrawableVectorImage(
                        modifier = Modifier
                            .background(
                                color = SloTheme.colors.onBackground,
                                shape = RoundedCornerShape(40.dp)
                            )
                            .padding(SloTheme.dimensions.paddingXXSmall)
                            .size(24.dp),
                        id = R.drawable.ic_arrow_forward,
                        tintColor = SloTheme.colors.primary
                    )
                }
            }

            // The pause row (PauseSettingItem): its switch, and an info button that shows what pausing does.
            item { PauseSettingItem(pauseMode, analytics, viewModel)(this) }

            item {
                // LocalUriHandler must be read in composition, so it is read here and the click
                // lambda only uses the captured handler and URL.
                val uriHandler = LocalUriHandler.current
                val helpUrl = stringResource(R.string.help_url)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Logged before openUri, so the event is recorded even if opening the
                            // page throws.
                            analytics.logEvent("event_profile_settings_help_opened")
                            uriHandler.openUri(helpUrl)
                        }
                        .padding(vertical = SloTheme.dimensions.paddingMedium),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SloText(
                        text = stringResource(R.string.text_help),
                        style = SloTextStyle.H4
                    )
                    DrawableVectorImage(
                        modifier = Modifier
                            .background(
                                color = SloTheme.colors.onBackground,
                                shape = RoundedCornerShape(40.dp)
                            )
                            .padding(SloTheme.dimensions.paddingXXSmall)
                            .size(24.dp),
                        id = R.drawable.ic_arrow_forward,
                        tintColor = SloTheme.colors.primary
                    )
                }
            }
            item {
                // Follows the help row: log the event, then open the URL through the UriHandler.
                val uriHandler = LocalUriHandler.current
                val privacyPolicyUrl = stringResource(R.string.privacy_policy_url)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            analytics.logEvent("event_profile_settings_privacy_policy_opened")
                            uriHandler.openUri(privacyPolicyUrl)
                        }
                        .padding(vertical = SloTheme.dimensions.paddingMedium),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SloText(
                        text = stringResource(R.string.text_privacy_policy),
                        style = SloTextStyle.H4
                    )
                    DrawableVectorImage(
                        modifier = Modifier
                            .background(
                                color = SloTheme.colors.onBackground,
                                shape = RoundedCornerShape(40.dp)
                            )
                            .padding(SloTheme.dimensions.paddingXXSmall)
                            .size(24.dp),
                        id = R.drawable.ic_arrow_forward,
                        tintColor = SloTheme.colors.primary
                    )
                }
            }
            // Terms row built from the analytics logger and invoked with this item scope, the same
            // construct-then-invoke form used for the likes, pause and logout rows.
            item { TermsSettingsItem(analytics)(this) }
            item {
                // Account settings button opens its route single-top with state restore.
                SloButtonPrimary(text = R.string.text_account_settings, Modifier.fillMaxWidth()) {
                    navController.navigate(route = Constants.KEY_ACCOUNT_SETTINGS_SCREEN) {
                        launchSingleTop = true
                        restoreState = true
                    }
                }
            }
            // The logout row (LogoutItemComposable) opens the logout confirmation dialog.
            item { LogoutItemComposable(navController)(this) }
            item {
                SloButtonOutlined(stringResource(R.string.text_delete_account), Modifier.fillMaxWidth(),
                    color = SloTheme.colors.warning.copy(0.25f), textColor = SloTheme.colors.warning,
                    onClick = {
                        navController.navigate(route = Constants.KEY_DELETE_ACCOUNT_SCREEN) {
                            launchSingleTop = true
                        }
                    })
            }
        }
    }
}

/**
 * Builds an ACTION_VIEW intent for url; Uri.parse does not check the string, so a malformed URL
 * still yields an intent, and any failure only surfaces when it is started.
 */
internal fun createOpenUrlIntent(url: String): Intent {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    return intent
}
