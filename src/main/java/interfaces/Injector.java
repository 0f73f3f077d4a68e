package interfaces;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Marks the hand-written components, so hilt's EntryPoints casts them to the entry points they implement.
 */
public interface Injector extends GeneratedComponent {
}
