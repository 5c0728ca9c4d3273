/*
 * Produces DietMapper objects for Dagger without dependencies. create() hands back the shared
 * InstanceHolder factory, and get() builds a new mapper each call.
 */
package cx.grapho.melarossa.ui.registration.diet.mappers;

import dagger.internal.Factory;

public final class DietMapper_Factory implements Factory<DietMapper> {
  @Override
  public DietMapper get() {
    return newInstance();
  }

  public static DietMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DietMapper newInstance() {
    return new DietMapper();
  }

  private static final class InstanceHolder {
    private static final DietMapper_Factory INSTANCE = new DietMapper_Factory();
  }
}
