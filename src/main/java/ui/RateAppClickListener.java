/*
 * Acts on the star rating chosen in a rating dialog. Below one star it only shows a toast and
 * leaves the dialog open. One to four stars open a feedback email: on Android Q and later through
 * an app chooser, on earlier versions directly if an email app resolves. More than four stars open
 * the app's Play Store page. In every case other than below one star, the dialog is then
 * dismissed.
 */
package ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import appcodevalley.crowd.calculator.area.location.people22.R;

import simple.CrowdCalculatorAreafinder.MapsActivity;

public final class RateAppClickListener implements View.OnClickListener {
  public final AlertDialog alertDialog;
  public final RatingBar appRating;
  public final MapsActivity mapsActivity;

  public RateAppClickListener(
      RatingBar appRating,
      MapsActivity mapsActivity,
      AlertDialog alertDialog) {
    this.appRating = appRating;
    this.mapsActivity = mapsActivity;
    this.alertDialog = alertDialog;
  }

  @Override
  public final void onClick(View view) {
    MapsActivity activity = mapsActivity;
    float stars = appRating.getRating();
    // A rating of 0 returns here before the dismiss at the end, so the user can still pick stars.
    if (stars < 1) {
      Toast.makeText(activity, "Please Select Stars to rate", Toast.LENGTH_SHORT).show();
      return;
    } else if (stars <= 4) {
      // low rating -> prompt for feedback email
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        Intent emailIntent = new Intent(
            Intent.ACTION_SENDTO,
            Uri.fromParts("mailto", "feedback@example.com", null));
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            activity.getString(R.string.app_name) + " Feedback:");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello");
        try {
          // Wrapping in a chooser lets the user pick any app handling mailto; any failure is
          // swallowed so the dialog still closes.
          activity.startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
        } catch (Throwable ignored) {
          // a failure to open the chooser is ignored
        }
      } else {
        String subject = activity.getString(R.string.app_name) + " Feedback:";
        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setData(Uri.parse("mailto:"));
        String[] recipients = {"feedback@example.com"};
        i.putExtra(Intent.EXTRA_EMAIL, recipients);
        if (subject.length() > 0) {
          i.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        // Without a resolving app the intent is dropped silently, avoiding an
        // ActivityNotFoundException.
        if (i.resolveActivity(activity.getPackageManager()) != null) {
          activity.startActivity(i);
        }
      }
    } else {
      // The store link is built from the running package name, so it follows whatever package the
      // app is installed under.
      String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
      } catch (ActivityNotFoundException e) {
        e.printStackTrace();
      }
    }
    // Runs whether or not an app was actually opened.
    alertDialog.dismiss();
  }
}
