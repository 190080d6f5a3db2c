/*
 * Supplies the onboarding pager with three pages, each built through OnboardingFragment's
 * newInstance from a matching title string and drawable.
 */
package ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import appcodevalley.crowd.calculator.area.location.people22.R;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {
  public final Context context;

  public OnboardingPagerAdapter(FragmentActivity activity, Context context) {
    super(activity);
    this.context = context;
  }

  // number of onboarding pages
  @Override
  public int getItemCount() {
    // Must equal the length of both arrays in createFragment, since positions 0 to 2 index them
    // directly.
    return 3;
  }

  @Override
  public Fragment createFragment(int position) {
    int[] titles = {R.string.onboarding_title1, R.string.onboarding_title2, R.string.onboarding_title3};
    int[] images = {R.drawable.onboarding1, R.drawable.onboarding2, R.drawable.onboarding3};
    // The stored context resolves the title resource id to text before it goes into the fragment
    // arguments.
    return OnboardingFragment.Companion.newInstance(context.getString(titles[position]), images[position]);
  }
}
