/*
 * Declares an empty class with no fields, constructors or methods.
 */
package zenvario.spcl.mobileapp.fragments.dms.create.lists;

public class Vertical_List {
}
