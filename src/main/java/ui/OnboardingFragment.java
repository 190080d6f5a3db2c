/*
 * One onboarding page showing a title and an image. The companion's newInstance packs both into
 * the fragment arguments; onCreate reads them back into fields, and onCreateView inflates the
 * layout and binds them to the title view and image view. Because Android runs onCreate before
 * onCreateView, the fields are set before binding.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import appcodevalley.crowd.calculator.area.location.people22.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OnboardingFragment extends Fragment {
  public static final Companion Companion = new Companion();
  /**
   * Emptied in onDestroyView so references to a destroyed view hierarchy do not outlive it.
   */
  public Map<Integer, View> cachedViews = new LinkedHashMap<>();
  public String title;
  public int imageRes;
  public ImageView image;
  public AppCompatTextView tvTitle;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // reads the page arguments when they were set
    if (getArguments() != null) {
      // The "param1" and "param3" keys must match those written in newInstance; if no arguments
      // were set the fields keep their defaults.
      title = requireArguments().getString("param1");
      imageRes = requireArguments().getInt("param3");
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    cachedViews.clear();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // Passing false for attachToRoot leaves attaching the returned view to the fragment framework.
    View rootLayout = inflater.inflate(R.layout.fragment_onboarding, container, false);
    tvTitle = rootLayout.findViewById(R.id.text_onboarding_title);
    rootLayout.findViewById(R.id.text_onboarding_description);
    image = rootLayout.findViewById(R.id.image_onboarding);
    tvTitle.setText(title);
    image.setImageResource(imageRes);
    return rootLayout;
  }

  public static final class Companion {
    private Companion() {}

    public OnboardingFragment newInstance(String title, int image) {
      OnboardingFragment fragment = new OnboardingFragment();
      Bundle args = new Bundle();
      args.putString("param1", title);
      args.putInt("param3", image);
      // The title and image reach the page only through these arguments; setting fields directly
      // would not be read back in onCreate.
      fragment.setArguments(args);
      return fragment;
    }
  }
}
