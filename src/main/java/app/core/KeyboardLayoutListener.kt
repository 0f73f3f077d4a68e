/*
 * On each layout pass, sets keyboardState true when the root height minus the visible frame's
 * bottom exceeds 15% of the root height: for example, a 2000 root with bottom 1600 gives 400 >
 * 300.
 */
package app.core

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState

class KeyboardLayoutListener(
	val view: View,
	val keyboardState: MutableState<Boolean>
) : ViewTreeObserver.OnGlobalLayoutListener {
	override fun onGlobalLayout() {
		val rootRect = Rect()
		view.getWindowVisibleDisplayFrame(rootRect)
		val screenHeight = view.rootView.height
		val keypadHeight = screenHeight - rootRect.bottom
		keyboardState.value = keypadHeight > screenHeight * 0.15
	}
}
