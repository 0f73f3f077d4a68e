/*
 * Holds one save use case per profile field, the interests, photo-upload and audio-player view
 * models, and Compose state that the edit screens write and save jobs read. That state is the
 * hand-off point. SaveAboutMeJob, for one, reads aboutMeText at the moment it runs, so it saves
 * whatever the screen last put there, an empty string included. Each save use case has a different
 * declared type, so callers pick one by property name. Work started here lives in viewModelScope
 * and is cancelled when the view model is cleared.
 */
package app.profile.sync

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.clear.AudioPlayerViewModel
import app.cache.clear.InterestsViewModel
import app.cache.clear.PhotoUploadViewModel
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.request.ArchiveUserDataRequest
import user.request.BackupUserDataRequest
import user.request.CheckUserDataRequest
import user.request.ClearUserDataRequest
import user.request.DeleteUserDataRequest
import user.request.DownloadUserDataRequest
import user.request.EditUserDataRequest
import user.request.ExportUserDataRequest
import user.request.FetchUserDataRequest
import user.request.FlushUserDataRequest
import user.request.GetUserDataRequest
import user.request.ImportUserDataRequest
import user.request.LoadUserDataRequest
import user.request.MergeUserDataRequest
import user.request.ObserveUserDataRequest
import user.request.QueryUserDataRequest
import user.request.ReadUserDataRequest
import user.request.RefreshUserDataRequest
import user.request.RemoveUserDataRequest
import user.request.ResetUserDataRequest
import user.request.SaveUserDataRequest
import user.request.SyncUserDataRequest
import user.request.UpdateUserDataRequest
import user.request.UploadUserDataRequest
import user.request.ValidateUserDataRequest
import user.request.WriteUserDataRequest

/**
 * The edit tab's delegate: one save use case per profile field (each a repository and the current
 * uid), the interests, photo and audio view models, and the state the edit screens share.
 */
class ProfileEditViewModel(
    val saveAboutMeUseCase: SyncUserDataRequest,
    val saveBodyTypeUseCase: ClearUserDataRequest,
    val saveCompanyUseCase: ResetUserDataRequest,
    val saveCovidVaccineUseCase: LoadUserDataRequest,
    val saveDayOffUseCase: ArchiveUserDataRequest,
    val saveDrinkingUseCase: UpdateUserDataRequest,
    val saveEducationUseCase: ExportUserDataRequest,
    val saveExerciseUseCase: SaveUserDataRequest,
    val saveFamilyUseCase: DeleteUserDataRequest,
    val saveHeightUseCase: BackupUserDataRequest,
    val saveIncomeUseCase: UploadUserDataRequest,
    val saveInterestsUseCase: RefreshUserDataRequest,
    val saveJobTitleUseCase: GetUserDataRequest,
    val saveKidsUseCase: ImportUserDataRequest,
    val saveLastRelationshipUseCase: RemoveUserDataRequest,
    val saveLookingForUseCase: QueryUserDataRequest,
    val saveMarriageUseCase: FlushUserDataRequest,
    val saveNumOfSexualRelationshipUseCase: ObserveUserDataRequest,
    val savePersonalityTraitsUseCase: FetchUserDataRequest,
    val savePersonalityTypeUseCase: WriteUserDataRequest,
    val savePoliticsUseCase: EditUserDataRequest,
    val savePreferredDatingTimeUseCase: ValidateUserDataRequest,
    val saveReligionUseCase: CheckUserDataRequest,
    val saveSmokingUseCase: MergeUserDataRequest,
    val saveWeightUseCase: ReadUserDataRequest,
    val saveZodiacUseCase: DownloadUserDataRequest,
    val interestsViewModel: InterestsViewModel,
    val uploadPhotosModel: PhotoUploadViewModel,
    val audioPlayDelegate: AudioPlayerViewModel,
) : ViewModel() {

    /** The interests picked on the interests screen (names). */
    val selectedInterests = mutableStateListOf<String>()

    /** The personality traits picked on the traits screen. */
    val secondTextState = mutableStateListOf<String>()

    /** The about-me text being edited. */
    val aboutMeText = mutableStateOf("")

    /** Share of the profile filled in, 0..1, written by ProfileCompletionCalculator. */
    val profileProgress = mutableStateOf(0f)

    // Returns as soon as it has launched, so callers get no result or completion signal. An
    // exception thrown by the work goes to the scope, not back to the caller.
    fun syncPersonalityTraits(user: User) {
        // Dispatchers.IO keeps the call off the main thread. Each call launches its own coroutine,
        // so repeated calls run side by side.
        viewModelScope.launch(Dispatchers.IO) { SyncPersonalityTraits(user) }
    }
}
