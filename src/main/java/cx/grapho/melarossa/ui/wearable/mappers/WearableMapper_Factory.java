/*
 * Supplies WearableMapper objects for Dagger; create() hands out one shared factory, while get()
 * and newInstance() each construct a new mapper.
 */
package cx.grapho.melarossa.ui.wearable.mappers;

import dagger.internal.Factory;

public final class WearableMapper_Factory implements Factory<WearableMapper> {
  @Override
  public WearableMapper get() {
    return newInstance();
  }

  public static WearableMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WearableMapper newInstance() {
    return new WearableMapper();
  }

  /**
   * Built lazily, once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final WearableMapper_Factory INSTANCE = new WearableMapper_Factory();
  }
}
