package jp.nornevik.slo.modules.profile.viewmodels

import androidx.activity.m_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.clear.PlaybackControl
import bk.o0_2
import common.JobRegistry
import app.media.PlayerType
import app.profile.sync.ProfileEditViewModel
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import mappers.UserMapper
import app.profile.posts.ManagePostsViewModel
import settings.ProfileSettingsViewModel
import app.cache.AvatarLoader
import app.cache.UserDataQuery

/**
 * Forwards profile edits to editProfileDelegateImpl and notification toggles to
 * settingsDelegateImpl. It keeps its own state only for the current user and the avatar.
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
     * Internal so CurrentUserCollector can write it. It starts from UserMapper.initialUser(), so
     * observers get a value before loadCurrentUser() emits.
     */
    internal val _currentUser = MutableStateFlow(UserMapper.initialUser())
    val currentUserState: StateFlow<User> = _currentUser

    private val _avatar = MutableStateFlow(m_2.j())
    val avatarState: StateFlow<Any> = _avatar

    fun setBirthYear(year: Int) {
        // Edits run in the edit delegate's scope, not this one, so clearing this ViewModel does
        // not cancel a pending save. Each call starts its own coroutine and returns at once, and a
        // failure surfaces in that scope rather than to the caller.
        editProfileDelegateImpl.viewModelScope.launch(o0_2.c) { editProfileDelegateImpl.saveBirthYear(year) }
    }

    fun setBirthMonth(month: Int) {
        editProfileDelegateImpl.viewModelScope.launch(o0_2.c) { editProfileDelegateImpl.saveBirthMonth(month) }
    }

    fun setBirthDay(day: Int) {
        editProfileDelegateImpl.viewModelScope.launch(o0_2.c) { editProfileDelegateImpl.saveBirthDay(day) }
    }

    fun setHeight(height: Int) {
        editProfileDelegateImpl.viewModelScope.launch(o0_2.c) { editProfileDelegateImpl.saveHeight(height) }
    }

    fun setWeight(weight: Int) {
        editProfileDelegateImpl.viewModelScope.launch(o0_2.c) { editProfileDelegateImpl.saveWeight(weight) }
    }

    fun setCommentNotificationsEnabled(enabled: Boolean) {
        // Settings toggles are forwarded on the caller's thread with no coroutine; any threading
        // is left to settingsDelegateImpl.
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

    fun setLanguage(language: Int) {
        editProfileDelegateImpl.viewModelScope.launch(o0_2.c) { editProfileDelegateImpl.saveLanguage(language) }
    }

    fun setNationality(type: String) {
        editProfileDelegateImpl.viewModelScope.launch(o0_2.c) { editProfileDelegateImpl.saveNationality(type) }
    }

    fun setOccupation(occupation: Int) {
        editProfileDelegateImpl.viewModelScope.launch(o0_2.c) { editProfileDelegateImpl.saveOccupation(occupation) }
    }

    fun setTravelStyle(travelTypes: Int) {
        editProfileDelegateImpl.viewModelScope.launch(o0_2.c) { editProfileDelegateImpl.saveTravelStyle(travelTypes) }
    }

    fun setDrinkingOption(option: String) {
        editProfileDelegateImpl.viewModelScope.launch(o0_2.c) { editProfileDelegateImpl.saveDrinkingOption(option) }
    }

    fun setSecretAccessRequestNotificationsEnabled(enabled: Boolean) {
        settingsDelegateImpl.setSecretAccessRequestNotificationsEnabled(enabled)
    }

    fun setSmokingOption(option: Int) {
        editProfileDelegateImpl.viewModelScope.launch(o0_2.c) { editProfileDelegateImpl.saveSmokingOption(option) }
    }

    fun setEmail(option: String) {
        editProfileDelegateImpl.viewModelScope.launch(o0_2.c) { editProfileDelegateImpl.saveEmail(option) }
    }

    fun setAnnouncementNotificationsEnabled(enabled: Boolean) {
        settingsDelegateImpl.setAnnouncementNotificationsEnabled(enabled)
    }

    fun setReligion(option: Int) {
        editProfileDelegateImpl.viewModelScope.launch(o0_2.c) { editProfileDelegateImpl.saveReligion(option) }
    }

    fun setPersonality(option: Int) {
        editProfileDelegateImpl.viewModelScope.launch(o0_2.c) { editProfileDelegateImpl.savePersonality(option) }
    }

    fun setHobby(i: Int) {
        editProfileDelegateImpl.viewModelScope.launch(o0_2.c) { editProfileDelegateImpl.saveHobby(i) }
    }

    fun setSportsOption(option: Int) {
        editProfileDelegateImpl.viewModelScope.launch(o0_2.c) { editProfileDelegateImpl.saveSportsOption(option) }
    }

    fun setMusicOption(option: Int) {
        editProfileDelegateImpl.viewModelScope.launch(o0_2.c) { editProfileDelegateImpl.saveMusicOption(option) }
    }

    fun setEventNotificationsEnabled(enabled: Boolean) {
        settingsDelegateImpl.setEventNotificationsEnabled(enabled)
    }

    fun setFoodOption(option: Int) {
        editProfileDelegateImpl.viewModelScope.launch(o0_2.c) { editProfileDelegateImpl.saveFoodOption(option) }
    }

    fun setPetCount(option: Int) {
        editProfileDelegateImpl.viewModelScope.launch(o0_2.c) { editProfileDelegateImpl.savePetCount(option) }
    }

    fun setChildrenOption(option: Int) {
        editProfileDelegateImpl.viewModelScope.launch(o0_2.c) { editProfileDelegateImpl.saveChildrenOption(option) }
    }

    /**
     * PlaybackControl is met by forwarding to the edit delegate's audio player, so playback state
     * lives there.
     */
    override fun startPlaying(url: String, playerType: PlayerType) {
        editProfileDelegateImpl.audioPlayDelegate.startPlaying(url, playerType)
    }

    override fun stopPlaying(playerType: PlayerType) {
        editProfileDelegateImpl.audioPlayDelegate.stopPlaying(playerType)
    }

    /**
     * Every call starts a new collector, so calling twice leaves two jobs writing the same state.
     * viewModelScope cancels the job on clear; the registry also lets it be cancelled from
     * outside.
     */
    fun loadCurrentUser() {
        val job = viewModelScope.launch(dispatcher) {
            Logger.log("getCurrentUser()")
            // collect suspends for as long as execute()'s flow keeps running, pushing each emitted
            // User into _currentUser.
            getCurrentUserUseCase.execute().collect(CurrentUserCollector(this@ProfileViewModel))
        }
        // Keep track of the collecting job
        JobRegistry.addJob(job)
    }
}
