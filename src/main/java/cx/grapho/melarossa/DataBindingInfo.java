/*
 * Empty public class that holds no state and has only a no-argument constructor.
 */
package cx.grapho.melarossa;

public class DataBindingInfo {

  public DataBindingInfo() {
  }
}
