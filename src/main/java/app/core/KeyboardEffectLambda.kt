/*
 * Run as a Compose disposable effect, it registers a KeyboardLayoutListener on the view's tree
 * observer and returns a ViewLayoutListenerRemover built from the view and that listener.
 */
package app.core

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffectScope

class KeyboardEffectLambda(
	val view: View,
	val keyboardState: MutableState<Boolean>
) : Function1<DisposableEffectScope, Any> {
	override fun invoke(disposableEffectScope: DisposableEffectScope): Any {
		val keyboardLayoutListener = KeyboardLayoutListener(view, keyboardState)
		view.viewTreeObserver
			.addOnGlobalLayoutListener(keyboardLayoutListener)
		return ViewLayoutListenerRemover(view, keyboardLayoutListener)
	}

}
