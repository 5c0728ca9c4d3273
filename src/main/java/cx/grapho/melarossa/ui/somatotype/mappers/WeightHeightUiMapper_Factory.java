/*
 * Supplies WeightHeightUiMapper objects for Dagger; the factory itself is a lazily built
 * singleton, while each get() returns a separate new mapper.
 */
package cx.grapho.melarossa.ui.somatotype.mappers;

import dagger.internal.Factory;

public final class WeightHeightUiMapper_Factory implements Factory<WeightHeightUiMapper> {
  @Override
  public WeightHeightUiMapper get() {
    return newInstance();
  }

  public static WeightHeightUiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeightHeightUiMapper newInstance() {
    return new WeightHeightUiMapper();
  }

  /**
   * Initialized only on the first create() call, which builds INSTANCE once.
   */
  private static final class InstanceHolder {
    private static final WeightHeightUiMapper_Factory INSTANCE = new WeightHeightUiMapper_Factory();
  }
}
