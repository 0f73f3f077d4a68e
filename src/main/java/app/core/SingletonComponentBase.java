/*
 * Abstract activity-retained component that combines the hilt retained component, the
 * activity-builder and retained-lifecycle entry points, and Injector. SingletonComponentImpl
 * supplies the methods.
 */
package app.core;

import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

import interfaces.Injector;

public abstract class SingletonComponentBase
    implements
    ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    Injector
{
}
