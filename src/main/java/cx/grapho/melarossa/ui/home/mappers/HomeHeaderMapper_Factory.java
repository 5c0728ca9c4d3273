/*
 * Supplies HomeHeaderMapper objects, which need no dependencies; one shared factory from create()
 * serves all callers, and get() builds a new mapper on each call.
 */
package cx.grapho.melarossa.ui.home.mappers;

import dagger.internal.Factory;

public final class HomeHeaderMapper_Factory implements Factory<HomeHeaderMapper> {
  @Override
  public HomeHeaderMapper get() {
    return newInstance();
  }

  public static HomeHeaderMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeHeaderMapper newInstance() {
    return new HomeHeaderMapper();
  }

  /**
   * Created once, when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final HomeHeaderMapper_Factory INSTANCE = new HomeHeaderMapper_Factory();
  }
}
