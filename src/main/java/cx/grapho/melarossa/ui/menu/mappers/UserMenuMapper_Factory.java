/*
 * Creates UserMenuMapper objects, which take no constructor arguments. The factory is a lazily
 * initialized singleton in InstanceHolder, but get() returns a new mapper each time.
 */
package cx.grapho.melarossa.ui.menu.mappers;

import dagger.internal.Factory;

public final class UserMenuMapper_Factory implements Factory<UserMenuMapper> {
  @Override
  public UserMenuMapper get() {
    return newInstance();
  }

  public static UserMenuMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserMenuMapper newInstance() {
    return new UserMenuMapper();
  }

  private static final class InstanceHolder {
    private static final UserMenuMapper_Factory INSTANCE = new UserMenuMapper_Factory();
  }
}
