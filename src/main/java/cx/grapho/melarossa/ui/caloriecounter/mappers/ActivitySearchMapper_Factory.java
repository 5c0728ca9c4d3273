/*
 * Dagger factory for ActivitySearchMapper, which has no dependencies. create returns one shared
 * factory held in a holder class, while get builds a new mapper on every call.
 */
package cx.grapho.melarossa.ui.caloriecounter.mappers;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivitySearchMapper_Factory implements Factory<ActivitySearchMapper> {
  @Override
  public ActivitySearchMapper get() {
    return newInstance();
  }

  public static ActivitySearchMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivitySearchMapper newInstance() {
    return new ActivitySearchMapper();
  }

  private static final class InstanceHolder {
    /**
     * The JVM runs this initializer once, when create first touches InstanceHolder.
     */
    private static final ActivitySearchMapper_Factory INSTANCE = new ActivitySearchMapper_Factory();
  }
}
