package jp.nornevik.slo.profile

import analytics.AnalyticsProvider
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.slo.SloTheme
import com.google.firebase.firestore.FirebaseFirestore
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.spec.Direction
import destinations.LoginScreenDestination
import destinations.ProfileHeightDialogDestination
import destinations.ProfileIncomeDialogScreenDestination
import destinations.ProfileMarriageDialogScreenDestination
import destinations.ProfilePoliticsDialogScreenDestination
import destinations.ProfilePreferredDatingTimeDestination
import destinations.ProfileReligionDialogScreenDestination
import jp.nornevik.slo.R
import jp.nornevik.slo.chat.click
import jp.nornevik.slo.chat.nodes
import jp.nornevik.slo.chat.clickText
import jp.nornevik.slo.chat.startMain
import jp.nornevik.slo.chat.waitForText
import jp.nornevik.slo.chat.withText
import jp.nornevik.slo.core.MainActivity
import jp.nornevik.slo.login.createAccount
import jp.nornevik.slo.login.document
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.login.resetStandIns
import navigation.NavigationGraphs
import navigation.viewModelsFromTheMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * J34 in the app's nav host (MainActivity's graph and view-model map): the height, marriage,
 * politics, dating-time, income and religion dialogs, each opened at its destination, save their
 * own field of users/{uid} and no other.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileDialogDestinationTest {
    private val res get() = ApplicationProvider.getApplicationContext<android.app.Application>().resources

    @OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
    @Test
    fun eachDialogFromItsDestinationSavesItsOwnField() {
        resetStandIns()
        val uid = createAccount("me@example.com", "secret1")
        FirebaseFirestore.getInstance().collection("users").document(uid).set(mapOf("id" to uid))
        val activity = startMain("LOGIN") as MainActivity
        lateinit var nav: NavHostController
        // the host MainActivity sets up, with a handle on its nav controller
        activity.setContent {
            SloTheme {
                CompositionLocalProvider(AnalyticsProvider.analytics provides activity.firebaseAnalytics) {
                    val engine = rememberAnimatedNavHostEngine()
                    nav = engine.rememberNavController()
                    DestinationsNavHost(
                        navGraph = NavigationGraphs.AppNavigationGraph, startRoute = LoginScreenDestination,
                        engine = engine, navController = nav, manualComposableCallsBuilder = { viewModelsFromTheMap() },
                    )
                }
            }
        }
        val save = res.getString(R.string.text_header_profile_dialog_save)
        val saved = linkedMapOf<String, Any?>()
        fun saveAs(field: String, value: Any) {
            waitForText(activity, save)
            click(withText(activity, save).last())
            saved[field] = value
            idleUntil { saved.all { (key, v) -> document("users", uid)?.get(key) == v } }
        }
        fun saveIn(direction: Direction, field: String, value: Long, option: String? = null) {
            idleUntil { runCatching { nav.graph }.isSuccess }
            nav.navigate(direction.route)
            if (option != null) {
                clickText(activity, option)
                // the save button reads the choice once the dialog has recomposed with it
                idleUntil { nodes(activity).any { it.config.getOrNull(SemanticsProperties.Selected) == true } }
            }
            saveAs(field, value)
        }
        // the height wheel opens on its middle entry when no height is given
        saveIn(ProfileHeightDialogDestination(ProfileHeightDialogDestination.ProfileHeightNavArgs(null)), "height",
            res.getStringArray(R.array.profile_height).size / 2L)
        saveIn(ProfileMarriageDialogScreenDestination(null), "marriage", 2, res.getStringArray(R.array.profile_marriage)[2])
        saveIn(ProfilePoliticsDialogScreenDestination(ProfilePoliticsDialogScreenDestination.NavArgs(null)), "politics", 1,
            res.getStringArray(R.array.profile_politics)[1])
        saveIn(ProfilePreferredDatingTimeDestination(ProfilePreferredDatingTimeDestination.ProfilePreferredDatingTimeNavArgs(null)),
            "preferredDatingTime", 3, res.getStringArray(R.array.profile_preferred_dating_time)[3])
        // a wheel opened on a stored entry and saved unscrolled keeps that entry
        saveIn(ProfileHeightDialogDestination(ProfileHeightDialogDestination.ProfileHeightNavArgs(30)), "height", 30L)
        saveIn(ProfileIncomeDialogScreenDestination(ProfileIncomeDialogScreenDestination.NavArgs(5)), "income", 5L)
        // a stored religion spelled unlike every entry ("buddhism"; the list has "Buddhism") still opens the list,
        // and a pick from it is saved once the dialog's preselection has run
        val religion = res.getStringArray(R.array.profile_religion)[2]
        nav.navigate(ProfileReligionDialogScreenDestination(ProfileReligionDialogScreenDestination.NavArgs("buddhism")).route)
        waitForText(activity, religion)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        clickText(activity, religion)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        saveAs("religion", religion)
        assertEquals(setOf("id") + saved.keys, document("users", uid)!!.filterValues { it != null }.keys)
    }
}
