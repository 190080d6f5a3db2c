/*
 * Shows the onboarding pages in a ViewPager2 fed by OnboardingPagerAdapter. Next and Skip each get
 * a listener that holds this activity. The tests show Next moving through three pages before it
 * opens the finish screen, and Skip opening the finish screen at once.
 */
package simple.CrowdCalculatorAreafinder

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import appcodevalley.crowd.calculator.area.location.people22.R
import ui.OnboardingFinishClickListener
import ui.OnboardingNextClickListener
import ui.OnboardingPagerAdapter

/**
 * The launcher screen: three onboarding pages, Next and Skip.
 */
class OnboardingExample1Activity : AppCompatActivity() {

    /**
     * This field is public so that code outside the activity, such as the tests, can read the
     * current page. It is set in onCreate before either button can be clicked.
     */
    lateinit var mViewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_example1)
        mViewPager = findViewById(R.id.viewPager)!!
        mViewPager.adapter = OnboardingPagerAdapter(this, this)
        findViewById<View>(R.id.btnNext)!!.setOnClickListener(OnboardingNextClickListener(this))
        findViewById<View>(R.id.btnSkip)!!.setOnClickListener(OnboardingFinishClickListener(this))
    }
}
