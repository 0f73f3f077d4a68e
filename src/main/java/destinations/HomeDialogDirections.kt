package destinations

import com.ramcosta.composedestinations.spec.Direction
import jp.nornevik.slo.common.models.User

/** The home screen's message dialog (no users found): the error dialog with its header and sub header. */
fun BaseDialogScreenDestination(headerText: String, subHeader: String): Direction =
    ErrorDialogScreenDestination(ErrorDialogScreenDestination.NavArgs(headerText, subHeader))

/** The options of a card's user: reporting them. */
fun UserOptionsDialogScreenDestination(user: User): Direction = ReportUserScreenDestination(user)
