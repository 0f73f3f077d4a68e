/*
 * Onboarding step where the user adds profile photos. A cropped image's URI goes to the view
 * model's upload delegate, and a PhotoUploadCallback reports back into the local index and
 * snackbar state. The delegate's upload flows are collected as Compose state and drive two
 * snackbars, an analytics event and the canGoNext callback to the parent. The scaffold and bottom
 * sheet are composed only while isLoading is true, and isLoading is handed to AnimatePageLoad.
 * Leaving the composition clears the delegate's uploads.
 */
@file:JvmName("RegisterPhotosScreenFile")

package onboarding.screens

import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.SloScaffold
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import jp.nornevik.slo.R
import app.slo.SloTheme
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import kotlinx.coroutines.launch
import analytics.AnalyticsProvider

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RegisterPhotosScreen(
    navController: androidx.navigation.NavController,
    viewModel: OnboardingViewModel = hiltViewModel(),
    horizontalPadding: Dp,
    isPageLoaded: Boolean = false,
    canGoNext: (Boolean) -> Unit,
    onBackPressed: () -> Unit
) {

    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    // Because the confirm predicate rejects HalfExpanded, this sheet moves only between Hidden and
    // Expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = IsSheetNotHalfExpanded
    )
    val scope = rememberCoroutineScope()
    // The sheet content, the page content and each upload callback all get this same holder, so
    // they read and write one shared index.
    val currentIndexState = remember { mutableStateOf(0) }
    // PhotoUploadCallback receives this holder. Whenever it turns true, the block further down
    // shows the invalid-photo message and sets it back to false.
    val showSnackbar = remember { mutableStateOf(false) }
    // Both messages are resolved during composition because stringResource is composable and
    // cannot be called inside the launcher callback or the effect coroutines.
    val invalidPhotoMessage = stringResource(id = R.string.snackbar_msg_invalid_profile_photo)
    val photoSuccessMessage =
        stringResource(id = R.string.snackbar_msg_upload_success_profile_photo)
    val isPhotoUploading by viewModel.uploadPhotosDelegate.isPhotoUploading.collectAsState()
    val uploadSuccess by viewModel.uploadPhotosDelegate.uploadSuccess.collectAsState()
    val photoUris by viewModel.uploadPhotosDelegate.photoUris.collectAsState()
    val photoCountState by viewModel.uploadPhotosDelegate.photoCountState.collectAsState()
    // This starts false, so nothing in the scaffold below is composed until it flips.
    val isLoading = remember { mutableStateOf(false) }
    val isAddPhotoQuestionVisible = remember { mutableStateOf(false) }
    val resettingPermissions = remember {
        mutableStateOf(false)
    }

    val logger = AnalyticsProvider.analytics.current

    // A crop result that carries an error, or that has no content URI, starts no upload and is
    // dropped without feedback.
    val cropLauncher =
        rememberLauncherForActivityResult(CropImageContract()) { result: CropImageView.CropResult ->
            if (result.error == null) {
                result.uriContent?.let { uri ->
                    viewModel.uploadPhotosDelegate.uploadPhoto(
                        imageUri = uri,
                        callback = PhotoUploadCallback(
                            viewModel = viewModel,
                            imageUri = uri,
                            indexState = currentIndexState,
                            showSnackBar = showSnackbar
                        )
                    )
                }
            }
        }

    // AnimatePageLoad receives the state holders themselves, not their values, together with the
    // two question flags.
    AnimatePageLoad(
        isPageLoaded = isPageLoaded,
        isLoading = isLoading,
        questionVisibleStates = arrayOf(isAddPhotoQuestionVisible, resettingPermissions),
    )

    OnboardingBackHandler(onBack = onBackPressed)

    if (showSnackbar.value) {
        // The Unit-keyed effect enters the composition afresh each time showSnackbar becomes true.
        // Resetting the flag removes it again, so the next true launches a new one.
        LaunchedEffect(key1 = Unit) {
            // The snackbar runs in the remembered screen scope rather than in this effect's
            // coroutine. Setting the flag to false on the next line removes the effect and cancels
            // its coroutine, which would otherwise cut the snackbar short.
            scope.launch(block = SnackbarMessageCoroutine(scaffoldState, invalidPhotoMessage))
            showSnackbar.value = false
        }
    }
    // This re-runs on every change of uploadSuccess but shows a message only on a change to true.
    // A value that stays true does not repeat the snackbar.
    LaunchedEffect(uploadSuccess) {
        if (uploadSuccess) {
            scaffoldState.snackbarHostState.showSnackbar(photoSuccessMessage)
        }
    }


    // Keyed on isPhotoUploading and on the photos, so a removed photo reports again (none left: no Next).
    LaunchedEffect(isPhotoUploading, photoUris) {
        // The event is logged each time this effect re-runs while photos exist and nothing is
        // uploading.
        if (photoUris.isNotEmpty() && !isPhotoUploading) {
            logger.logEvent("event_onboarding_valid_photo_uploaded")
        }

        // For example, one photo and no upload gives canGoNext(true). The same photo while an
        // upload is running gives false, and an empty list gives false.
        canGoNext(!(photoUris.isEmpty() || isPhotoUploading))
    }

    // Leaving the composition calls clearUploads on the delegate, so any upload state held there
    // is dropped when the user navigates away.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.uploadPhotosDelegate.clearUploads()
        }
    }


    if (isLoading.value) {
        SloScaffold(
            showAppBar = false,
            showBackButton = false,
            scaffoldState = scaffoldState
        ) {
            // The sheet content and the page content both receive the same sheetState, scope,
            // cropLauncher and currentIndexState.
            ModalBottomSheetLayout(
                sheetContent = {
                    PhotoSourceSheetContent(
                        currentIndexState = currentIndexState,
                        isPhotoUploading = isPhotoUploading,
                        viewModel = viewModel,
                        scope = scope,
                        sheetState = sheetState,
                        cropLauncher = cropLauncher
                    )
                },
                modifier = Modifier
                    .fillMaxSize()
                    .background(SloTheme.colors.background),
                sheetState = sheetState,
                sheetShape = SloTheme.shapes.bottomSheet
            ) {
                RegisterPhotosContent(
                    horizontalPadding = horizontalPadding,
                    isAddPhotoQuestionVisible = isAddPhotoQuestionVisible,
                    resettingPermissions = resettingPermissions,
                    viewModel = viewModel,
                    photoUris = photoUris,
                    photoCountState = photoCountState,
                    isPhotoUploading = isPhotoUploading,
                    context = context,
                    cropLauncher = cropLauncher,
                    scope = scope,
                    navController = navController,
                    currentIndexState = currentIndexState,
                    sheetState = sheetState
                )
            }
        }
    }

}
