package zenvario.spcl.mobileapp.observers.quality.checklist.create;

/**
 * The UC Create Checklist - Model
 * Model represent the screen in MVC pattern
 *
 */

public class CreateChecklistModel {

}
