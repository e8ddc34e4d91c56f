/*
 * Callback reporting a hand skill training update as an updated flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.hand_skill_training.update;

public interface OnUpdatedHandSkillTraining {
    void onUpdatedHandSkillTraining(boolean isUpdated, String message);
}
