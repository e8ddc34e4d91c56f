package zenvario.spcl.mobileapp.fragments.action.issue;

import android.view.GestureDetector;

/**
 * Swipe detector the action-by pages hold for their gesture handling.
 */
public class SimpleGestureFilter extends GestureDetector.SimpleOnGestureListener {
}
