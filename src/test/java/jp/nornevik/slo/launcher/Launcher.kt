package jp.nornevik.slo.launcher

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.nornevik.slo.modules.login.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of starting the app under Robolectric, and no more: starts the launcher activity,
 * follows the activities it starts, and prints the text on the screen it reaches.
 * Run with `mvn -q test-compile exec:java` (see README).
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun launch() {
        // The device's user has allowed location before (the app asks for it first otherwise).
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        var intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        repeat(10) {
            settle()
            val next = shadowOf(activity).nextStartedActivity ?: return@repeat
            println("started: ${next.component?.className ?: next.action} ${next.extras?.keySet()?.associateWith { next.extras?.get(it) } ?: ""}")
            // A system screen (the permission prompt) is not followed: the app's screen stays.
            if (next.component == null) return@repeat
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
            intent = next
        }
        settle()
        println("screen: ${activity.javaClass.name}")
        screenText(activity.window.decorView).forEach { println("  $it") }
    }

    private fun settle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
    }

    private fun screenText(view: View): List<String> = when (view) {
        is ViewRootForTest -> nodeText(view.semanticsOwner.unmergedRootSemanticsNode)
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { screenText(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeText(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.children.flatMap { nodeText(it) }
}
