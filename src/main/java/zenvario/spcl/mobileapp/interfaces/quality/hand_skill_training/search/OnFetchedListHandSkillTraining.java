/*
 * Callback reporting a hand skill training list fetch as a fetched flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.hand_skill_training.search;

public interface OnFetchedListHandSkillTraining {
    void onFetchedListHandSkillTraining(boolean isFetched, String message);
}
