package app.core

import androidx.lifecycle.ViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.internal.LazyClassKeyMap
import interfaces.Injector
import javax.inject.Provider

/**
 * The view-model component as the hilt runtime reaches it: HiltViewModelFactory asks it for the
 * view-model map, keyed by class; the subclass gives that map keyed by class name.
 */
abstract class DaggerComponentBase :
    dagger.hilt.android.components.ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    Injector {

    abstract fun viewModelProviders(): Map<String, Provider<ViewModel>>

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        LazyClassKeyMap.of(viewModelProviders())

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
