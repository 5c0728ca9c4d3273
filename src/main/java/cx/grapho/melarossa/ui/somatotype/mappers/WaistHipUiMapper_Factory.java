/*
 * Supplies WaistHipUiMapper objects for Dagger; create() returns the single shared factory and
 * every get() constructs a new mapper.
 */
package cx.grapho.melarossa.ui.somatotype.mappers;

import dagger.internal.Factory;

public final class WaistHipUiMapper_Factory implements Factory<WaistHipUiMapper> {
  @Override
  public WaistHipUiMapper get() {
    return newInstance();
  }

  public static WaistHipUiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WaistHipUiMapper newInstance() {
    return new WaistHipUiMapper();
  }

  /**
   * INSTANCE is created lazily, and only once, by class initialization.
   */
  private static final class InstanceHolder {
    private static final WaistHipUiMapper_Factory INSTANCE = new WaistHipUiMapper_Factory();
  }
}
