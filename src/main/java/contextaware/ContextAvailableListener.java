package contextaware;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** androidx's OnContextAvailableListener in the no-argument form the activity injectors implement. */
public interface ContextAvailableListener extends OnContextAvailableListener {
    void onAvailable();

    @Override
    default void onContextAvailable(Context context) {
        onAvailable();
    }
}
