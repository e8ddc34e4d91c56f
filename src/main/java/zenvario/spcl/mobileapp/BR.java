/*
 * Holds a single int constant, _all, fixed at zero.
 */
package zenvario.spcl.mobileapp;

public class BR {
  public static final int _all = 0;
}
