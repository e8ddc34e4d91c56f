/*
 * An empty class that declares no fields or methods of its own.
 */
package zenvario.spcl.mobileapp.model;

public class SD_WP_Question_Response_Model {
}
