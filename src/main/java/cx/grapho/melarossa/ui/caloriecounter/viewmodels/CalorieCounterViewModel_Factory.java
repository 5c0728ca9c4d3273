/*
 * Builds CalorieCounterViewModel in two steps. First the constructor takes a ListRepository plus
 * the activity and food search mappers; then the inherited statusRepository field is set through
 * BaseViewModel_MembersInjector. The factory holds four providers, and each get draws one value
 * from every one of them. create only wraps the providers, while newInstance runs the constructor
 * step alone and leaves statusRepository unset.
 */
package cx.grapho.melarossa.ui.caloriecounter.viewmodels;

import cx.grapho.melarossa.data.repository.ListRepository;
import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;
import cx.grapho.melarossa.ui.caloriecounter.mappers.ActivitySearchMapper;
import cx.grapho.melarossa.ui.caloriecounter.mappers.FoodSearchMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalorieCounterViewModel_Factory implements Factory<CalorieCounterViewModel> {
  private final Provider<ListRepository> listRepositoryProvider;

  private final Provider<ActivitySearchMapper> activitySearchMapperProvider;

  private final Provider<FoodSearchMapper> foodSearchMapperProvider;

  // This provider feeds the field declared in BaseViewModel, not a constructor argument.
  private final Provider<StatusRepository> statusRepositoryProvider;

  public CalorieCounterViewModel_Factory(Provider<ListRepository> listRepositoryProvider,
      Provider<ActivitySearchMapper> activitySearchMapperProvider,
      Provider<FoodSearchMapper> foodSearchMapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    this.listRepositoryProvider = listRepositoryProvider;
    this.activitySearchMapperProvider = activitySearchMapperProvider;
    this.foodSearchMapperProvider = foodSearchMapperProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public CalorieCounterViewModel get() {
    // The providers are called in argument order, so the list repository is obtained first, then
    // the activity mapper, then the food mapper.
    CalorieCounterViewModel instance = newInstance(listRepositoryProvider.get(), activitySearchMapperProvider.get(), foodSearchMapperProvider.get());
    // This runs after the constructor returns, so statusRepository is not set by this code while
    // the ViewModel is being constructed.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
    return instance;
  }

  public static CalorieCounterViewModel_Factory create(
      Provider<ListRepository> listRepositoryProvider,
      Provider<ActivitySearchMapper> activitySearchMapperProvider,
      Provider<FoodSearchMapper> foodSearchMapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    return new CalorieCounterViewModel_Factory(listRepositoryProvider, activitySearchMapperProvider, foodSearchMapperProvider, statusRepositoryProvider);
  }

  // Use this when the three constructor dependencies are already in hand. The caller must then set
  // statusRepository, for example through CalorieCounterViewModel_MembersInjector.
  public static CalorieCounterViewModel newInstance(ListRepository listRepository,
      ActivitySearchMapper activitySearchMapper, FoodSearchMapper foodSearchMapper) {
    return new CalorieCounterViewModel(listRepository, activitySearchMapper, foodSearchMapper);
  }
}
