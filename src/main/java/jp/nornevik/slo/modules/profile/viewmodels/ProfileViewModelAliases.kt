package jp.nornevik.slo.modules.profile.viewmodels

/** The settings part of the profile view model, by the name the privacy screens use. */
val ProfileViewModel.settingsDelegate get() = settingsDelegateImpl
