/*
 * Re-exports the lifecycle library's viewModelScope from this package, unchanged.
 */
package scopes

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope as lifecycleScope

val ViewModel.viewModelScope: CoroutineScope get() = lifecycleScope
