/*
 * Supplies ModifyDietMapper objects, which take no constructor arguments; create() hands out one
 * shared factory and get() makes a fresh mapper every time.
 */
package cx.grapho.melarossa.ui.diet.mappers;

import dagger.internal.Factory;

public final class ModifyDietMapper_Factory implements Factory<ModifyDietMapper> {
  @Override
  public ModifyDietMapper get() {
    return newInstance();
  }

  public static ModifyDietMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ModifyDietMapper newInstance() {
    return new ModifyDietMapper();
  }

  /**
   * INSTANCE is built once, on first use of this holder.
   */
  private static final class InstanceHolder {
    private static final ModifyDietMapper_Factory INSTANCE = new ModifyDietMapper_Factory();
  }
}
