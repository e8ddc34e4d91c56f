/*
 * Declares an empty class with no fields or methods.
 */
package zenvario.spcl.mobileapp.model;

public class GenericAttachmentRequestModel {
}
