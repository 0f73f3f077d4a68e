/*
 * Abstract type joining Injector with the hilt ServiceComponent interface; it declares no members.
 */
package app.core;

import interfaces.Injector;

import dagger.hilt.android.components.ServiceComponent;

public abstract class FragmentBase implements
    Injector, ServiceComponent
{
}
