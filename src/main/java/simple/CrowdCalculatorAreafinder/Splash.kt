/*
 * Splash screen that posts SplashProgressRunnable on the main looper DELAY_MILLIS after creation.
 * The tests show that the progress bar is gone and Start is visible after that delay, and that
 * Start opens the map screen.
 */
package simple.CrowdCalculatorAreafinder

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import appcodevalley.crowd.calculator.area.location.people22.R
import ui.SplashProgressRunnable
import ui.SplashStartClickListener

/**
 * Shows progress for a short while, then the Start button that opens the map screen.
 */
class Splash : AppCompatActivity() {

    /**
     * getOrPut stores a found view, so each id is searched once. A null result is not kept, so an
     * id missing from the layout is looked up again on every call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        findCachedViewById(R.id.btnStart)!!.setOnClickListener(SplashStartClickListener(this))
        val progressBar = findCachedViewById(R.id.progressBar) as ProgressBar
        Handler(Looper.getMainLooper()).postDelayed(SplashProgressRunnable(this, progressBar), DELAY_MILLIS)
    }

    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    companion object {
        /**
         * Three seconds. The splash test idles the looper for exactly this long before it expects
         * Start to be shown.
         */
        const val DELAY_MILLIS = 3000L
    }
}
