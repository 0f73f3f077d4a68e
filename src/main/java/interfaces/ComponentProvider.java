package interfaces;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's GeneratedComponentManager as the activity bases implement it. */
public interface ComponentProvider extends GeneratedComponentManager<Object> {
}
