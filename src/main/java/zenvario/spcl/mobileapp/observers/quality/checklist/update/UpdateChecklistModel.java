package zenvario.spcl.mobileapp.observers.quality.checklist.update;

/**
 * The UC Update Checklist - Model
 * Model represent the screen in MVC pattern
 *
 */

public class UpdateChecklistModel {
}
