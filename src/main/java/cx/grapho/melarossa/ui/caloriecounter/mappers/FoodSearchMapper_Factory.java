/*
 * Factory for the dependency-free FoodSearchMapper. create always returns the same holder-held
 * factory, but each get returns a new mapper.
 */
package cx.grapho.melarossa.ui.caloriecounter.mappers;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FoodSearchMapper_Factory implements Factory<FoodSearchMapper> {
  @Override
  public FoodSearchMapper get() {
    return newInstance();
  }

  public static FoodSearchMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FoodSearchMapper newInstance() {
    return new FoodSearchMapper();
  }

  private static final class InstanceHolder {
    /**
     * This is created the first time create touches the holder class.
     */
    private static final FoodSearchMapper_Factory INSTANCE = new FoodSearchMapper_Factory();
  }
}
