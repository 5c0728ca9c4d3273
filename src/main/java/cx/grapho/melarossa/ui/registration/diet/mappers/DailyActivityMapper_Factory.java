/*
 * Gives Dagger DailyActivityMapper objects with no inputs. create() always returns the single
 * InstanceHolder factory, and every get() or newInstance() call constructs a fresh mapper.
 */
package cx.grapho.melarossa.ui.registration.diet.mappers;

import dagger.internal.Factory;

public final class DailyActivityMapper_Factory implements Factory<DailyActivityMapper> {
  @Override
  public DailyActivityMapper get() {
    return newInstance();
  }

  public static DailyActivityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DailyActivityMapper newInstance() {
    return new DailyActivityMapper();
  }

  private static final class InstanceHolder {
    private static final DailyActivityMapper_Factory INSTANCE = new DailyActivityMapper_Factory();
  }
}
