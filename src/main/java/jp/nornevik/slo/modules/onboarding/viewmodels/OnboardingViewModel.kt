package jp.nornevik.slo.modules.onboarding.viewmodels

import androidx.lifecycle.ViewModel
import app.cache.clear.AudioPlayerViewModel
import app.cache.clear.PhotoUploadViewModel
import app.cache.clear.PlaybackControl
import app.cache.clear.VoiceUploadViewModel
import app.media.PlayerType
import ui.RecordingController
import ui.RecordingViewModel
import ui.ResetRecordingTimer
import ui.ShowRecordingWarning
import app.avatar.AvatarCatalog
import app.avatar.AvatarGenderCatalog
import java.util.Calendar
import ui.FetchAvatarLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf

/**
 * Recording and playback are delegated to the passed objects. The explicit overrides forward to
 * those same objects, so behaviour is the same as plain delegation.
 */
class OnboardingViewModel(
    private val getAvatarsUseCase: AvatarGenderCatalog,
    internal val getAvatarIndexUseCase: AvatarCatalog,
    uploadPhotosDelegateImpl: PhotoUploadViewModel,
    uploadVoiceDelegateImpl: VoiceUploadViewModel,
    audioRecordDelegateImpl: RecordingViewModel,
    audioPlayDelegateImpl: AudioPlayerViewModel,
) : ViewModel(), RecordingController by audioRecordDelegateImpl,
    PlaybackControl by audioPlayDelegateImpl {

    val uploadPhotosDelegate = uploadPhotosDelegateImpl
    val uploadVoiceDelegate = uploadVoiceDelegateImpl
    val audioRecordDelegate = audioRecordDelegateImpl
    val audioPlayDelegate = audioPlayDelegateImpl

    val nameInput = mutableStateOf("")
    val profileText = mutableStateOf("")
    val birthYear = mutableStateOf("")
    val extraText = mutableStateOf("")

    /**
     * Starts at -1, outside any index range, so no gender is selected at first.
     */
    val genderIndex = mutableStateOf<Int>(-1)
    val selectedAvatarIndex = mutableStateOf(0)

    val isRecording = mutableStateOf(false)
    /**
     * Same object as isRecording, not a copy, so both always hold the same value.
     */
    val isRecordingVisible = isRecording
    var isPlaying = mutableStateOf(false)
    var isUploading = mutableStateOf(false)

    /** The voice page's question sits in selectedAvatarIndex; this is the name the page uses. */
    val questionIndex get() = selectedAvatarIndex
    /** The agreement page's two toggles; both must be on before the user may go on. */
    val agreedToTerms = mutableStateOf(false)
    val agreedToPrivacy = mutableStateOf(false)
    /** The voice page reads the upload's progress under these names. */
    val voiceState = VoiceState(uploadVoiceDelegate.isVoiceUploadingFlow, uploadVoiceDelegate.voiceUploadSuccessFlow)

    init {
        // The limit is in milliseconds: 30_000 ms is 30 s, shown as "00:30". Change both values
        // together.
        setRecordingLimit(30_000, "00:30")
        // These callbacks replace any earlier ones set on the shared delegate.
        audioRecordDelegateImpl.onSaved = ShowRecordingWarning(this)
        audioRecordDelegateImpl.onError = ResetRecordingTimer(this)
    }

    fun getRecordedPath(): String {
        return audioRecordDelegate.recordingPath
    }

    // Interface delegates
    override fun startRecording(path: String, onTick: () -> Unit, onFinish: () -> Unit) =
        audioRecordDelegate.startRecording(path, onTick, onFinish)

    override fun startPlaying(url: String, playerType: PlayerType) =
        audioPlayDelegate.startPlaying(url, playerType)

    override fun stopPlaying(playerType: PlayerType) =
        audioPlayDelegate.stopPlaying(playerType)

    fun setRecordingLimit(millis: Long, defaultCount: String) =
        audioRecordDelegate.initRecorder(millis, defaultCount)



    /**
     * Uses the year only: a difference of exactly 18 is false, so only 19 or more passes. An empty
     * or non-numeric year falls back to the current year, giving 0 and false.
     */
    val isAdult: Boolean
        get () {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            return currentYear - (birthYear.value.J().toIntOrNull() ?: currentYear) > 18
        }



    /** The recorder as the voice page names it. */
    val recorder get() = audioRecordDelegate
    /** The player, which the agreement page asks for the recording's length. */
    val avatarIndexUseCase get() = audioPlayDelegate

    /** The avatars offered for a gender, as the avatar page reads them. */
    fun getAvatarsUseCase(gender: String) = AvatarsOfGender(getAvatarsUseCase.loadAvatarsByGender(gender))

    /** Keeps the chosen avatar's index (in genderIndex, which the agreement page sends on). */
    fun setAvatarDrawable(drawableName: String) {
        viewModelScope.launch {
            FetchAvatarLambda(this@OnboardingViewModel, drawableName).invoke()
        }
    }

    /** The gender list's choice, kept in nameInput. */
    fun selectGender(option: app.model.Option) {
        nameInput.value = option.value
    }

}

/** J() in the compiled code: the year of the birthday text (MMddyyyy), its last four digits. */
private fun String.J(): String = trim().takeLast(4)

/** The voice upload's state as the voice page reads it: uploading, and uploaded. */
class VoiceState(
    val isLoading: kotlinx.coroutines.flow.StateFlow<Boolean>,
    val isUploaded: kotlinx.coroutines.flow.StateFlow<Boolean>,
)

/** The avatar page's source: the avatars of one gender. */
class AvatarsOfGender(val freeAvatarFlow: kotlinx.coroutines.flow.Flow<List<jp.nornevik.slo.common.models.Avatar>>)
