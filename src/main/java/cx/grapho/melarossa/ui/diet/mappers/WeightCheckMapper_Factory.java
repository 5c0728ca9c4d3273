/*
 * Supplies WeightCheckMapper objects, which need no dependencies; callers share one factory from
 * create(), and each get() constructs a separate mapper.
 */
package cx.grapho.melarossa.ui.diet.mappers;

import dagger.internal.Factory;

public final class WeightCheckMapper_Factory implements Factory<WeightCheckMapper> {
  @Override
  public WeightCheckMapper get() {
    return newInstance();
  }

  /**
   * Every call returns the same factory, which holds no fields.
   */
  public static WeightCheckMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeightCheckMapper newInstance() {
    return new WeightCheckMapper();
  }

  private static final class InstanceHolder {
    private static final WeightCheckMapper_Factory INSTANCE = new WeightCheckMapper_Factory();
  }
}
