/*
 * Abstract type joining the retained-component and service-component builder entry points with
 * Injector and AppInitializer; it declares no members.
 */
package app.core;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import interfaces.Injector;

public abstract class ViewModelBase implements
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        Injector,
        AppInitializer {
}
