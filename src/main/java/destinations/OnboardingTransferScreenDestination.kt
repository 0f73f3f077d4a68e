/*
 * Declares the navigation destination for the onboarding transfer screen, which takes eight
 * mandatory arguments. The route template, the arguments list and NavArgs all name the same eight
 * values in the same order. invoke turns a NavArgs into a Direction, the two argsFrom overloads
 * rebuild NavArgs from a back stack entry or a SavedStateHandle, and Content hands the values to
 * OnboardingTransferScreen. The keys are plain strings matched by hand, so adding or renaming an
 * argument means editing all of these places together.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.nav.destination.ProxyDestinationRule
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import onboarding.screens.OnboardingTransferScreen

internal object OnboardingTransferScreenDestination :
    TypedRoute<OnboardingTransferScreenDestination.NavArgs> {
  /**
   * Each brace placeholder must match a name in arguments exactly, because argsFrom looks values
   * up by the same string keys; a placeholder without a matching argument, or the reverse, breaks
   * that lookup.
   */
  override val route =
    "onboarding_transfer_screen/{gender}/{sexualOrientation}/{birthday}/{name}/{avatarIndex}/{recordingFile}/{recordingLength}/{questionIndex}"
  /**
   * Same prefix as route, with all the argument segments dropped.
   */
  override val baseRoute = "onboarding_transfer_screen"
  override val style = ProxyDestinationRule
  override val deepLinks = emptyList<NavDeepLink>()
  /**
   * This is a getter, so a fresh list is built on every read. avatarIndex, recordingLength and
   * questionIndex are Int typed and the other five are strings; each type must agree with the
   * NavType used to read that key in both argsFrom overloads.
   */
  override val arguments: List<NamedNavArgument>
    get() = listOf(
      navArgument("gender") { type = DestinationsStringNavType },
      navArgument("sexualOrientation") { type = DestinationsStringNavType },
      navArgument("birthday") { type = DestinationsStringNavType },
      navArgument("name") { type = DestinationsStringNavType },
      navArgument("avatarIndex") { type = DestinationsIntNavType },
      navArgument("recordingFile") { type = DestinationsStringNavType },
      navArgument("recordingLength") { type = DestinationsIntNavType },
      navArgument("questionIndex") { type = DestinationsIntNavType }
    )

  /**
   * Passes the fields by position, so this order must match OnboardingTransferRoute's parameter
   * order; swapping two strings, such as gender and birthday, would still compile.
   */
  override fun invoke(navArgs: NavArgs): Direction =
    OnboardingTransferRoute(
      navArgs.gender,
      navArgs.sexualOrientation,
      navArgs.birthday,
      navArgs.name,
      navArgs.avatarIndex,
      navArgs.recordingFile,
      navArgs.recordingLength,
      navArgs.questionIndex
    )

  /**
   * Reads every key with the same NavType declared for it in arguments. None is optional, and keys
   * are checked from gender through questionIndex, so the first absent one ends the call with a
   * RuntimeException naming that key.
   */
  override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
    val gender =
      DestinationsStringNavType.get(navBackStackEntry, "gender")
        ?: throw RuntimeException("'gender' argument is mandatory, but was not present!")
    val sexualOrientation =
      DestinationsStringNavType.get(navBackStackEntry, "sexualOrientation")
        ?: throw RuntimeException("'sexualOrientation' argument is mandatory, but was not present!")
    val birthday =
      DestinationsStringNavType.get(navBackStackEntry, "birthday")
        ?: throw RuntimeException("'birthday' argument is mandatory, but was not present!")
    val name =
      DestinationsStringNavType.get(navBackStackEntry, "name")
        ?: throw RuntimeException("'name' argument is mandatory, but was not present!")
    val avatarIndex =
      DestinationsIntNavType.get(navBackStackEntry, "avatarIndex")
        ?: throw RuntimeException("'avatarIndex' argument is mandatory, but was not present!")
    val recordingFile =
      DestinationsStringNavType.get(navBackStackEntry, "recordingFile")
        ?: throw RuntimeException("'recordingFile' argument is mandatory, but was not present!")
    val recordingLength =
      DestinationsIntNavType.get(navBackStackEntry, "recordingLength")
        ?: throw RuntimeException("'recordingLength' argument is mandatory, but was not present!")
    val questionIndex =
      DestinationsIntNavType.get(navBackStackEntry, "questionIndex")
        ?: throw RuntimeException("'questionIndex' argument is mandatory, but was not present!")
    return NavArgs(
      gender,
      sexualOrientation,
      birthday,
      name,
      avatarIndex,
      recordingFile,
      recordingLength,
      questionIndex
    )
  }

  /**
   * Applies the same reads and failure rule as the back stack overload, but takes the values from
   * a SavedStateHandle; the two overloads must be kept in step whenever arguments change.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
    val gender =
      DestinationsStringNavType.get(savedStateHandle, "gender")
        ?: throw RuntimeException("'gender' argument is mandatory, but was not present!")
    val sexualOrientation =
      DestinationsStringNavType.get(savedStateHandle, "sexualOrientation")
        ?: throw RuntimeException("'sexualOrientation' argument is mandatory, but was not present!")
    val birthday =
      DestinationsStringNavType.get(savedStateHandle, "birthday")
        ?: throw RuntimeException("'birthday' argument is mandatory, but was not present!")
    val name =
      DestinationsStringNavType.get(savedStateHandle, "name")
        ?: throw RuntimeException("'name' argument is mandatory, but was not present!")
    val avatarIndex =
      DestinationsIntNavType.get(savedStateHandle, "avatarIndex")
        ?: throw RuntimeException("'avatarIndex' argument is mandatory, but was not present!")
    val recordingFile =
      DestinationsStringNavType.get(savedStateHandle, "recordingFile")
        ?: throw RuntimeException("'recordingFile' argument is mandatory, but was not present!")
    val recordingLength =
      DestinationsIntNavType.get(savedStateHandle, "recordingLength")
        ?: throw RuntimeException("'recordingLength' argument is mandatory, but was not present!")
    val questionIndex =
      DestinationsIntNavType.get(savedStateHandle, "questionIndex")
        ?: throw RuntimeException("'questionIndex' argument is mandatory, but was not present!")
    return NavArgs(
      gender,
      sexualOrientation,
      birthday,
      name,
      avatarIndex,
      recordingFile,
      recordingLength,
      questionIndex
    )
  }

  @Composable
  override fun DestinationScope<NavArgs>.Content() {
    // navArgs comes from the DestinationScope receiver.
    val args: NavArgs = navArgs
    val gender = args.gender
    val sexualOrientation = args.sexualOrientation
    val birthday = args.birthday
    val name = args.name
    val avatarIndex = args.avatarIndex
    val recordingFile = args.recordingFile
    val recordingLength = args.recordingLength
    val questionIndex = args.questionIndex
    // recordingLength is passed unchanged as the screen's amplitude parameter.
    OnboardingTransferScreen(
      navController = navController,
      gender = gender,
      sexualOrientation = sexualOrientation,
      birthday = birthday,
      name = name,
      avatarIndex = avatarIndex,
      recordingFile = recordingFile,
      amplitude = recordingLength,
      questionIndex = questionIndex
    )
  }

  /**
   * Holds the eight decoded values; as a data class, two instances with equal fields compare
   * equal.
   */
  data class NavArgs(
    val gender: String,
    val sexualOrientation: String,
    val birthday: String,
    val name: String,
    val avatarIndex: Int,
    val recordingFile: String,
    val recordingLength: Int,
    val questionIndex: Int
  )
}
