package ui;

/**
 * Shared instance whose run has no effect.
 */
public final class EmptyTaskRunnable implements Runnable {
  public static final EmptyTaskRunnable instance = new EmptyTaskRunnable();

  @Override
  public final void run() {
  }
}
