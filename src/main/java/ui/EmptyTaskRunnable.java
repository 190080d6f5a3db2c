package ui;

import simple.CrowdCalculatorAreafinder.MyFirebaseInstanceIDService;

/**
 * Shared instance whose run has no effect beyond reading a constant.
 */
public final class EmptyTaskRunnable implements Runnable {
  public static final EmptyTaskRunnable instance = new EmptyTaskRunnable();

  @Override
  public final void run() {
    int gdprState = MyFirebaseInstanceIDService.NO_STATE;
  }
}
