/*
 * Supplies DietRegistrationUIMapper objects to Dagger with no dependencies. create() returns the
 * one factory stored in InstanceHolder, initialized on first use, while get() and newInstance()
 * construct a separate mapper on each call.
 */
package cx.grapho.melarossa.ui.registration.diet.mappers;

import dagger.internal.Factory;

public final class DietRegistrationUIMapper_Factory implements Factory<DietRegistrationUIMapper> {
  @Override
  public DietRegistrationUIMapper get() {
    return newInstance();
  }

  public static DietRegistrationUIMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DietRegistrationUIMapper newInstance() {
    return new DietRegistrationUIMapper();
  }

  private static final class InstanceHolder {
    private static final DietRegistrationUIMapper_Factory INSTANCE = new DietRegistrationUIMapper_Factory();
  }
}
