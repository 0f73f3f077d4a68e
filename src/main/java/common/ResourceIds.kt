package common

import android.content.Context
import registry.ComponentRegistry

object ResourceIds {
    /**
     * Whether the app's start-up (SloApp: the component registry and the services it starts)
     * has run in this process.
     */
    fun isInitialized(context: Context): Boolean = ComponentRegistry.isInitialized()
}
