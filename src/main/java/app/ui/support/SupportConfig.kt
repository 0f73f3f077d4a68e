package app.ui.support

import timber.log.Timber

/** The secret access request the home screen holds for the opened profile. */
typealias SupportConfig = app.model.SecretAccessRequest

/** Debug log of the home loading steps. */
object LogFormatter {
    fun log(message: String) = Timber.d(message)
}
