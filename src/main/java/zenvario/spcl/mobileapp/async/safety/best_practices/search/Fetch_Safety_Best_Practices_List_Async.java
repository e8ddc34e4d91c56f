/*
 * Declares an empty public class with no fields and no methods.
 */
package zenvario.spcl.mobileapp.async.safety.best_practices.search;

public class Fetch_Safety_Best_Practices_List_Async {

}
