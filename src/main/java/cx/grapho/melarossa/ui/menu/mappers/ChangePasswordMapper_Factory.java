/*
 * Supplies ChangePasswordMapper objects that need no dependencies. create() returns one shared
 * factory held lazily in InstanceHolder, while get() and newInstance() build a new mapper on every
 * call.
 */
package cx.grapho.melarossa.ui.menu.mappers;

import dagger.internal.Factory;

public final class ChangePasswordMapper_Factory implements Factory<ChangePasswordMapper> {
  @Override
  public ChangePasswordMapper get() {
    return newInstance();
  }

  public static ChangePasswordMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangePasswordMapper newInstance() {
    return new ChangePasswordMapper();
  }

  private static final class InstanceHolder {
    private static final ChangePasswordMapper_Factory INSTANCE = new ChangePasswordMapper_Factory();
  }
}
