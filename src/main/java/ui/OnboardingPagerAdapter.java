package ui;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pager adapter hosted by the given activity that also keeps a separate context.
 */
public final class OnboardingPagerAdapter extends FragmentStateAdapter {
  public final Context context;

  public OnboardingPagerAdapter(FragmentActivity activity, Context context) {
    super(activity);
    this.context = context;
  }

  // number of onboarding pages
  @Override
  public int c() {
    // Fixed page count.
    return 3;
  }
}
