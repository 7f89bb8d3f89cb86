package com.cylara.news

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import com.cylara.news.onboarding.OnBoardingFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: Robolectric's host part of starting the app as a device would. It
 * starts the content-API stand-in, points the API-host setting at it, launches the manifest's
 * launcher activity (MAIN/LAUNCHER, through the manifest's Application), then prints the texts
 * on screen and writes a screenshot to target/; an app link given as -Dstart.link is delivered as
 * a tapped link and its screen shown the same way. Not a test: it asserts nothing, and the default
 * test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ServerNbcNews::class)
class StartApp {
    @Test
    fun start() {
        // ServerNbcNews: the manifest's Application, the stand-in server started and the API-host
        // setting pointed at it before the app built its clients.
        val context = RuntimeEnvironment.getApplication() as ServerNbcNews
        val link = System.getProperty("start.link")?.takeIf { it.isNotBlank() }
        // A link is opened once onboarding is done: its user taps through it, allowing location.
        if (link != null) shadowOf(context).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var controller = start(launch)
        show("start", controller.get())
        link?.let { link ->
            for (tap in 1..10) {
                val shown = (controller.get() as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.home_fragment)
                    ?.childFragmentManager?.primaryNavigationFragment as? OnBoardingFragment<*> ?: break
                shown.requireView().findViewById<View>(R.id.button)!!.performClick()
                settle()
            }
            val tap = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
            val target = context.packageManager.resolveActivity(tap, 0)!!.activityInfo.name
            val started = { generateSequence { shadowOf(context).nextStartedActivity }.lastOrNull { it.component?.packageName == context.packageName } }
            started() // the screens started before the link (onboarding's, home's) are passed over
            if (target == controller.get().javaClass.name) controller.newIntent(tap) else controller = start(tap)
            // The screen the app starts for the link (an article, a gallery) is the one shown.
            settle()
            started()?.let { controller = start(it) }
            show("link", controller.get())
        }
        context.server.stop()
    }

    private fun start(intent: Intent): ActivityController<Activity> {
        val name = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
    }

    /** Lets the screen settle (network on background threads). */
    private fun settle() = repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** Lets the screen settle, prints its texts, writes a PNG. */
    private fun show(name: String, activity: Activity) {
        settle()
        val root = activity.window.decorView
        println("== $name: ${activity.javaClass.simpleName}")
        texts(root).forEach { println(it) }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // A device draws every frame, and images fade in from their first draw: the shot is the second.
        root.draw(Canvas(bitmap))
        settle()
        root.draw(Canvas(bitmap))
        val file = File("target/start-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts a Compose screen shows, from its semantics. */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
