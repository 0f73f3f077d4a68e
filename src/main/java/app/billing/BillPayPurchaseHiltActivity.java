/*
 * Base activity that lazily builds one ActivityComponentManager per instance and hands out its
 * generated component. The constructor registers a PurchaseActivityInjector, which uses that
 * component to inject dependencies once a context becomes available. ViewModels come from a
 * factory that wraps the default one.
 */
package app.billing;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import interfaces.ComponentProvider;
import lifecycle.DefaultViewModelFactories;

public abstract class BillPayPurchaseHiltActivity extends ComponentActivity implements ComponentProvider {

    /**
     * Set by PurchaseActivityInjector before injecting, so repeated context-available callbacks do
     * not inject twice.
     */
    public boolean injected;
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentManagerLock;

    public BillPayPurchaseHiltActivity() {
        componentManagerLock = new Object();
        injected = false;
        addOnContextAvailableListener(new PurchaseActivityInjector(this));
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked fast path see a fully built
     * manager, and the lock ensures concurrent first callers create only one.
     */
    public final ActivityComponentManager hiltComponentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    public ActivityComponentManager componentManager() {
        return hiltComponentManager();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return hiltComponentManager().generatedComponent();
    }
}
