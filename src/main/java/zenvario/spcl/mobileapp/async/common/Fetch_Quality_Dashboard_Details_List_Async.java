/*
 * Declares a public class in the shared async package that has no fields or methods.
 */
package zenvario.spcl.mobileapp.async.common;

public class Fetch_Quality_Dashboard_Details_List_Async {
}
