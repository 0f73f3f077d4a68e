/*
 * Shows the premium upgrade screen: a header, a bulleted list of features, a horizontal pager of
 * subscription plans, a page indicator and a purchase button. The plans come from the view model
 * as a flow collected into Compose state. One pager state is shared by the pager, the indicator
 * and the button. Tapping a plan page or a bullet animates the pager to that page, and the button
 * buys the plan on the current page. The billing contract's result goes back through the launcher,
 * which either hands it to the view model or opens a failure dialog.
 */
package billpay.premium

import android.annotation.SuppressLint
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.billing.BillPaySubscriptionContract
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.pager.PagerBulletIndicator
import app.ui.components.SloButton
import app.ui.components.SloScaffold
import app.ui.components.SloText
import app.ui.components.TopBar
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.billpay.models.SubscriptionPlan
import jp.nornevik.slo.modules.billpay.viewmodels.GetPremiumViewModel
import kotlinx.coroutines.launch
import purchase.Result
import purchase.Result2
import purchase.SubscriptionResult
import destinations.SubscriptionFailureDialogScreenDestination
import app.navigation.navigateTo

@SuppressLint("ComposableViewModel")
@OptIn(ExperimentalPagerApi::class)
@Composable
fun GetPremiumScreen(
    navController: NavController,
    model: GetPremiumViewModel = viewModel(),
) {
    // This is the only record of which plan is selected: the pager moves it, the indicator mirrors
    // it, and the button reads its currentPage.
    val pagerState = rememberPagerState()
    // Click handlers are not suspending, so the scroll animations are launched in this scope,
    // which is tied to the composition and cancelled when the screen leaves it.
    val coroutineScope = rememberCoroutineScope()

    // Until the flow emits, this is an empty list, so the pager and the indicator both start with
    // zero pages.
    val plans: List<SubscriptionPlan> by model.subscriptionPlans.collectAsState(emptyList())
    val features = stringArrayResource(R.array.premium_features)
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the non-composable onResult callback below.
    val failureMessage = stringResource(R.string.inapp_purchase_error)

    // Only a successful purchase result is submitted to the view model; a failed one opens the
    // failure dialog below.
    val launcher =
        rememberLauncherForActivityResult(
            contract = BillPaySubscriptionContract(),
            onResult = { result: Result<SubscriptionResult>? ->
                if (result is Result2.Success) {
                    model.submitPremiumRequest(result.result)
                }
                // A failed purchase is the contract's Loading: the store answered no. A cancel
                // shows nothing.
                if (result == Result2.Loading) {
                    // The message resolved earlier is passed to the dialog as a navigation
                    // argument.
                    navController.navigateTo(SubscriptionFailureDialogScreenDestination(SubscriptionFailureDialogScreenDestination.NavArgs(failureMessage)))
                }
            }
        )

    SloScaffold(
        navController = navController,
        topBar = {
            TopBar(
                title = PremiumComposables.headerText,
                navigationIcon = { NavContentLambda(navController) }
            )
        },
        showBottomBar = false
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = SloTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SloText(
                modifier = Modifier,
                text = stringResource(R.string.text_header_upgrade_to_premium),
                color = SloTheme.colors.textPrimary,
                style = SloTextStyle.H3,
                maxLines = 3
            )
            // Each entry in the string array becomes one row: a bullet, then the feature text,
            // inside a fixed width. An empty array draws no rows.
            features.forEach {
                Row(
                    modifier = Modifier
                        .width(SloTheme.dimensions.premiumOptionFeatureWidth)
                        .padding(top = SloTheme.dimensions.spacerSmall)
                ) {
                    SloText(
                        modifier = Modifier.padding(end = SloTheme.dimensions.spacerSmall),
                        text = stringResource(R.string.text_bullet),
                        color = SloTheme.colors.textPrimary,
                        style = SloTextStyle.SUBTITLE1,
                        maxLines = 5
                    )
                    SloText(
                        text = it,
                        color = SloTheme.colors.textPrimary,
                        style = SloTextStyle.SUBTITLE1,
                        maxLines = 5
                    )
                }
            }
            Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerLarge))
            // The page count follows plans.size, so the pager grows when the plans flow emits. The
            // 110 dp of horizontal content padding leaves room on each side of the current page
            // where neighbouring pages can show. Each page gets its own ScrollToPageLauncher bound
            // to its index, so tapping a neighbouring page animates it to the centre.
            HorizontalPager(
                count = plans.size,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = SloTheme.dimensions.spacerMedium),
                state = pagerState,
                itemSpacing = SloTheme.dimensions.spacerMedium,
                contentPadding = PaddingValues(horizontal = 110.dp),
                content = { page ->
                    PremiumPlanPage(
                        page = page,
                        plans = plans,
                        onClick = ScrollToPageLauncher(coroutineScope, pagerState, page)
                    )
                }
            )
            // Uses the same pager state and count as the pager, so it always marks the current
            // plan. Tapping bullet n animates the pager to page n.
            PagerBulletIndicator(
                modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
                state = pagerState,
                pageCount = plans.size,
                onClick = { coroutineScope.launch { pagerState.animateScrollToPage(it) } })
            // On click, the plan at pagerState.currentPage supplies the product id for the billing
            // contract. For example, with the pager on page 1, plans[1].productId is sent, and the
            // outcome arrives in the launcher's onResult above.
            SloButton(
                modifier = Modifier
                    .padding(SloTheme.dimensions.spacerLarge)
                    .fillMaxWidth(),
                onClick = {
                    val selectedItemIndex = pagerState.currentPage
                    launcher.launch(plans[selectedItemIndex].productId)
                },
                content = PremiumComposables.buttonText
            )
        }
    }
}
