/*
 * Empty class that declares no fields or methods.
 */
package zenvario.spcl.mobileapp.model.quality.hand_skill_training.view;

public class HandSkillTrainingModel {
}
