/*
 * Shows a three-column grid of avatars for the user's gender and lets the user pick one, opening a
 * purchase dialog for a paid avatar not yet bought. The avatar list and the purchased product
 * names come from the view model as flows collected into Compose state. One selectedIndex state is
 * shared by the grid, the effects and the back handler. Changing it restarts two effects: one
 * stores the chosen avatar's drawable name, the other decides whether to open the purchase dialog.
 * A value returned from that dialog goes to AvatarSelectionLoader, and isLoading drives the
 * spinner overlay meanwhile.
 */
package app.profile.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.slo.SloTheme
import app.ui.components.SloScaffold
import app.ui.components.TopBar
import app.ui.nav.BackPressHandler
import analytics.AnalyticsProvider
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import destinations.PurchaseAvatarDialogScreenDestination
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import purchase.PurchaseDetail
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.modules.profile.viewmodels.ProfileAvatarSelectionViewModel

/**
 * The user supplies both the gender that picks the avatar list and the stored avatar that seeds
 * the first selection.
 */
@Composable
fun ProfileAvatarSelectionScreen(
    navController: NavController,
    model: ProfileAvatarSelectionViewModel = viewModel(),
    user: User,
    resultRecipient: ResultRecipient<PurchaseAvatarDialogScreenDestination, PurchaseDetail>
) {
    // This starts as an empty list until the flow emits, and the LaunchedEffect keyed on avatars
    // runs again when the loaded list replaces it.
    val avatars by model.getAvatars(user.gender)
        .collectAsState(initial = listOf())
    val selectedIndex = remember {
        // -1 stands for no selection, and the avatar-name effect skips any index at or below it.
        mutableStateOf(-1)
    }
    // coroutine scope for the back button and the purchase result
    val backScope = rememberCoroutineScope()
    // 購読時にローディング表示するためのフラグ
    val isLoading = remember {
        mutableStateOf(false)
    }
    // The State object itself, not its current value, is handed to both AvatarSelectionEffect and
    // the grid.
    val purchaseDoneProductList = model.getPurchasedProductNames()
        .collectAsState(listOf())
    val context = AnalyticsProvider.analytics.current
    // trigger event with back button
    val updateSelectedIndexAndBack: () -> Unit = {
        backScope.launch {
            AvatarSelectionEffect(
                context,
                model,
                navController,
                avatars,
                selectedIndex,
                purchaseDoneProductList
            )
        }
    }
    // Canceled leaves the screen as it is; only a non-null value starts loading.
    resultRecipient.onNavResult { navResult ->
        when (navResult) {
            // navController.navigate(PurchaseAvatarDialogScreenDestination)の実行結果
            is NavResult.Canceled -> {
            }
            is NavResult.Value -> {
                val purchaseResult = navResult.value
                if (purchaseResult == null) return@onNavResult

                // The loader gets this launched coroutine's scope and the isLoading state that
                // shows the spinner below.
                backScope.launch {
                    AvatarSelectionLoader(isLoading, model, purchaseResult, navController).load(this)
                }
            }
        }
    }
    // back button
    BackPressHandler(onBackPressed = updateSelectedIndexAndBack)
    // Because this is keyed on the index, picking another avatar cancels a run still waiting on
    // checkIfAvatarPurchased and starts a new one, so an earlier selection cannot open the dialog.
    LaunchedEffect(selectedIndex.value) {
        // no avatar at the selected index falls back to a default one
        val selectedAvatar = avatars.getOrNull(selectedIndex.value) ?: Avatar()
        // フリーのものなら進まない
        if (selectedAvatar.isFree) return@LaunchedEffect

        val productId = selectedAvatar.productId
        //「購入済み」の場合は、確認ダイアログを出さずそのまま次へ進む
        val checkIfAvatarPurchased = model.checkIfAvatarPurchased(productId).first()
        val avatarPurchasedAlready = checkIfAvatarPurchased
        if (avatarPurchasedAlready) return@LaunchedEffect

        // +TODO: エラー

        navController.navigate(PurchaseAvatarDialogScreenDestination.navigate(avatar = avatars[selectedIndex.value]))
    }

    // This runs apart from the purchase check, so the name is updated even for a paid avatar whose
    // dialog is about to open.
    LaunchedEffect(selectedIndex.value) {
        if (selectedIndex.value > -1) {
            val selectedAvatarName = avatars.getOrNull(selectedIndex.value)?.drawableRes ?: ""
            model.updateAvatarName(selectedAvatarName)
        }
    }
    // update avatar selected at first
    LaunchedEffect(avatars) {
        // The stored avatar is an avatars.json index: its place in this gender's grid is found
        // once the list has loaded.
        user.avatar.also {
            // This runs once for the empty initial list and again for the loaded one, and any
            // change of index it makes restarts both index-keyed effects above.
            selectedIndex.value = model.gridIndexOf(it, avatars)
        }
    }

    SloScaffold(
        navController,
        topBar = {
            TopBar(
                title = { AvatarSelectionTitle() },
                actions = {
                    ProfileAvatarSelectionContent(upBackPress = updateSelectedIndexAndBack)
                },
            )
        },
        showBottomBar = false,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(SloTheme.colors.background),
        ) {
            // Three fixed columns fill row by row, so index 4 sits in the second row, second
            // column.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .padding(horizontal = SloTheme.dimensions.paddingMedium)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = SloTheme.dimensions.paddingSmall),
                verticalArrangement = Arrangement.spacedBy(SloTheme.dimensions.spacerSmall),
                horizontalArrangement = Arrangement.Center,
            ) {
                avatarGridContent(
                        avatars = avatars,

                        purchaseDoneProductList = purchaseDoneProductList,

                        selectedIndex = selectedIndex
                )
            }
            // ローディング表示
            if (isLoading.value)
                // It is drawn after the grid inside the Box, so it sits centered on top of the
                // grid.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = SloTheme.colors.primary
                )
        }

    }

}
