/*
 * Pair of no-argument hooks that implementers use to react to pausing and resuming.
 */
package zenvario.spcl.mobileapp.listeners;

public interface FragmentLifecycle {

    void onPauseFragment();

    void onResumeFragment();
}
