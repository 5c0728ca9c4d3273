/*
 * Supplies GroceriesListMapper objects, which need no dependencies; one shared factory serves
 * every caller, and each get() builds a new mapper.
 */
package cx.grapho.melarossa.ui.diet.mappers;

import dagger.internal.Factory;

public final class GroceriesListMapper_Factory implements Factory<GroceriesListMapper> {
  @Override
  public GroceriesListMapper get() {
    return newInstance();
  }

  public static GroceriesListMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroceriesListMapper newInstance() {
    return new GroceriesListMapper();
  }

  /**
   * The JVM creates INSTANCE once, when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final GroceriesListMapper_Factory INSTANCE = new GroceriesListMapper_Factory();
  }
}
