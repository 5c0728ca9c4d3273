/*
 * Provides LogoutMapper objects with no dependencies. create() hands out the one factory stored in
 * InstanceHolder, and each get() builds a new mapper.
 */
package cx.grapho.melarossa.ui.menu.mappers;

import dagger.internal.Factory;

public final class LogoutMapper_Factory implements Factory<LogoutMapper> {
  @Override
  public LogoutMapper get() {
    return newInstance();
  }

  public static LogoutMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogoutMapper newInstance() {
    return new LogoutMapper();
  }

  private static final class InstanceHolder {
    private static final LogoutMapper_Factory INSTANCE = new LogoutMapper_Factory();
  }
}
