/*
 * Dagger factory for UserDietRegisterMapper, which needs no dependencies: create() returns one
 * lazily created shared factory, while get() and newInstance() build a new mapper each call.
 */
package cx.grapho.melarossa.ui.registration.userdiet.mappers;

import dagger.internal.Factory;

public final class UserDietRegisterMapper_Factory implements Factory<UserDietRegisterMapper> {
  @Override
  public UserDietRegisterMapper get() {
    return newInstance();
  }

  public static UserDietRegisterMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserDietRegisterMapper newInstance() {
    return new UserDietRegisterMapper();
  }

  private static final class InstanceHolder {
    private static final UserDietRegisterMapper_Factory INSTANCE = new UserDietRegisterMapper_Factory();
  }
}
