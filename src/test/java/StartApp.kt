/*
 * Finds the app's launcher activity through the package manager, as a home screen would, and
 * starts it under Robolectric. It then prints the text of every shown TextView on that screen.
 * main runs this class through JUnitCore, prints each failure's trace and exits with 0 on success
 * or 1 otherwise.
 */
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app under Robolectric as a phone's launcher does, and prints what its screen shows.
 * Not a test: `main` runs it (see the README).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // setPackage limits the match to this app. The !! below throws if the app declares no
        // launcher activity.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
        launch.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launch).setup().get()
        println("Started ${info.name}; its screen shows:")
        show(activity.window.decorView)
    }

    private fun show(view: View) {
        // isShown also checks the ancestors, and returning here skips this view's whole subtree.
        if (!view.isShown) return
        // Buttons and other TextView subclasses print their labels too, and views with empty text
        // are skipped.
        if (view is TextView && view.text.isNotEmpty()) println("  ${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i))
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
