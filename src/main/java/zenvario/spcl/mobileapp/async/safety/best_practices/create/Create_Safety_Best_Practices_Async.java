/*
 * Declares an empty public class that contains no fields or methods.
 */
package zenvario.spcl.mobileapp.async.safety.best_practices.create;

public class Create_Safety_Best_Practices_Async {

}
