/*
 * Supplies SomatotypeMapper objects for Dagger; each get() builds a new mapper, so callers share
 * the factory but never the mapper itself.
 */
package cx.grapho.melarossa.ui.somatotype.mappers;

import dagger.internal.Factory;

public final class SomatotypeMapper_Factory implements Factory<SomatotypeMapper> {
  @Override
  public SomatotypeMapper get() {
    return newInstance();
  }

  public static SomatotypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SomatotypeMapper newInstance() {
    return new SomatotypeMapper();
  }

  /**
   * Lazy holder: the JVM builds INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final SomatotypeMapper_Factory INSTANCE = new SomatotypeMapper_Factory();
  }
}
