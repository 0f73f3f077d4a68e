package app.inject;

import interfaces.Provider;

/**
 * A thread-safe lazy-initializing {@link Provider} implementation.
 */
public final class DoubleCheck<T> implements Provider<T> {
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider<T> delegate;
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheck(Provider<T> delegate) {
    this.delegate = delegate;
  }

  /** Returns a lazy delegate or the delegate itself if it's already lazy. */
  public static <P extends Provider<T>, T> Provider<T> asProvider(P delegate) {
    return delegate instanceof DoubleCheck ? delegate : new DoubleCheck<>(delegate);
  }

  @Override
  public final T get() {
    // Single volatile read; once a value is stored, even null, later calls skip the lock because
    // only the sentinel means unset.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Re-read under the lock, since another thread may have finished while this one waited.
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // A re-entrant get() inside delegate.get() may already have stored a value, and a
          // different result throws. If delegate.get() throws, nothing is stored and the next call
          // retries.
          instance = assertSameInstance(instance, result);

          // Null out the reference to the delegate Provider, so whatever it captured
          // can be garbage collected
          delegate = null;
        }
      }
    }

    @SuppressWarnings("unchecked")
    T typedResult = (T) result;
    return typedResult;
  }

  public static Object assertSameInstance(Object oldValue, Object newValue) {
    if (oldValue != UNINITIALIZED && oldValue != newValue) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + oldValue
              + " & "
              + newValue
              + ". This is likely due to a circular dependency.");
    }
    return newValue;
  }
}
