/*
 * Task that ends the splash loading display by showing the Start button and hiding the progress
 * bar.
 */
package ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import appcodevalley.crowd.calculator.area.location.people22.R;

import simple.CrowdCalculatorAreafinder.Splash;

public final class SplashProgressRunnable implements Runnable {
  public final Splash splashActivity;
  public final ProgressBar progressBar;

  public SplashProgressRunnable(Splash splashActivity, ProgressBar progressBar) {
    this.splashActivity = splashActivity;
    this.progressBar = progressBar;
  }

  /**
   * Changes view visibility, so it must run on the UI thread.
   */
  @Override
  public final void run() {
    Splash activity = splashActivity;
    ProgressBar progress = progressBar;
    // The cast throws ClassCastException if the cached view is not an AppCompatButton.
    AppCompatButton start = (AppCompatButton) activity.findCachedViewById(R.id.btnStart);
    start.setVisibility(View.VISIBLE);
    progress.setVisibility(View.GONE);
  }
}
