/*
 * Renders one page of a plan pager as a bordered card for a subscription plan, showing its period,
 * a singular or plural period label, the total price and, for plans over one month, the monthly
 * price. The pager state, coroutine scope and plan list state come from the caller. The pager
 * calls the PagerScope invoke extension with each page index. Tapping a card scrolls the pager to
 * that page, and the current page gets the premium border brush.
 */
package billpay.premium

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import app.ui.components.SloCard
import app.ui.components.SloText
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.billpay.models.SubscriptionPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.slo.premiumBorderBrush

@ExperimentalPagerApi
class PremiumPlanPage(private val pagerState: PagerState, private val scope: CoroutineScope, private val plans: State<List<SubscriptionPlan>>) {
    /**
     * Recomposes when pagerState.currentPage or plans changes, because both are read during
     * composition; the page must be a valid index into plans.value.
     */
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The click handler launches in the supplied scope because animateScrollToPage is a
            // suspend function and cannot run directly in the callback.
            SloCard(
                modifier = Modifier.size(SloTheme.dimensions.paddingLarge)
                    .border(
                        width = 2.dp,
                        // The page currently shown by the pager gets the highlighted border.
                        brush = if (page == pagerState.currentPage) premiumBorderBrush else SolidColor(SloTheme.colors.border),
                        shape = SloTheme.shapes.card,
                    )
                    .clickable(onClick = { scope.launch { pagerState.animateScrollToPage(page) } })
            ) {
                // Throws IndexOutOfBoundsException if the pager reports more pages than the list
                // holds, so the page count must follow plans.value.size.
                val plan = plans.value[page]
                SloText(
                    modifier = Modifier.fillMaxWidth().padding(top = SloTheme.dimensions.paddingSmall),
                    text = plan.recurringPeriod.toString(),
                    color = SloTheme.colors.primary,
                    style = SloTextStyle.H2,
                    textAlign = TextAlign.Center,
                )
                // A recurringPeriod of 1 picks the singular month label; 3 or 12 picks the plural
                // label.
                SloText(
                    modifier = Modifier.fillMaxWidth(),
                    text = if (plan.recurringPeriod > 1)
                        stringResource(R.string.text_card_upgrade_to_premium_months)
                    else
                        stringResource(R.string.text_card_upgrade_to_premium_month),
                    style = SloTextStyle.H4,
                    textAlign = TextAlign.Center,
                )
                // totalPrice is passed as the format argument of the currency string resource.
                SloText(
                    modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingSmall),
                    text = stringResource(R.string.text_currency, plan.totalPrice),
                    style = SloTextStyle.SUBTITLE1,
                    textAlign = TextAlign.Center,
                )
                // A 12-month plan shows both total and per-month prices, while a 1-month plan
                // shows only the total.
                if (plan.recurringPeriod > 1) {
                    SloText(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingSmall),
                        text = stringResource(R.string.text_currency_per_month, plan.monthlyPrice),
                        style = SloTextStyle.CAPTION,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
