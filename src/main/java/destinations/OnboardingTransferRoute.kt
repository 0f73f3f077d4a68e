package destinations

import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.spec.Direction

/** The transfer screen's direction: its route with the eight arguments filled in, in order. */
class OnboardingTransferRoute(
    gender: String,
    sexualOrientation: String,
    birthday: String,
    name: String,
    avatarIndex: Int,
    recordingFile: String,
    recordingLength: Int,
    questionIndex: Int,
) : Direction {
    override val route: String = listOf(
        DestinationsStringNavType.serializeValue("gender", gender),
        DestinationsStringNavType.serializeValue("sexualOrientation", sexualOrientation),
        DestinationsStringNavType.serializeValue("birthday", birthday),
        DestinationsStringNavType.serializeValue("name", name),
        DestinationsIntNavType.serializeValue(avatarIndex),
        DestinationsStringNavType.serializeValue("recordingFile", recordingFile),
        DestinationsIntNavType.serializeValue(recordingLength),
        DestinationsIntNavType.serializeValue(questionIndex),
    ).joinToString("/", prefix = "onboarding_transfer_screen/")
}

/** A nav type's value read from a back stack entry's arguments (null when there are none). */
fun <T> DestinationsNavType<T>.get(navBackStackEntry: NavBackStackEntry, key: String): T? =
    navBackStackEntry.arguments?.let { get(it, key) }
