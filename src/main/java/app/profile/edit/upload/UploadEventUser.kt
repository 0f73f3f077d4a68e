package app.profile.edit.upload

import app.profile.sync.ProfileEditViewModel
import user.request.SyncUserDataRequest

// The signed-in user's id, as the profile edit screen's upload event logs it. In a package of its own:
// inside with(editProfileDelegateImpl) blocks of app.profile.edit a `user` extension would hide their own user.

val ProfileEditViewModel.user get() = saveAboutMeUseCase

val SyncUserDataRequest.userId: String? get() = uid
