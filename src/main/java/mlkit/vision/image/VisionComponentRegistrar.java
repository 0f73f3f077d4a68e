/*
 * Serves as both a component factory and a provider. As a factory it builds a
 * MultiFlavorDetectorCreator from the container's registrations; as a provider it returns the
 * current SettingsSource value. Two separate static instances exist.
 */
package mlkit.vision.image;

import com.google.mlkit.vision.common.internal.MultiFlavorDetectorCreator;

import settings.SettingsSource;

import app.ui.support2.Defaults;
import app.ui.support2.Holder;
import app.ui.support2.Provider;

import components.ComponentContainer;
import components.ComponentFactory;
import components.RestrictedComponentContainer;

public final class VisionComponentRegistrar implements ComponentFactory, Provider {
    public static final VisionComponentRegistrar primaryInstance = new VisionComponentRegistrar();
    public static final VisionComponentRegistrar secondaryInstance = new VisionComponentRegistrar();

    @Override
    public Object get() {
        Holder holder = Defaults.holder;
        return SettingsSource.INSTANCE.get().value();
    }

    @Override
    public Object create(ComponentContainer container) {
        // The container must be a RestrictedComponentContainer, otherwise this cast throws
        // ClassCastException. It collects the set of all detector Registration entries.
        return new MultiFlavorDetectorCreator(((RestrictedComponentContainer) container).setOf(MultiFlavorDetectorCreator.Registration.class));
    }
}
