/*
 * Supplies UpdateMeasurementsMapper objects for Dagger through one shared factory; get() and
 * newInstance() both build a fresh mapper on every call and never cache it.
 */
package cx.grapho.melarossa.ui.somatotype.mappers;

import dagger.internal.Factory;

public final class UpdateMeasurementsMapper_Factory implements Factory<UpdateMeasurementsMapper> {
  @Override
  public UpdateMeasurementsMapper get() {
    return newInstance();
  }

  public static UpdateMeasurementsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateMeasurementsMapper newInstance() {
    return new UpdateMeasurementsMapper();
  }

  /**
   * JVM class initialization builds INSTANCE once, when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final UpdateMeasurementsMapper_Factory INSTANCE = new UpdateMeasurementsMapper_Factory();
  }
}
