/*
 * Serves the profile screen as a facade: it exposes the current user and an avatar as read-only
 * state flows, and hands every profile edit, notification toggle and playback call to one of the
 * injected delegates. The profile-field setters launch fire-and-forget coroutines on
 * Dispatchers.IO in editProfileDelegateImpl's viewModelScope. They therefore return at once, can
 * overlap with no ordering guaranteed between two quick calls, and are cancelled with that
 * delegate rather than with this view model. The notification toggles call settingsDelegateImpl
 * directly on the caller's thread. The user state starts from UserMapper.initialUser() and changes
 * only after loadCurrentUser starts collecting getCurrentUserUseCase through CurrentUserCollector.
 */
package jp.nornevik.slo.modules.profile.viewmodels

import jp.nornevik.slo.common.models.Avatar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.clear.PlaybackControl
import kotlinx.coroutines.Dispatchers
import common.JobRegistry
import app.media.PlayerType
import app.profile.sync.*
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import mappers.UserMapper
import app.profile.posts.ManagePostsViewModel
import app.profile.settings.ProfileSettingsViewModel
import app.cache.AvatarLoader
import app.cache.UserDataQuery

/**
 * The injected delegates do the actual work, and this class keeps only the two state flows below.
 * The dispatcher parameter is used only by loadCurrentUser, while the setters name Dispatchers.IO
 * directly.
 */
class ProfileViewModel(
    val getCurrentUserUseCase: UserDataQuery,
    val getAvatarUseCase: AvatarLoader,
    val editProfileDelegateImpl: ProfileEditViewModel,
    val settingsDelegateImpl: ProfileSettingsViewModel,
    val managePostDelegateImpl: ManagePostsViewModel,
    val dispatcher: CoroutineDispatcher
) : ViewModel(), PlaybackControl {

    /**
     * This is internal rather than private so that CurrentUserCollector, in the same module, can
     * emit into it. It holds UserMapper.initialUser() until the first collected user arrives.
     */
    internal val _currentUser = MutableStateFlow(UserMapper.initialUser())
    /**
     * A read-only view for observers; as a StateFlow it replays the latest user to each new
     * collector and skips a value equal to the current one.
     */
    val currentUserState: StateFlow<User> = _currentUser

    private val _avatar = MutableStateFlow(Avatar())
    /**
     * Typed as StateFlow<Any>, so observers must cast the value to reach Avatar members; it starts
     * at a default Avatar().
     */
    val avatarState: StateFlow<Any> = _avatar

    /**
     * Like every launch-based setter here, this returns immediately, and no result or error is
     * passed back to the caller.
     */
    fun setIncome(year: Int) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { SyncIncomeTask(editProfileDelegateImpl, year).sync() }
    }

    fun setKids(month: Int) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { SyncKidsTask(editProfileDelegateImpl, month).sync() }
    }

    fun setLastRelationship(day: Int) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { SyncLastRelationshipTask(editProfileDelegateImpl, day).sync() }
    }

    fun setHeight(height: Int) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { SyncHeightTask(editProfileDelegateImpl, height).sync() }
    }

    /**
     * Unlike the Sync*Task setters, this one and several below call a single
     * editProfileDelegateImpl method inside the coroutine and pass the value through unchanged.
     */
    fun setWeight(weight: Int) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { editProfileDelegateImpl.UpdateVersion(weight) }
    }

    /**
     * Notification toggles are not launched; each runs synchronously on the caller's thread, and
     * any threading is left to settingsDelegateImpl.
     */
    fun setCommentNotificationsEnabled(enabled: Boolean) {
        settingsDelegateImpl.setCommentNotificationsEnabled(enabled)
    }

    fun setMatchNotificationsEnabled(enabled: Boolean) {
        settingsDelegateImpl.setMatchNotificationsEnabled(enabled)
    }

    fun setMessageNotificationsEnabled(enabled: Boolean) {
        settingsDelegateImpl.setMessageNotificationsEnabled(enabled)
    }

    fun setPostLikeNotificationsEnabled(enabled: Boolean) {
        settingsDelegateImpl.setPostLikeNotificationsEnabled(enabled)
    }

    fun setSwipeLikeNotificationsEnabled(enabled: Boolean) {
        settingsDelegateImpl.setSwipeLikeNotificationsEnabled(enabled)
    }

    fun setExercise(language: Int) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { SyncExerciseTask(editProfileDelegateImpl, language).sync() }
    }

    fun setPersonalityType(type: String) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { editProfileDelegateImpl.UpdateName(type) }
    }

    fun setEducation(occupation: Int) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { SyncEducationTask(editProfileDelegateImpl, occupation).sync() }
    }

    fun setPreferredDatingTime(travelTypes: Int) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { editProfileDelegateImpl.UpdateRetryCount(travelTypes) }
    }

    fun setReligion(option: String) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { editProfileDelegateImpl.UpdateLabel(option) }
    }

    fun setSecretAccessRequestNotificationsEnabled(enabled: Boolean) {
        settingsDelegateImpl.setSecretAccessRequestNotificationsEnabled(enabled)
    }

    fun setSmoking(option: Int) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { editProfileDelegateImpl.UpdateStatus(option) }
    }

    fun setZodiac(option: String) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { editProfileDelegateImpl.UpdateEmail(option) }
    }

    fun setAnnouncementNotificationsEnabled(enabled: Boolean) {
        settingsDelegateImpl.setAnnouncementNotificationsEnabled(enabled)
    }

    fun setBodyType(option: Int) {
        // This bypasses the delegate's methods and calls the use case's repository directly,
        // passing that use case's uid together with the option; setCovidVaccine and setCompany
        // follow the same pattern.
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { editProfileDelegateImpl.saveBodyTypeUseCase.repository.setBodyType(editProfileDelegateImpl.saveBodyTypeUseCase.uid, option) }
    }

    fun setNumOfSexualRelationship(option: Int) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { editProfileDelegateImpl.UpdateLimit(option) }
    }

    fun setDayOff(i: Int) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { SyncDayOffTask(editProfileDelegateImpl, i).sync() }
    }

    fun setDrinking(option: Int) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { SyncDrinkingTask(editProfileDelegateImpl, option).sync() }
    }

    fun setPolitics(option: Int) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { editProfileDelegateImpl.UpdateTimeout(option) }
    }

    fun setEventNotificationsEnabled(enabled: Boolean) {
        settingsDelegateImpl.setEventNotificationsEnabled(enabled)
    }

    fun setCovidVaccine(option: Int) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { editProfileDelegateImpl.saveCovidVaccineUseCase.repository.setCovidVaccine(editProfileDelegateImpl.saveCovidVaccineUseCase.uid, option) }
    }

    fun setFamily(option: Int) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { SyncFamilyTask(editProfileDelegateImpl, option).sync() }
    }

    fun setLookingFor(option: Int) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { SyncLookingForTask(editProfileDelegateImpl, option).sync() }
    }

    fun setMarriage(option: Int) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { editProfileDelegateImpl.UpdateCount(option) }
    }

    fun setJobTitle(jobTitle: String) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { SyncKeyTask(editProfileDelegateImpl, jobTitle).sync() }
    }

    fun setCompany(company: String) {
        editProfileDelegateImpl.viewModelScope.launch(Dispatchers.IO) { editProfileDelegateImpl.saveCompanyUseCase.repository.setCompany(editProfileDelegateImpl.saveCompanyUseCase.uid, company) }
    }

    /**
     * PlaybackControl calls are relayed to the audioPlayDelegate held by editProfileDelegateImpl,
     * so this view model keeps no playback state of its own.
     */
    override fun startPlaying(url: String, playerType: PlayerType) {
        editProfileDelegateImpl.audioPlayDelegate.startPlaying(url, playerType)
    }

    override fun stopPlaying(playerType: PlayerType) {
        editProfileDelegateImpl.audioPlayDelegate.stopPlaying(playerType)
    }

    /**
     * Each call starts a new collecting job. Calling it twice leaves two collectors writing to the
     * same _currentUser, and both run until viewModelScope is cancelled or the upstream flow
     * completes.
     */
    fun loadCurrentUser() {
        // This runs in the view model's own scope on the injected dispatcher, unlike the setters.
        // Because launch returns at once, currentUserState may still hold the initial user when
        // this method returns.
        val job = viewModelScope.launch(dispatcher) {
            Logger.log("getCurrentUser()")
            // collect suspends for as long as the flow keeps emitting, and each User passes
            // through CurrentUserCollector.emit into _currentUser.
            getCurrentUserUseCase.execute().collect(CurrentUserCollector(this@ProfileViewModel))
        }
        // Keep track of the collecting job
        JobRegistry.addJob(job)
    }
}
