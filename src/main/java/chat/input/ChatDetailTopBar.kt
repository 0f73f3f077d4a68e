/*
 * Builds the chat detail top app bar: a back action, a title row with the matched user's avatar,
 * the partner's name and age and a gender marker, and a trailing more button. The avatar and
 * gender marker come from matchedUser and avatar, while the name and age are read from
 * viewModel.partnerUser.value during composition. The more button passes coroutineScope and
 * sheetState to LaunchInScopeAction, so the caller should supply the same sheetState its bottom
 * sheet uses.
 */
package chat.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar as SmallTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import app.slo.LocalSloColors
import app.slo.LocalSloDimensions
import app.slo.SloTextStyle
import app.ui.components.SloAvatar
import app.ui.components.SloText
import components.topbar.NavigationBackAction
import java.util.Locale
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Both opt-ins are needed because this function uses the experimental material3 TopAppBar and the
 * experimental material ModalBottomSheetState.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun ChatDetailTopBar(
    viewModel: ChatDetailViewModel,
    navController: NavController,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    sheetState: ModalBottomSheetState,
    matchedUser: User,
    avatar: Avatar
) {
    // The colors are read once here; bg and textColor feed topAppBarColors at the end of the call.
    val colors = LocalSloColors.current
    val bg = colors.background
    val textColor = colors.onBackground
    SmallTopAppBar(
        title = {
            val d = LocalSloDimensions.current
            val partnerUser = viewModel.partnerUser.value
            Row(
                Modifier.padding(vertical = d.paddingXSmall),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping the avatar opens matchedUser's profile, while the name and age beside it
                // come from viewModel.partnerUser.
                // Drawn once the avatar has loaded (the first frame has none).
                if (avatar.drawableRes.isNotEmpty())
                // The unbraced if covers only this call, so the spacer and name after it are
                // always drawn, even with no avatar.
                SloAvatar(Modifier.clickable(onClick = NavigateToProfileAction(navController, matchedUser)), d.avatarSmall, avatar)
                Spacer(Modifier.width(d.spacerSmall))
                // A null partner shows an empty title; a partner with name N and age 24 shows as
                // "N, 24".
                SloText(
                    text = partnerUser?.let { "${it.name}, ${it.age}" } ?: "",
                    color = LocalSloColors.current.primary,
                    style = SloTextStyle.SUBTITLE1
                )
                Spacer(Modifier.width(d.spacerSmall))
                // The gender match is exact and case-sensitive. Any other value, including "man"
                // or an empty string, falls to the text branch, so "other" shows as "OTHER". Both
                // icons pass an empty content description.
                when (matchedUser.gender) {
                    "Man" -> Icon(
                        painterResource(R.drawable.mars),
                        "",
                        Modifier.size(d.iconXXSmall)
                    )
                    "Woman" -> Icon(
                        painterResource(R.drawable.femenine),
                        "",
                        Modifier.size(d.iconXXSmall)
                    )
                    else -> SloText(text = matchedUser.gender.uppercase(Locale.getDefault()))
                }
            }
        },
        navigationIcon = { NavigationBackAction(navController) },
        actions = {
            IconButton(onClick = LaunchInScopeAction(coroutineScope, sheetState)) { topBarMoreIconLambda() }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = bg, titleContentColor = textColor)
    )
}
