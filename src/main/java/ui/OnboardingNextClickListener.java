/*
 * Handles the onboarding Next button: it compares the pager's current item index with the pager's
 * child view count and either moves to the following page or leaves onboarding for the finish
 * screen.
 */
package ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import appcodevalley.crowd.calculator.area.location.people22.R;

import ads.AdHelper;
import simple.CrowdCalculatorAreafinder.OnboardingExample1Activity;
import simple.CrowdCalculatorAreafinder.activity_onboarding_finish;

public final class OnboardingNextClickListener implements View.OnClickListener {
  public final OnboardingExample1Activity onboardingActivity;

  public OnboardingNextClickListener(OnboardingExample1Activity onboardingActivity) {
    this.onboardingActivity = onboardingActivity;
  }

  @Override
  public final void onClick(View view) {
    OnboardingExample1Activity activity = onboardingActivity;
    // current page index beyond the pager's child count -> open finish
    ViewPager2 mViewPager = activity.mViewPager;
    int currentPage = mViewPager.getCurrentItem();
    ViewGroup viewPagerView = activity.mViewPager;
    int childCount = viewPagerView.getChildCount();
    // For example, with currentPage 1 and childCount 1, 1 > 1 is false, so the pager advances to
    // page 2; only a strictly larger index leaves.
    if (currentPage > childCount) {
      // This branch repeats the finish listener's steps: launch, slide animation, interstitial
      // call, then finish.
      activity.startActivity(new Intent(activity.getApplicationContext(), activity_onboarding_finish.class));
      activity.overridePendingTransition(R.anim.animate_slide_left_enter, R.anim.animate_slide_left_exit);
      String adUnitId = activity.getString(R.string.InterstisialId);
      AdHelper.showInterstitial(activity, adUnitId);
      activity.finish();
    } else {
      ViewPager2 pager = activity.mViewPager;
      // Reads the current item again and scrolls one page ahead with animation.
      pager.setCurrentItem(pager.getCurrentItem() + 1, true);
    }
  }
}
