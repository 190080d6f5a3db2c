/*
 * Ends onboarding: opens the finish screen with a slide-left animation, passes the interstitial ad
 * unit string to AdHelper.showInterstitial, then finishes the onboarding activity.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import appcodevalley.crowd.calculator.area.location.people22.R;

import ads.AdHelper;
import simple.CrowdCalculatorAreafinder.OnboardingExample1Activity;
import simple.CrowdCalculatorAreafinder.activity_onboarding_finish;

public final class OnboardingFinishClickListener implements View.OnClickListener {
  public final OnboardingExample1Activity onboardingActivity;

  public OnboardingFinishClickListener(OnboardingExample1Activity onboardingActivity) {
    this.onboardingActivity = onboardingActivity;
  }

  @Override
  public final void onClick(View view) {
    Activity activity = onboardingActivity;
    activity.startActivity(new Intent(activity.getApplicationContext(), activity_onboarding_finish.class));
    // The transition override must follow startActivity so it applies to this launch.
    activity.overridePendingTransition(R.anim.animate_slide_left_enter, R.anim.animate_slide_left_exit);
    String adUnitId = activity.getString(R.string.InterstisialId);
    AdHelper.showInterstitial(activity, adUnitId);
    // Finishing last keeps the activity alive while it is still used as the context for the ad
    // call.
    activity.finish();
  }
}
