package app.profile.edit

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloCard
import app.ui.components.SloText
import coil.compose.AsyncImage
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import destinations.ProfileAvatarSelectionScreenDestination
import destinations.ProfileImageQuickLookDialogScreenDestination
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The six photo slots of the profile. */
private const val PHOTO_SLOTS = 6

/**
 * The rows of the profile edit screen: completion, the avatar, photos, voice question, about me, interests,
 * personality traits and the detail fields, each row opening its editor.
 */
@OptIn(ExperimentalMaterialApi::class)
fun LazyListScope.editProfileItems(
    progress: Float,
    viewModel: ProfileViewModel,
    uploadedImages: List<String>,
    uploadSuccess: Boolean,
    isPhotoUploading: Boolean,
    cropper: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>,
    coroutineScope: CoroutineScope,
    index: Int,
    onIndexChange: (Int) -> Unit,
    sheetState: ModalBottomSheetState,
    navController: NavController,
    user: User,
    questions: Array<String>,
    sliderValue: MutableState<Float>,
    photoState: MutableState<Boolean>
) {
    item { ProfileEditProgressItem(rememberUpdatedState(progress)) }
    item {
        SloText(
            modifier = Modifier
                .clickable { navController.navigate(ProfileAvatarSelectionScreenDestination.navigate(user).route) }
                .padding(vertical = SloTheme.dimensions.paddingMedium),
            text = stringResource(R.string.text_top_bar_profile_change_avatar),
            color = SloTheme.colors.link,
            style = SloTextStyle.BODY1
        )
    }
    item { SectionHeader(R.string.text_header_profile_edit_photos) }
    item {
        val photos = viewModel.editProfileDelegateImpl.uploadPhotosModel
        Column {
            for (row in 0 until PHOTO_SLOTS / 3) {
                Row(Modifier.fillMaxWidth()) {
                    for (column in 0 until 3) {
                        val slot = row * 3 + column
                        PhotoSlot(
                            image = uploadedImages.getOrNull(slot),
                            isUploading = isPhotoUploading && slot == uploadedImages.size,
                            modifier = Modifier.weight(1f),
                            onView = { image -> navController.navigate(ProfileImageQuickLookDialogScreenDestination.invoke(ProfileImageQuickLookDialogScreenDestination.NavArgs(image)).route) },
                            onMenu = {
                                photos.selectImage(slot)
                                coroutineScope.launch { sheetState.show() }
                            },
                            onAdd = {
                                photos.selectImage(uploadedImages.size)
                                cropper.launch(CropImageContractOptions(null, CropImageOptions()))
                            }
                        )
                    }
                }
            }
        }
    }
    if (user.question >= 0) {
        item { SectionHeader(R.string.text_header_profile_edit_voice) }
        item {
            SloText(
                modifier = Modifier.clickable(onClick = ShowQuestionAction(navController, user)),
                text = questions.getOrNull(user.question).orEmpty(),
                style = SloTextStyle.BODY1
            )
        }
    }
    item { SectionHeader(R.string.text_header_profile_edit_about_me) }
    item { AboutMeItemContent(navController, user).invoke(this) }
    item { SectionHeader(R.string.text_header_profile_edit_interests) }
    item(content = InterestsListItem(user, navController, viewModel))
    item { SectionHeader(R.string.text_header_profile_edit_personality_traits) }
    item { ProfileEditPersonalityItem(user, navController) }
    item { SectionHeader(R.string.text_header_profile_edit_details) }
    item { with(ProfileDetailsItems(navController, user)) { renderDetails() } }
}

@Composable
private fun SectionHeader(title: Int) {
    SloText(
        modifier = Modifier.padding(vertical = SloTheme.dimensions.paddingMedium),
        text = stringResource(title),
        color = SloTheme.colors.textSecondary,
        style = SloTextStyle.SUBTITLE2
    )
}

/** One photo slot: a photo (tap to view, pencil for the menu), or an empty slot that adds one. */
@Composable
private fun PhotoSlot(
    image: String?,
    isUploading: Boolean,
    modifier: Modifier,
    onView: (String) -> Unit,
    onMenu: () -> Unit,
    onAdd: () -> Unit
) {
    SloCard(modifier = modifier.padding(SloTheme.dimensions.paddingSmall).aspectRatio(0.75f)) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(enabled = !isUploading) { if (image != null) onView(image) else onAdd() },
            contentAlignment = Alignment.Center
        ) {
            when {
                isUploading -> CircularProgressIndicator()
                image != null -> {
                    AsyncImage(model = image, contentDescription = image, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                    IconButton(onClick = onMenu, modifier = Modifier.align(Alignment.TopEnd)) {
                        Icon(Icons.Default.Edit, contentDescription = stringResource(R.string.text_menu_change_photo))
                    }
                }
                else -> Icon(Icons.Default.Add, contentDescription = stringResource(R.string.text_menu_add_photo))
            }
        }
    }
}
