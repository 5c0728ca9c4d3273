package cx.grapho.melarossa.ui.registration.user.mappers;

import dagger.internal.Factory;

/**
 * create() always returns the same factory; each get() produces a new RegisterMapper.
 */
public final class RegisterMapper_Factory implements Factory<RegisterMapper> {
  @Override
  public RegisterMapper get() {
    return newInstance();
  }

  public static RegisterMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegisterMapper newInstance() {
    return new RegisterMapper();
  }

  private static final class InstanceHolder {
    private static final RegisterMapper_Factory INSTANCE = new RegisterMapper_Factory();
  }
}
