package app.core;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import interfaces.Injector;

/**
 * Declares nothing itself; it lists the interfaces a concrete subclass must implement.
 */
public abstract class ViewModelBase implements
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        Injector,
        AppInitializer {
}
