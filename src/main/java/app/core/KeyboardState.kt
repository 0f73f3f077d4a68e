package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

/**
 * Whether the soft keyboard is open, told by KeyboardLayoutListener on every layout of the view;
 * the listener is removed when the caller leaves the composition.
 */
@Composable
fun keyboardAsState(): State<Boolean> {
    val keyboardState = remember { mutableStateOf(false) }
    val view = LocalView.current
    // KeyboardEffectLambda adds the listener; the ViewLayoutListenerRemover it returns removes it.
    DisposableEffect(view) { KeyboardEffectLambda(view, keyboardState)(this) as DisposableEffectResult }
    return keyboardState
}
