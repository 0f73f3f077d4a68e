/*
 * Adds the profile edit screen's rows to a LazyColumn in a fixed order: progress, avatar link,
 * photo grid, optional voice question, about me, interests, personality, details and secrets. Each
 * row gets the navController, user and view model it needs and opens its editor from there. Photo
 * cells share the cropper launcher and bottom sheet passed in by the screen.
 */
package app.profile.edit

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import app.ui.components.SloPhotoGrid
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import onboarding.screens.PhotoOptionsConfigurer
import com.canhub.cropper.CropImageView
import destinations.ProfileAvatarSelectionScreenDestination
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
    // rememberUpdatedState lets the progress item read the latest value without the state object
    // itself being recreated.
    item { ProfileEditProgressItem(rememberUpdatedState(progress)) }
    item {
        // The avatar link opens avatar selection with the current user encoded in the route.
        SloText(
            modifier = Modifier
                .clickable { navController.navigate(ProfileAvatarSelectionScreenDestination.navigate(user).route) }
                .padding(vertical = SloTheme.dimensions.paddingMedium),
            text = stringResource(R.string.text_top_bar_profile_change_avatar),
            color = SloTheme.colors.link,
            style = SloTextStyle.BODY1
        )
    }
    item(content = ProfileEditLambdas.photosHeader)
    item {
        // An empty cell adds a photo through the cropper; a photo opens the photo menu for its cell.
        val photos = viewModel.editProfileDelegateImpl.uploadPhotosModel
        // maxCount equals the list size, so there is one cell per entry and an empty entry shows
        // as an empty cell. The slot is selected before the cropper or sheet opens, so their
        // result applies to that cell.
        SloPhotoGrid(
            modifier = Modifier.fillMaxWidth().aspectRatio(1f),
            imageUrls = uploadedImages,
            loadingStates = photos.photoUploadingStates,
            maxCount = uploadedImages.size,
            selectable = false,
            onGridClick = { slot, image ->
                photos.selectImage(slot)
                if (image.isNullOrEmpty()) cropper.launch(CropImageContractOptions(null, CropImageOptions().apply(PhotoOptionsConfigurer)))
                else coroutineScope.launch { sheetState.show() }
            }
        )
    }
    // A negative question hides both the voice header and its row.
    if (user.question >= 0) {
        item(content = ProfileEditLambdas.voiceHeader)
        // ProfileEditItemContent builds the row content, and it is invoked at once with this item
        // scope as receiver.
        item { ProfileEditItemContent(navController, user, questions, sliderValue, photoState, viewModel)(this) }
    }
    item(content = ProfileEditLambdas.aboutMeHeader)
    item { AboutMeItemContent(navController, user).invoke(this) }
    item(content = ProfileEditLambdas.interestsHeader)
    // InterestsListItem is itself the item content, so it is passed directly rather than wrapped
    // in a lambda.
    item(content = InterestsListItem(user, navController, viewModel))
    item(content = ProfileEditLambdas.personalityHeader)
    item { ProfileEditPersonalityItem(user, navController) }
    item(content = ProfileEditLambdas.detailsHeader)
    // Each details item builds its own ProfileDetailsItems and renders through it as receiver; the
    // secrets item below does the same.
    item { with(ProfileDetailsItems(navController, user)) { renderDetails() } }
    item(content = ProfileEditLambdas.secretsSection)
    item { with(ProfileDetailsItems(navController, user)) { renderSecrets() } }
}
