/*
 * Declares a class with no fields or methods.
 */
package zenvario.spcl.mobileapp.model;

public class Checklist_SubGroupNamePojo {
}
