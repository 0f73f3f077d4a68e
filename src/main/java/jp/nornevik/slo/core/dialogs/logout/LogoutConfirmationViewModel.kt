/*
 * Hilt view model that exposes the injected CredentialHolder and implements CacheControl by
 * passing every member to the injected ClearAllCachesViewModel.
 */
package jp.nornevik.slo.core.dialogs.logout

import app.cache.CredentialHolder
import androidx.lifecycle.ViewModel
import app.cache.clear.CacheControl
import app.cache.clear.ClearAllCachesViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LogoutConfirmationViewModel @Inject constructor(
    val logoutUseCase: CredentialHolder,
    private val cacheDelegateImpl: ClearAllCachesViewModel,
) : ViewModel(), CacheControl by cacheDelegateImpl {
}
