package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

/**
 * Receives the raw reply of the level-list call (GetLevelTask).
 */
public interface InGetLevelList {

    void getLevelListAPI(String response);
}
