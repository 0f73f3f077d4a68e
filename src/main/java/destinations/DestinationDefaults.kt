package destinations

import android.net.Uri
import androidx.navigation.NavBackStackEntry
import app.comment.Post
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.spec.Direction
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import mappers.UserMapper

// Defaults and readers the destinations' arguments use.

/** An empty post: the recording screen's argument when none is given. */
fun defaultPost(): Post = Post()

/** An empty user. */
fun defaultUser(): User = UserMapper.defaultUser()

/** An empty avatar. */
fun defaultAvatar(): Avatar = Avatar()

/** Reads an argument of this nav type from a back stack entry's arguments. */
fun <T> DestinationsNavType<T>.get(navBackStackEntry: NavBackStackEntry, key: String): T? =
    navBackStackEntry.arguments?.let { get(it, key) }

/** The transfer screen's route with its eight path arguments, in the order of its route pattern. */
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
        "onboarding_transfer_screen", Uri.encode(gender), Uri.encode(sexualOrientation), Uri.encode(birthday),
        Uri.encode(name), avatarIndex.toString(), Uri.encode(recordingFile), recordingLength.toString(), questionIndex.toString(),
    ).joinToString("/")
}
