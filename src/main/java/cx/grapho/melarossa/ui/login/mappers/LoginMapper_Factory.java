package cx.grapho.melarossa.ui.login.mappers;

import dagger.internal.Factory;

/**
 * create() always returns the same factory; each get() produces a new LoginMapper.
 */
public final class LoginMapper_Factory implements Factory<LoginMapper> {
  @Override
  public LoginMapper get() {
    return newInstance();
  }

  public static LoginMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginMapper newInstance() {
    return new LoginMapper();
  }

  private static final class InstanceHolder {
    private static final LoginMapper_Factory INSTANCE = new LoginMapper_Factory();
  }
}
