/*
 * Callback reporting a hand skill training creation as a created flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.hand_skill_training.create;

public interface OnCreatedHandSkillTraining {
    void onCreatedHandSkillTraining(boolean isCreated, String message);
}
