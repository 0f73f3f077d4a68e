package telvivan.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.slo.SloTextStyle
import app.ui.components.SloText
import jp.nornevik.slo.R

// Content of the first button in the swipe limit dialog.
internal object TelviVanWarningDialogSingletons {

    /**
     * Kept in an object so the button is handed the same lambda instance on every recomposition.
     */
    val telviVanWarningLambda: @Composable RowScope.() -> Unit = {
    SloText(text = stringResource(R.string.text_dialog_option_sub), style = SloTextStyle.BUTTON)
}
}
