/*
 * Declares an empty public class with no fields or methods.
 */
package zenvario.spcl.mobileapp.async.action;

public class Fetch_ActionLookups {
}
