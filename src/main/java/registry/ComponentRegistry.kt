package registry

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's component registry, shaped like FirebaseApp: initialize once with the application,
 * then getInstance().get(type) gives the one instance of that component, built with the context.
 */
class ComponentRegistry private constructor(private val context: Context) {
    private val components = ConcurrentHashMap<Class<*>, Any>()

    fun <T : Any> get(type: Class<T>): T =
        type.cast(components.getOrPut(type) { type.getConstructor(Context::class.java).newInstance(context) })!!

    companion object {
        @Volatile
        private var instance: ComponentRegistry? = null

        @JvmStatic
        fun initialize(context: Context): ComponentRegistry =
            instance ?: ComponentRegistry(context.applicationContext).also { instance = it }

        @JvmStatic
        fun isInitialized(): Boolean = instance != null

        @JvmStatic
        fun getInstance(): ComponentRegistry =
            checkNotNull(instance) { "ComponentRegistry is not initialized: call initialize(context) first." }
    }
}
