package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

/**
 * Result of a reference-point update.
 */
public interface OnUpdateListner {

    void onUpdate(boolean isSuccessful, String response);
}
