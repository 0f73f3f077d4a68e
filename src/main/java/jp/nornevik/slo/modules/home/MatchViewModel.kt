package jp.nornevik.slo.modules.home

import androidx.lifecycle.ViewModel
import app.cache.AvatarLoader

/**
 * Match screen view model
 */
class MatchViewModel(
    private val getAvatarUseCase: AvatarLoader,
) : ViewModel()
{
    /** The name MatchScreen reads the avatar loader by. */
    val avatarUseCase: AvatarLoader get() = getAvatarUseCase
}
