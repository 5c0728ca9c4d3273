/*
 * Hands WeeklyActivityMapper objects to Dagger with no dependencies. create() always yields the
 * shared factory from InstanceHolder, while get() and newInstance() each build a fresh mapper per
 * call.
 */
package cx.grapho.melarossa.ui.registration.diet.mappers;

import dagger.internal.Factory;

public final class WeeklyActivityMapper_Factory implements Factory<WeeklyActivityMapper> {
  @Override
  public WeeklyActivityMapper get() {
    return newInstance();
  }

  public static WeeklyActivityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeeklyActivityMapper newInstance() {
    return new WeeklyActivityMapper();
  }

  private static final class InstanceHolder {
    private static final WeeklyActivityMapper_Factory INSTANCE = new WeeklyActivityMapper_Factory();
  }
}
