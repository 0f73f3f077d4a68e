/*
 * Compose effect result that, on dispose, removes the given global layout listener from the view's
 * current ViewTreeObserver. After that, the listener stops firing once the effect leaves
 * composition.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.DisposableEffectResult;

public final class ViewLayoutListenerRemover implements DisposableEffectResult {
  public final View view;
  public final ViewTreeObserver.OnGlobalLayoutListener listener;

  public ViewLayoutListenerRemover(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
    this.view = view;
    this.listener = listener;
  }

  @Override
  public void dispose() {
    view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
  }
}
