/*
 * Declares an empty final class that holds no fields or methods.
 */
package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

public final class New_SearchModule_Fragment$$ExternalSyntheticBackport0 {
}
