/*
 * Callback reporting a hand skill training view load as a fetched flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.hand_skill_training.view;

public interface OnViewedHandSkillTraining {
    void onViewedHandSkillTraining(boolean isFetched, String message);
}
