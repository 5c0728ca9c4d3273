/*
 * Provides TargetWeightUiMapper objects to Dagger without any providers. create() returns the
 * single InstanceHolder factory, and every get() delegates to newInstance(), which constructs a
 * new mapper.
 */
package cx.grapho.melarossa.ui.registration.diet.mappers;

import dagger.internal.Factory;

public final class TargetWeightUiMapper_Factory implements Factory<TargetWeightUiMapper> {
  @Override
  public TargetWeightUiMapper get() {
    return newInstance();
  }

  public static TargetWeightUiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TargetWeightUiMapper newInstance() {
    return new TargetWeightUiMapper();
  }

  private static final class InstanceHolder {
    private static final TargetWeightUiMapper_Factory INSTANCE = new TargetWeightUiMapper_Factory();
  }
}
