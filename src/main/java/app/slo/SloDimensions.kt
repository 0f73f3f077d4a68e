package app.slo

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Defines the dimensions used to calculate spacing in the app.
 * Contains width, height, padding, spacing, elevation and text size values.
 *
 * @param none Zero dimension value (0.dp), used when no spacing is needed.
 * @param paddingXXXSmall Extra extra extra-small padding value (2.dp), the smallest spacing used.
 * @param paddingXXSmall Extra extra-small padding value (4.dp).
 * @param paddingXSmall Extra-small padding value (8.dp).
 * @param paddingSmall Small padding value (12.dp).
 * @param paddingMedium Medium padding value (16.dp), used for standard spacing.
 * @param paddingLarge Large padding value (24.dp).
 * @param paddingXLarge Extra-large padding value (32.dp).
 * @param paddingXXLarge Extra-extra-large padding (48.dp), used for the largest padding.
 * @param spacerSmall Small spacing value (8.dp), used to space elements vertically or horizontally.
 * @param spacerXXSmall Extra-extra-small spacing (2.dp).
 * @param spacerXSmall Extra-small spacing (4.dp).
 * @param spacerMedium Medium spacing (16.dp).
 * @param spacerLarge Large spacing (24.dp).
 * @param spacerXLarge Extra-large spacing (32.dp).
 * @param spacerXXLarge Extra-extra-large spacing (48.dp).
 * @param buttonHeight Height of a button (50.dp), used to ensure consistent button sizes.
 * @param cardElevation Elevation of a card (10.dp), used to create a shadow effect.
 * @param cardLarge Large card dimension (180.dp), for large card elements.
 * @param cardHeightMedium Medium card height.
 * @param cardHeightProfilePhoto Height of the profile photo card.
 * @param cardWidthProfilePhoto Width of the profile photo card.
 * @param otpFieldCell Width of a single OTP input field cell.
 * @param otpChar Text size of a character in the OTP field (30.sp).
 * @param avatarXLarge Width and Height of a xLarge size avatar image.
 * @param avatarLarge Width and Height of a large size avatar image.
 * @param avatarMedium Width and Height of a medium size avatar image.
 * @param avatarSmall Width and Height of a small size avatar image.
 * @param iconXXXLarge Dimensions for extra extra extra large icon sizes (160.dp).
 * @param iconXXLarge Dimensions for extra extra-large icon sizes (110.dp).
 * @param iconXLarge Dimensions for extra-large icon sizes.
 * @param iconLarge Dimensions for large icon sizes (60.dp).
 * @param iconMedium Dimensions for medium icon sizes (42.dp).
 * @param iconStandard Standard icon size (32.dp), used for default icon dimensions.
 * @param iconSmall Small icon size (24.dp).
 * @param iconXSmall Extra-small icon size (20.dp).
 * @param iconXXSmall Extra-extra-small icon size (16.dp).
 * @param iconXXXSmall Extra-extra-extra-small icon size (8.dp).
 * @param roundStandard Standard rounded corner radius (12.dp).
 * @param profileImagePreviewHeight Height of the profile image preview (600.dp).
 * @param emojiStandard Standard emoji size (18.dp).
 * @param audioSoundWaveMedium Medium size of the sound wave animation (90.dp).
 * @param audioSoundWaveLarge Large size of the sound wave animation (100.dp).
 * @param audioSoundWaveSmall Small size of the sound wave animation (60.dp).
 * @param waveOverlay Size of the wave overlay (150.dp).
 * @param waveOverlayChatField Size of the wave overlay for the chat input field (90.dp).
 * @param calmWaveAnim Size of the calm wave animation (600.dp).
 * @param voiceLoading Size for voice loading animation.
 * @param photoLoading Size for photo loading animation.
 * @param defaultDialogSize Default dialog size (500x300.dp).
 * @param buttonStandard Width of a standard button (90.dp).
 * @param buttonMedium Medium-sized button width (60.dp).
 * @param buttonSmall Small button width (50.dp).
 * @param buttonXSmall Extra-small button width (40.dp).
 * @param barIndicatorSize Size of the bar indicator (48x5.dp).
 * @param chatInputFieldHeight Height of the chat input field (120.dp).
 * @param chatFieldIconSize Icon size on the chat field (52.dp).
 * @param chatFieldSubIconSize Sub-icon size on the chat field (42.dp).
 * @param chatBubbleWidth Width of a chat bubble (200.dp).
 * @param newMessageCountSize The size of the badge on the Chat Window.
 * @param chatMessageStatusIcon Size of message status indicator (e.g., read receipt) (12.dp).
 * @param timeCountWidth Width allocated for the timestamp count display (45.dp).
 * @param recordingIndicator Size of the recording indicator (14.dp).
 * @param trackableProgressBarMedium Medium height of the trackable progress bar (42.dp).
 * @param trackableProgressBarLarge Large height of the trackable progress bar (70.dp).
 * @param aboutMeHeight Height of the "About Me" section(250.dp).
 * @param wheelSelectorDefaultSize Dimensions for the wheel selector (300x200.dp).
 * @param wheelDefaultHeight Overall height of the wheel component (300.dp).
 * @param chipStandard Standard chip size (90x40.dp).
 * @param countrySpinnerWidth Width of the country spinner (110.dp).
 * @param weightInputFiledWidth Width of the weight input field (200.dp).
 * @param switchStandard Standard switch size (70x30.dp).
 * @param switchSmall Small switch size (50x20.dp).
 * @param privacyPolicyAgreementSize Size for the privacy agreement section (400.dp).
 * @param upgradePremiumCta Upgrade premium call-to-action button size (340x140.dp).
 * @param premiumOptionCardSize Premium option card size (200x220.dp).
 * @param premiumOptionCardPadding Padding for the premium option card (110.dp).
 * @param dotIndicatorSize Dot indicator size (10.dp).
 * @param premiumOptionFeatureWidth Width for premium option features (200.dp).
 * @param cardFabMaskHeight Height of the card mask for FAB (100.dp).
 * @param cardSideBarSize Dimensions for card side bar (90x160.dp).
 */
data class SloDimensions(
    val none: Dp = 0.dp,
    // Padding
    val paddingXXXSmall: Dp = 2.dp,
    val paddingXXSmall: Dp = 4.dp,
    val paddingXSmall: Dp = 8.dp,
    val paddingSmall: Dp = 12.dp,
    val paddingMedium: Dp = 16.dp,
    val paddingLarge: Dp = 24.dp,
    val paddingXLarge: Dp = 32.dp,
    val paddingXXLarge: Dp = 48.dp,
    // Spacer
    val spacerSmall: Dp = 8.dp,
    val spacerXXSmall: Dp = 2.dp,
    val spacerXSmall: Dp = 4.dp,
    val spacerMedium: Dp = 16.dp,
    val spacerLarge: Dp = 24.dp,
    val spacerXLarge: Dp = 32.dp,
    val spacerXXLarge: Dp = 48.dp,
    // Button
    val buttonHeight: Dp = 50.dp,
    // Card
    val cardElevation: Dp = 10.dp,
    val cardLarge: Dp = 180.dp,
    val cardHeightMedium: Dp = 150.dp,
    val questionHeight: Dp = 90.dp,
    val cardWidthMedium: Dp = 150.dp,
    val cardHeightProfilePhoto: Dp = 150.dp,
    val cardWidthProfilePhoto: Dp = 120.dp,
    // OTP Field
    val otpFieldCell: Dp = 60.dp,
    val otpChar: TextUnit = 30.sp,
    // Avatar Size
    val avatarXLarge: Dp = 120.dp,
    val avatarLarge: Dp = 90.dp,
    val avatarMedium: Dp = 60.dp,
    val avatarSmall: Dp = 36.dp,
    // Icon Size
    val iconXXXLarge: Dp = 160.dp,
    val iconXXLarge: Dp = 110.dp,
    val iconXLarge: Dp = 90.dp,
    val iconLarge: Dp = 60.dp,
    val iconMedium: Dp = 42.dp,
    val iconStandard: Dp = 32.dp,
    val iconSmall: Dp = 24.dp,
    val iconXSmall: Dp = 20.dp,
    val iconXXSmall: Dp = 16.dp,
    val iconXXXSmall: Dp = 8.dp,
    // General Round Corner
    val roundStandard: Dp = 12.dp,
    // Image View
    val profileImagePreviewHeight: Dp = 600.dp,
    // Emoji Size
    val emojiStandard: Dp = 18.dp,
    // Sound Wave Animation Size
    val audioSoundWaveMedium: Dp = 90.dp,
    val audioSoundWaveLarge: Dp = 100.dp,
    val audioSoundWaveSmall: Dp = 60.dp,
    // Wave Overlay Size
    val waveOverlay: Dp = 150.dp,
    val waveOverlayChatField: Dp = 90.dp,
    // Calm Wave Animation Size
    val calmWaveAnim: Dp = 600.dp,
    // Loading Animation Size
    val voiceLoading: Dp = 150.dp,
    val photoLoading: Dp = 90.dp,
    // Dialog Size
    val defaultDialogSize: DpSize = DpSize(500.dp, 300.dp),
    // Button Size
    val buttonStandard: Dp = 90.dp,
    val buttonMedium: Dp = 60.dp,
    val buttonSmall: Dp = 50.dp,
    val buttonXSmall: Dp = 40.dp,
    // Bar Indicator Size
    val barIndicatorSize: DpSize = DpSize(48.dp, 5.dp),
    // Chat Input Field
    val chatInputFieldHeight: Dp = 120.dp,
    val chatFieldIconSize: Dp = 52.dp,
    val chatFieldSubIconSize: Dp = 42.dp,
    // Chat Bubble
    val chatBubbleWidth: Dp = 200.dp,
    val newMessageCountSize: Dp = 24.dp,
    val chatMessageStatusIcon: Dp = 12.dp,
    val timeCountWidth: Dp = 45.dp,
    val recordingIndicator: Dp = 14.dp,
    // Trackable Progress Bar
    val trackableProgressBarMedium: Dp = 42.dp,
    val trackableProgressBarLarge: Dp = 70.dp,
    // About Me
    val aboutMeHeight: Dp = 250.dp,
    // Wheel Selector
    val wheelSelectorDefaultSize: DpSize = DpSize(300.dp, 200.dp),
    val wheelDefaultHeight: Dp = 300.dp,
    // Chip Size
    val chipStandard: DpSize = DpSize(90.dp, 40.dp),
    // Country Spinner
    val countrySpinnerWidth: Dp = 110.dp,
    // Weight Input Filed
    val weightInputFiledWidth: Dp = 200.dp,
    // Switch
    val switchStandard: DpSize = DpSize(70.dp, 30.dp),
    val switchSmall: DpSize = DpSize(50.dp, 20.dp),
    // Privacy Policy Agreement
    val privacyPolicyAgreementSize: Dp = 400.dp,
    // Upgrade to Premium Call to Action
    val upgradePremiumCta: DpSize = DpSize(340.dp, 140.dp),
    // Premium Option Card
    val premiumOptionCardSize: DpSize = DpSize(200.dp, 220.dp),
    val premiumOptionCardPadding: Dp = 110.dp,
    // Dot Indicator
    val dotIndicatorSize: Dp = 10.dp,
    // Premium Option Feature
    val premiumOptionFeatureWidth: Dp = 200.dp,
    // Card Fab Mask
    val cardFabMaskHeight: Dp = 100.dp,
    // Card Side Bar
    val cardSideBarSize: DpSize = DpSize(90.dp, 160.dp),
    // Fields read by screens that have no counterpart above
    val fontSizeTopAppBarTitle: TextUnit = 20.sp,
    val profileHeaderHeight: Int = 60,
    val matchRowHeight: Dp = 120.dp,
    val listHeight: Dp = 300.dp,
    val shimmerWidth: Dp = 100.dp,
    // Names other screens read, each the size above that it stands for
    val avatarSize: Dp = avatarMedium,
    val captionPadding: Dp = paddingMedium,
    val captionSpacing: Dp = spacerXSmall,
    val contentPadding: Dp = paddingMedium,
    val horizontalPadding: Dp = paddingMedium,
    val imageHeight: Dp = cardHeightProfilePhoto,
    val imageWidth: Dp = cardWidthProfilePhoto,
    val itemSpacing: Dp = spacerSmall,
    val labelPadding: Dp = paddingXSmall,
    val lockIconSize: Dp = iconSmall,
    val progressPadding: Dp = paddingXSmall,
    val progressSize: Dp = trackableProgressBarMedium,
    val questionSpacing: Dp = spacerMedium,
    val sectionSpacing: Dp = spacerMedium,
    val spacerWidth: Dp = spacerSmall,
    val textPadding: Dp = paddingXSmall,
    // The slowest speed of the voice wave animation (AudioSoundWave's default speed)
    val minimumVoiceLevel: Float = 1.25f,
)
