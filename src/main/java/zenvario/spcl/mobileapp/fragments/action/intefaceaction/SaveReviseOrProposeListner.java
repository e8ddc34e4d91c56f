package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

/**
 * Result of saving, approving or rejecting a complete-by-date request.
 */
public interface SaveReviseOrProposeListner {

    void onClickOfSaveReviseOrPropose(boolean isSaved);
}
