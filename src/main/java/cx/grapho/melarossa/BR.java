package cx.grapho.melarossa;

/**
 * Constants for each variable used in the data binding layout files.
 */
public class BR {
  /**
   * Zero is _all, which data binding treats as every variable.
   */
  public static final int _all = 0;

  public static final int data = 1;

  public static final int user = 2;
}
