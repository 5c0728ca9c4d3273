/*
 * Dagger factory for ProvinceMapper, which takes no dependencies: create() always returns one
 * shared factory, while get() and newInstance() build a new mapper on every call.
 */
package cx.grapho.melarossa.ui.registration.user.mappers;

import dagger.internal.Factory;

public final class ProvinceMapper_Factory implements Factory<ProvinceMapper> {
  @Override
  public ProvinceMapper get() {
    return newInstance();
  }

  public static ProvinceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProvinceMapper newInstance() {
    return new ProvinceMapper();
  }

  private static final class InstanceHolder {
    private static final ProvinceMapper_Factory INSTANCE = new ProvinceMapper_Factory();
  }
}
