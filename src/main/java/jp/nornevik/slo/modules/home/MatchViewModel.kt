package jp.nornevik.slo.modules.home

import androidx.lifecycle.ViewModel
import app.cache.AvatarLoader

/**
 * Match screen view model
 */
class MatchViewModel(
    private val getAvatarUseCase: AvatarLoader,
) : ViewModel()
