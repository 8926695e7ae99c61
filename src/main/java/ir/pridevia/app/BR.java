/*
 * Integer ids for binding variables; DataBinderMapperImpl maps both back to names.
 */
package ir.pridevia.app;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;
}
