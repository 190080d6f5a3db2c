/*
 * Last onboarding screen, whose get-started button starts Splash without finishing this activity.
 */
package simple.CrowdCalculatorAreafinder

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import appcodevalley.crowd.calculator.area.location.people22.R

/**
 * The end of onboarding: its one button opens the splash screen.
 */
class activity_onboarding_finish : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_finish)
        // The !! throws at creation if the layout has no btnGetStarted.
        findViewById<View>(R.id.btnGetStarted)!!.setOnClickListener {
            startActivity(Intent(this, Splash::class.java))
        }
    }
}
