/*
 * Keeps every colour in its own Compose snapshot state, so reassigning one colour recomposes only
 * the readers of that colour while the instance stays the same. Constructor parameters only seed
 * these states, and copy makes a separate instance from the current values. The alias getters and
 * functions read the same states, so they change together with the colour they point at.
 */
package app.slo

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * The app's colours. Each field is observable state, so SloTheme can refresh one remembered
 * instance in place. Defaults: a dark theme with light text.
 */
class SloColors(
    primary: Color = Color(0xFF7C5CFF),
    onPrimary: Color = Color.White,
    secondary: Color = Color(0xFF26A69A),
    onSecondary: Color = Color.White,
    background: Color = Color(0xFF121212),
    onBackground: Color = Color(0xFFF2F2F2),
    surface: Color = Color(0xFF1F1F24),
    onSurface: Color = Color(0xFFF2F2F2),
    error: Color = Color(0xFFE5484D),
    onError: Color = Color.White,
    primaryVariant: Color = Color(0xFF5A3FD9),
    secondaryVariant: Color = Color(0xFF00796B),
    border: Color = Color(0xFF5C5C66),
    divider: Color = Color(0xFF3A3A42),
    disabled: Color = Color(0xFF7A7A80),
    accent: Color = Color(0xFFFFB300),
    textPrimary: Color = Color(0xFFF2F2F2),
    textSecondary: Color = Color(0xFFB8B8C0),
    icon: Color = Color(0xFFE0E0E6),
    warning: Color = Color(0xFFFF9800),
    positive: Color = Color(0xFF43A047),
    indicator: Color = Color(0xFF7C5CFF),
    trackBackground: Color = Color(0xFF3A3A42),
    surfaceVariant: Color = Color(0xFF2C2C33),
    incomingBubble: Color = Color(0xFF2C2C33),
    outgoingBubble: Color = Color(0xFF5A3FD9),
    link: Color = Color(0xFF64B5F6),
    selected: Color = Color(0xFF7C5CFF),
    unselected: Color = Color(0xFF2C2C33),
    white: Color = Color.White,
    transparent: Color = Color.Transparent,
    googleButton: Color = Color.White,
    playButton: Color = Color(0xFF7C5CFF),
    snackBarBackground: Color = Color(0xFFE6E6EA),
    snackBarContent: Color = Color(0xFF1F1F24),
    orangeLight1: Color = Color(0xFFFFB74D),
    green300: Color = Color(0xFF81C784),
    neutral100: Color = Color(0xFFF5F5F5),
) {
    // In the initialiser, primary is the constructor parameter, not this property; sendIconColor
    // reads this state.
    var primary by mutableStateOf(primary)
    var onPrimary by mutableStateOf(onPrimary)
    var secondary by mutableStateOf(secondary)
    var onSecondary by mutableStateOf(onSecondary)
    // Modifier.themedBackground reads this as the screen background.
    var background by mutableStateOf(background)
    // contentColor copies this with a new alpha: contentColor(0.5f) keeps the colour and sets its
    // alpha to 0.5, which PauseInfoIcon uses while collapsed.
    var onBackground by mutableStateOf(onBackground)
    var surface by mutableStateOf(surface)
    var onSurface by mutableStateOf(onSurface)
    var error by mutableStateOf(error)
    var onError by mutableStateOf(onError)
    var primaryVariant by mutableStateOf(primaryVariant)
    var secondaryVariant by mutableStateOf(secondaryVariant)
    var border by mutableStateOf(border)
    var divider by mutableStateOf(divider)
    var disabled by mutableStateOf(disabled)
    // accentColor reads this state.
    var accent by mutableStateOf(accent)
    var textPrimary by mutableStateOf(textPrimary)
    var textSecondary by mutableStateOf(textSecondary)
    // lockIconTint() and icon() also return this.
    var icon by mutableStateOf(icon)
    var warning by mutableStateOf(warning)
    var positive by mutableStateOf(positive)
    var indicator by mutableStateOf(indicator)
    var trackBackground by mutableStateOf(trackBackground)
    // baseColor and avatarBackground share this, so changing it moves both.
    var surfaceVariant by mutableStateOf(surfaceVariant)
    var incomingBubble by mutableStateOf(incomingBubble)
    var outgoingBubble by mutableStateOf(outgoingBubble)
    var link by mutableStateOf(link)
    var selected by mutableStateOf(selected)
    var unselected by mutableStateOf(unselected)
    var white by mutableStateOf(white)
    var transparent by mutableStateOf(transparent)
    var googleButton by mutableStateOf(googleButton)
    var playButton by mutableStateOf(playButton)
    var snackBarBackground by mutableStateOf(snackBarBackground)
    var snackBarContent by mutableStateOf(snackBarContent)
    var orangeLight1 by mutableStateOf(orangeLight1)
    var green300 by mutableStateOf(green300)
    var neutral100 by mutableStateOf(neutral100)

    // Arguments are passed by position in declaration order, so this list must match the
    // constructor's parameter order. Every parameter is a Color, so a swap would still compile and
    // silently exchange two colours.
    fun copy() = SloColors(
        primary, onPrimary, secondary, onSecondary, background, onBackground, surface, onSurface,
        error, onError, primaryVariant, secondaryVariant, border, divider, disabled, accent,
        textPrimary, textSecondary, icon, warning, positive, indicator, trackBackground,
        surfaceVariant, incomingBubble, outgoingBubble, link, selected, unselected, white,
        transparent, googleButton, playButton, snackBarBackground, snackBarContent, orangeLight1,
        green300, neutral100,
    )

    // Colours under the names other screens read.
    val accentColor: Color get() = accent
    // These are getters, not stored copies: each read returns the source state's current value.
    val baseColor: Color get() = surfaceVariant
    val progressColor: Color get() = indicator
    val playbackIconColor: Color get() = playButton
    val sendIconColor: Color get() = primary
    fun avatarBackground(): Color = surfaceVariant
    fun lockIconTint(): Color = icon
    fun dialogBackground(): Color = surface
    fun subText(): Color = textSecondary
    fun textColor(): Color = textPrimary
    // This shares its name with the icon property; a call with parentheses picks this function,
    // and both give the same colour.
    fun icon(): Color = icon

    // Primary is built once from the same literal as the primary default, so it does not follow
    // later assignments to primary.
    companion object {
        /** The primary colour as a brush, for callers that paint with it outside a composition. */
        val Primary: Brush = SolidColor(Color(0xFF7C5CFF))
    }
}
