/*
 * Base OTP activity that creates its ActivityComponentManager lazily and injects the activity once
 * its context is available. The constructor registers an OtpActivityContextCallback, which reads
 * this class's injected flag and component manager. getComponentManager creates the manager under
 * a lock with a second null check, so concurrent first calls share one instance. The default
 * ViewModel factory is wrapped by HiltViewModelFactory.
 */
package app.otp2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class OtpActivityBase extends ComponentActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so a thread that sees a non-null value also sees a fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public OtpActivityBase() {
    super();
    addOnContextAvailableListener(new OtpActivityContextCallback(this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager<Object> componentManager() {
    return getComponentManager();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.createInternal(this, super.getDefaultViewModelProviderFactory());
  }
}
