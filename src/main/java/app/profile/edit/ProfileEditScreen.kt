/*
 * Composes the profile edit screen as a modal bottom-sheet menu over a lazy list of edit items,
 * both wired to the profile view model's edit delegate. A picked photo goes through the crop
 * launcher and then face detection; if a face is found, the photo is uploaded and an analytics
 * event is logged, and if not, a snackbar is shown. The upload flag, the photo list and the upload
 * result are collected from the upload model's flows and passed down to editProfileItems, together
 * with the sheet state and the question index. Each new currentUser recomputes the completion
 * progress, and each new image list is pushed back into the upload model.
 */
package app.profile.edit

import analytics.AnalyticsLogger
import analytics.AnalyticsProvider
import app.profile.edit.upload.user
import app.profile.edit.upload.userId
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import onboarding.screens.PhotoOptionsConfigurer
import com.google.firebase.analytics.FirebaseAnalytics
import destinations.ProfileImageQuickLookDialogScreenDestination
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import app.slo.SloTheme
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import kotlinx.coroutines.launch
import menus.MenuSheet
import navigation.handleBackPress
import voice.updateProgress

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileEditScreen(
    navController: NavController,
    viewModel: ProfileViewModel,
    scaffoldState: ScaffoldState,
    currentUser: User
) {

    // Captured on first composition only, so a later replacement of recordingModel.photoState is
    // not picked up here.
    val photoState = remember { viewModel.editProfileDelegateImpl.recordingModel.photoState }
    val sliderValue = remember { mutableStateOf(0F) }
    // Each new profileProgress value read here animates from the value last shown, over 1.5
    // seconds.
    val progressAnimated by animateFloatAsState(
        targetValue = viewModel.editProfileDelegateImpl.profileProgress.value,
        animationSpec = tween(durationMillis = 1500)
    )

    val questions = stringArrayResource(id = R.array.voice_questions)

    // Index into questions. editProfileItems changes it through onIndexChange, and it is also
    // passed to the menu and to the upload analytics event.
    var indexOfQuestion by remember { mutableStateOf(0) }
    // Set to true when face detection rejects a photo; the effect below shows the snackbar and
    // then clears it.
    var showMsg by remember { mutableStateOf(false) }


    val isPhotoUploading by
    viewModel.editProfileDelegateImpl.uploadPhotosModel.isPhotoUploadingFlow
        .collectAsState()
    val items by
    viewModel.editProfileDelegateImpl.uploadPhotosModel.profilePhotos.collectAsState()

    val stateOfSheet by viewModel.editProfileDelegateImpl.uploadPhotosModel.uploadSuccess.collectAsState()

    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmStateChange = { sheetValue ->
            // this means the sheet modal other than HALF_EXPANDED
            sheetValue != ModalBottomSheetValue.HalfExpanded
        }
    )
    val coroutineScope = rememberCoroutineScope()
    val onBackPress = { handleBackPress(navController, state, coroutineScope) }
    val analytics = AnalyticsProvider.analytics.current

    // Cropped results arrive here. A crop error or a missing uri ends the flow with no upload and
    // no message.
    val launcher =
        rememberLauncherForActivityResult(CropImageContract()) { result ->
            if (result.error == null) {
                val uriContent = result.uriContent
                if (uriContent != null) {
                    viewModel.also {
                        // the photo is only uploaded when a face was detected on it
                        it.editProfileDelegateImpl.uploadPhotosModel.detectFaces(uriContent) { success ->
                            if (success) {
                                viewModel.run {
                                    editProfileDelegateImpl.uploadPhotosModel.uploadProfileImages(
                                        uri = uriContent,
                                        index = null
                                    )
                                }
                                // Logged only after the upload call is made; a null userId is sent
                                // as an empty string.
                                analytics.logEvent(
                                    AnalyticsLogger.AnalyticsEvent.UPLOAD_PHOTO
                                ) {
                                    param(
                                        FirebaseAnalytics.Param.CONTENT,
                                        viewModel.editProfileDelegateImpl.user.userId ?: ""
                                    )
                                    // The index sent is the current voice question index, read
                                    // when the face check finishes.
                                    param(FirebaseAnalytics.Param.INDEX, indexOfQuestion.toLong())
                                }

                            } else {
                                showMsg = true
                            }
                        }
                    }
                }
            }

        }
    // Resolved here because stringResource can only be called during composition, not inside the
    // effect.
    val snackMessage = stringResource(R.string.snackbar_msg_invalid_profile_photo)
    // Keyed on showMsg: a true value shows the snackbar and suspends until it closes. Resetting
    // showMsg to false then restarts the effect, which does nothing.
    LaunchedEffect(showMsg) {
        if (showMsg)
            scaffoldState.snackbarHostState.showSnackbar(snackMessage)
        showMsg = false
    }


    // Launched in the remembered scope rather than the effect's own, so a new currentUser does not
    // cancel a run already started.
    LaunchedEffect(currentUser) {
        coroutineScope.launch {
            ProfileCompletionCalculator(viewModel, currentUser).run()
        }
    }

    // Keyed on the image list alone, so edits to other user fields do not resend the images to the
    // upload model.
    LaunchedEffect(currentUser.profileImages) {
        coroutineScope.launch {
            ProfileImagesSaver(viewModel, currentUser).run()
        }
    }
    // Called on every composition with the remembered slider state and the user's voice duration.
    updateProgress(
        state = photoState,
        sliderValue = sliderValue,
        voiceDuration = currentUser.voiceDuration
    )

    val shapes = SloTheme.shapes
    val colors = SloTheme.colors
    val sheetBackground = colors.background

    // The three menu actions, in order: pass the selected index to ProfileSectionSelectHandler,
    // crop and upload a new photo, and open the selected photo in quick look.
    ModalBottomSheetLayout(
        sheetContent = {
            MenuSheet(
                indexOfQuestion,
                isPhotoUploading,
                {
                    // A new handler is built on each tap and invoked at once with the upload
                    // model's current index.
                    ProfileSectionSelectHandler(viewModel, coroutineScope, state)(viewModel.editProfileDelegateImpl.uploadPhotosModel.currentIndex.value)
                },
                {
                    coroutineScope.launch { state.hide() }
                    // Hiding the sheet is launched but not awaited, so the crop launch does not
                    // wait for the sheet to close.
                    launcher.launch(CropImageContractOptions(null, CropImageOptions().apply(PhotoOptionsConfigurer)))
                },
                {
                    coroutineScope.launch { state.hide() }
                    // The selected photo, in the quick look dialog.
                    items.getOrNull(viewModel.editProfileDelegateImpl.uploadPhotosModel.currentIndex.value)?.let {
                        navController.navigate(ProfileImageQuickLookDialogScreenDestination(ProfileImageQuickLookDialogScreenDestination.NavArgs(it)).route)
                    }
                })
        },
        modifier = Modifier.fillMaxSize().background(sheetBackground),
        sheetState = state,
        sheetShape = shapes.large,
        content = {
            Box(contentAlignment = Alignment.Center) {
                val dimensions = SloTheme.dimensions
                val sheetPadding = dimensions.paddingMedium
                LazyColumn(contentPadding = PaddingValues(sheetPadding)) {
                    // The list items get the same sheet state, scope and crop launcher that the
                    // menu above uses.
                    editProfileItems(
                        progress = progressAnimated,
                        viewModel = viewModel,
                        uploadedImages = items,
                        uploadSuccess = stateOfSheet,
                        isPhotoUploading = isPhotoUploading,
                        cropper = launcher,
                        coroutineScope = coroutineScope,
                        index = indexOfQuestion,
                        onIndexChange = { indexOfQuestion = it },
                        sheetState = state,
                        navController = navController,
                        user = currentUser,
                        questions = questions,
                        sliderValue = sliderValue,
                        photoState = photoState
                    )
                }
            }
        }
    )
}
