/*
 * Provides RecoverPasswordMapper objects to Dagger without dependencies. create() returns the one
 * factory held in InstanceHolder, and get() delegates to newInstance(), which constructs a new
 * mapper each time.
 */
package cx.grapho.melarossa.ui.recoverpassword.mappers;

import dagger.internal.Factory;

public final class RecoverPasswordMapper_Factory implements Factory<RecoverPasswordMapper> {
  @Override
  public RecoverPasswordMapper get() {
    return newInstance();
  }

  public static RecoverPasswordMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecoverPasswordMapper newInstance() {
    return new RecoverPasswordMapper();
  }

  private static final class InstanceHolder {
    private static final RecoverPasswordMapper_Factory INSTANCE = new RecoverPasswordMapper_Factory();
  }
}
