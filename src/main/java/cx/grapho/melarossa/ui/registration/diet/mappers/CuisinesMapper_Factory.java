/*
 * Supplies CuisinesMapper objects to Dagger with no dependencies. create() returns one shared
 * factory from InstanceHolder, while get() builds a new mapper on every call.
 */
package cx.grapho.melarossa.ui.registration.diet.mappers;

import dagger.internal.Factory;

public final class CuisinesMapper_Factory implements Factory<CuisinesMapper> {
  @Override
  public CuisinesMapper get() {
    return newInstance();
  }

  public static CuisinesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CuisinesMapper newInstance() {
    return new CuisinesMapper();
  }

  private static final class InstanceHolder {
    private static final CuisinesMapper_Factory INSTANCE = new CuisinesMapper_Factory();
  }
}
