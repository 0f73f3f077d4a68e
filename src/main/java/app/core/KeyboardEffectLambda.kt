package app.core

import android.view.View
import androidx.compose.runtime.MutableState as b1_2
import androidx.compose.runtime.DisposableEffectScope as j0_2

class KeyboardEffectLambda(
	val view: View,
	val keyboardState: b1_2<Boolean>
) : Function1<j0_2, Any> {
	override fun invoke(disposableEffectScope: j0_2): Any {
		val keyboardLayoutListener = KeyboardLayoutListener(view, keyboardState)
		view.viewTreeObserver
			.addOnGlobalLayoutListener(keyboardLayoutListener)
		// The returned object gets this same listener instance, the one just added above.
		return ViewLayoutListenerRemover(view, keyboardLayoutListener)
	}

}
