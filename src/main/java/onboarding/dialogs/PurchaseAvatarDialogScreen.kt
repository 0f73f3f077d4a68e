/*
 * Shows a dialog offering a premium avatar for purchase: a shimmering gradient title, the avatar,
 * its price, a buy button and a cancel button. Tapping buy starts the billing flow through
 * PurchaseContract with the avatar's product id. The outcome returns to the launcher callback,
 * which closes the dialog through the result navigator with the purchase result, or with null on
 * cancellation or failure. Cancel closes it with null directly.
 */
package onboarding.dialogs

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import billing.PurchaseContract
import com.ramcosta.composedestinations.result.ResultBackNavigator
import app.ui.components.SloAvatar
import app.ui.components.SloButton
import app.ui.components.SloText
import app.ui.components.SloTextButton
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.Avatar
import purchase.PurchaseOutcome
import purchase.PurchaseResult
import app.slo.PremiumGradientStops
import app.slo.SloTextStyle
import app.slo.SloTheme
import androidx.compose.animation.core.LinearEasing

@Composable
fun PurchaseAvatarDialogScreen(
    resultBackNavigator: ResultBackNavigator<PurchaseResult?>,
    avatar: Avatar,
) {
    // The launcher is registered during composition, so it exists before the buy button's onClick
    // can call launch. An outcome that matches neither branch leaves the dialog open.
    val purchaseLauncher = rememberLauncherForActivityResult(PurchaseContract()) { outcome ->
        if (outcome is PurchaseOutcome.Cancelled || outcome is PurchaseOutcome.Failed) {
            resultBackNavigator.navigateBack(null)
        } else if (outcome is PurchaseOutcome.Completed) {
            // This is the only path that hands the caller a non-null result.
            resultBackNavigator.navigateBack(outcome.result)
        }
    }
    // Clipping comes before drawWithContent, so the modulated premium tint stays inside the dialog
    // shape. Padding comes first, so the tinted shape sits inside the horizontal margins.
    Column(
        modifier = Modifier
            .padding(horizontal = SloTheme.dimensions.paddingLarge)
            .clip(SloTheme.shapes.dialog)
            .fillMaxWidth()
            .wrapContentHeight()
            .drawWithContent(BackgroundDrawLambda),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier.padding(SloTheme.dimensions.paddingLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The offset runs linearly from 0 to 400 over 1500 ms, then restarts. The gradient
            // spans (o, o) to (o + 200, o + 200). At o = 100 it runs from (100, 100) to (300,
            // 300), so the band slides diagonally.
            val shimmerWidth = 200f
            // Moves the title gradient diagonally to give a shimmer effect.
            val shimmerOffset = rememberInfiniteTransition().animateFloat(
                initialValue = 0f,
                targetValue = 2 * shimmerWidth,
                animationSpec = infiniteRepeatable(tween(durationMillis = 1500, easing = LinearEasing)),
            )
            // The state is read during composition, so each animation frame recomposes this block
            // and rebuilds the brush.
            val titleBrush = Brush.linearGradient(
                *PremiumGradientStops.toTypedArray(),
                start = Offset(readAnimatedFloat(shimmerOffset), readAnimatedFloat(shimmerOffset)),
                end = Offset(
                    readAnimatedFloat(shimmerOffset) + shimmerWidth,
                    readAnimatedFloat(shimmerOffset) + shimmerWidth,
                ),
            )
            // Offscreen compositing gives the text its own layer. SrcAtop in
            // GradientBrushDrawLambda then blends the brush only with the glyph pixels, not with
            // the dialog background behind them.
            SloText(
                modifier = Modifier
                    .padding(SloTheme.dimensions.paddingMedium)
                    .graphicsLayer(scaleX = 0.99f, compositingStrategy = CompositingStrategy.Offscreen)
                    .drawWithCache { onDrawWithContent(GradientBrushDrawLambda(titleBrush)) }
                    .fillMaxWidth(),
                text = "This is premium avatar!",
                style = SloTextStyle.H4,
                textAlign = TextAlign.Center,
            )
            SloAvatar(
                Modifier.padding(SloTheme.dimensions.paddingMedium),
                SloTheme.dimensions.avatarMedium,
                avatar,
            )
            // The price is appended after a dollar sign. A price of 3 shows "Price $3".
            SloText(
                modifier = Modifier.fillMaxWidth(),
                text = "Price \$" + avatar.price,
                style = SloTextStyle.CAPTION,
                textAlign = TextAlign.Center,
            )
            SloButton(
                modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
                onClick = { purchaseLauncher.launch(avatar.productId) },
                content = PurchaseAvatarDialogSingletons.buyButtonContent,
            )
            // Cancelling here returns null, the same as a cancelled or failed purchase, so the
            // caller cannot tell them apart.
            val cancelText = stringResource(R.string.text_dialog_option_cancel)
            SloTextButton(
                color = SloTheme.colors.primary,
                text = cancelText,
                style = SloTextStyle.SUBTITLE1,
                onClick = { resultBackNavigator.navigateBack(null) },
            )
        }
    }
}

/**
 * Called during composition, so reading the value subscribes the caller to recompose when the
 * value changes.
 */
fun readAnimatedFloat(state: State<Float>): Float {
    return state.value
}
