package app.ui.support

import com.ramcosta.composedestinations.result.ResultBackNavigator

/** The result a screen hands back to the one that opened it. */
typealias ViewModelHolder<T> = ResultBackNavigator<T>

/** Setting the value navigates back with it as the result. */
var <T> ResultBackNavigator<T>.value: T?
    get() = null
    set(result) {
        if (result != null) navigateBack(result)
    }
