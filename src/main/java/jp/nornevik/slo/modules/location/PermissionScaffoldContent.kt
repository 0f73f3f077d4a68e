/*
 * Lays out the screen shown while location permission is missing: a tinted location icon, centered
 * heading texts, a text–arrow–text hint row, and a bottom button that launches the intent passed
 * in. All strings are read through the activity. The button performs no permission check itself;
 * the activity detects a grant when it resumes.
 */
package jp.nornevik.slo.modules.location

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.SloButton
import app.ui.components.SloScaffold
import app.ui.components.SloText
import common.screenBackground
import jp.nornevik.slo.R
import app.slo.SloTheme
import app.slo.SloTextStyle

/**
 * 位置情報パーミッションの説明と、アプリの設定画面を開くボタンを表示する。
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
internal fun PermissionScaffoldContent(
    activity: RequestLocationPermissionActivity,
    intent: Intent,
) {
    SloScaffold(showTopBar = false, showBottomBar = false) {
        Box(modifier = Modifier.fillMaxSize().screenBackground()) {
            // SpaceBetween with two children pushes the icon-and-text group to the top and the
            // button to the bottom of the full-size column.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The graphicsLayer with alpha just under 1 makes the icon render in its own
                    // offscreen layer, so the SrcAtop overlay added by drawWithCache blends only
                    // against the icon's pixels; without it the overlay could also cover the
                    // background inside the icon's bounds.
                    Icon(
                        painter = painterResource(R.drawable.location),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(SloTheme.dimensions.paddingXSmall)
                            .size(SloTheme.dimensions.iconSmall)
                            .graphicsLayer(alpha = 0.99f)
                            .drawWithCache(CacheDrawModifier),
                        tint = SloTheme.colors.icon,
                    )
                    // Heading and subheading share full width and medium padding so their centered
                    // text wraps within the same margins.
                    SloText(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                        text = activity.getString(R.string.text_header_request_location_permission),
                        style = SloTextStyle.H2,
                        textAlign = TextAlign.Center,
                    )
                    SloText(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                        text = activity.getString(R.string.text_subheader_request_location_permission),
                        style = SloTextStyle.H4,
                        textAlign = TextAlign.Center,
                    )
                    // The hint row reads as first text, arrow, second text, centered horizontally
                    // with its children centered vertically on one another.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // One style held in a local keeps both halves of the hint visually
                        // identical; change it here, not per text.
                        val descriptionStyle = SloTextStyle.SUBTITLE1
                        SloText(
                            text = activity.getString(R.string.text_dexcription_request_loaction_permission),
                            style = descriptionStyle,
                            textAlign = TextAlign.Center,
                        )
                        // Only horizontal padding is applied, so the arrow adds spacing just
                        // between the two texts.
                        Icon(
                            painter = painterResource(R.drawable.arrow_right_v2),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(horizontal = SloTheme.dimensions.paddingXSmall)
                                .size(SloTheme.dimensions.iconSmall),
                            tint = SloTheme.colors.icon,
                        )
                        SloText(
                            text = activity.getString(R.string.text_description2_request_location_permission),
                            style = descriptionStyle,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                // 押されたらアプリの設定画面を開く
                SloButton(onClick = { activity.startActivity(intent) }) {
                    // The button label uses the BUTTON style, distinct from the descriptive texts
                    // above.
                    SloText(
                        text = activity.getString(R.string.text_button_request_location_permission),
                        style = SloTextStyle.BUTTON,
                    )
                }
            }
        }
    }
}
