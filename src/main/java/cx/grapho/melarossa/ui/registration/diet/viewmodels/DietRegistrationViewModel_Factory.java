/*
 * Builds DietRegistrationViewModel objects for Dagger from nine providers, one per dependency.
 * get() pulls eight of them into the constructor through newInstance. It then hands the ninth, the
 * status repository, to BaseViewModel_MembersInjector for the new instance, so that repository
 * never passes through the constructor. create() and the public constructor make the same factory,
 * and newInstance can be called on its own when every constructor dependency is already at hand.
 */
package cx.grapho.melarossa.ui.registration.diet.viewmodels;

import cx.grapho.melarossa.data.repository.DietRepository;
import cx.grapho.melarossa.data.repository.ListRepository;
import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;
import cx.grapho.melarossa.ui.registration.diet.mappers.CuisinesMapper;
import cx.grapho.melarossa.ui.registration.diet.mappers.DailyActivityMapper;
import cx.grapho.melarossa.ui.registration.diet.mappers.DietMapper;
import cx.grapho.melarossa.ui.registration.diet.mappers.DietRegistrationUIMapper;
import cx.grapho.melarossa.ui.registration.diet.mappers.TargetWeightUiMapper;
import cx.grapho.melarossa.ui.registration.diet.mappers.WeeklyActivityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DietRegistrationViewModel_Factory
    implements Factory<DietRegistrationViewModel> {
  private final Provider<ListRepository> listRepositoryProvider;

  private final Provider<DietRepository> dietRepositoryProvider;

  /**
   * Despite its generic name, this provider supplies the TargetWeightUiMapper, which newInstance
   * receives as its third argument.
   */
  private final Provider<TargetWeightUiMapper> mapperProvider;

  private final Provider<DietRegistrationUIMapper> dietRegUiMapperProvider;

  private final Provider<DailyActivityMapper> dailyActivityMapperProvider;

  private final Provider<WeeklyActivityMapper> weeklyActivityMapperProvider;

  private final Provider<CuisinesMapper> cuisinesMapperProvider;

  private final Provider<DietMapper> dietMapperProvider;

  /**
   * Kept apart from the other eight because its value is not a constructor argument; get() uses it
   * only after the view model exists.
   */
  private final Provider<StatusRepository> statusRepositoryProvider;

  public DietRegistrationViewModel_Factory(
      Provider<ListRepository> listRepositoryProvider,
      Provider<DietRepository> dietRepositoryProvider,
      Provider<TargetWeightUiMapper> mapperProvider,
      Provider<DietRegistrationUIMapper> dietRegUiMapperProvider,
      Provider<DailyActivityMapper> dailyActivityMapperProvider,
      Provider<WeeklyActivityMapper> weeklyActivityMapperProvider,
      Provider<CuisinesMapper> cuisinesMapperProvider,
      Provider<DietMapper> dietMapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    this.listRepositoryProvider = listRepositoryProvider;
    this.dietRepositoryProvider = dietRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.dietRegUiMapperProvider = dietRegUiMapperProvider;
    this.dailyActivityMapperProvider = dailyActivityMapperProvider;
    this.weeklyActivityMapperProvider = weeklyActivityMapperProvider;
    this.cuisinesMapperProvider = cuisinesMapperProvider;
    this.dietMapperProvider = dietMapperProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public DietRegistrationViewModel get() {
    // Each call builds a fresh view model and asks each of the eight providers once, left to right
    // in argument order; whether repositories and mappers are shared between calls depends on the
    // providers passed in.
    DietRegistrationViewModel instance = newInstance(listRepositoryProvider.get(), dietRepositoryProvider.get(), mapperProvider.get(), dietRegUiMapperProvider.get(), dailyActivityMapperProvider.get(), weeklyActivityMapperProvider.get(), cuisinesMapperProvider.get(), dietMapperProvider.get());
    // This step must follow construction because it needs the instance; without it the view model
    // would lack the status repository this factory supplies.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, with the arguments in the same order as the
   * fields and the status repository provider last.
   */
  public static DietRegistrationViewModel_Factory create(
      Provider<ListRepository> listRepositoryProvider,
      Provider<DietRepository> dietRepositoryProvider,
      Provider<TargetWeightUiMapper> mapperProvider,
      Provider<DietRegistrationUIMapper> dietRegUiMapperProvider,
      Provider<DailyActivityMapper> dailyActivityMapperProvider,
      Provider<WeeklyActivityMapper> weeklyActivityMapperProvider,
      Provider<CuisinesMapper> cuisinesMapperProvider,
      Provider<DietMapper> dietMapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    return new DietRegistrationViewModel_Factory(listRepositoryProvider, dietRepositoryProvider, mapperProvider, dietRegUiMapperProvider, dailyActivityMapperProvider, weeklyActivityMapperProvider, cuisinesMapperProvider, dietMapperProvider, statusRepositoryProvider);
  }

  /**
   * Calls the view model constructor with eight ready objects and injects nothing more, so a
   * caller using it directly must supply the status repository separately.
   */
  public static DietRegistrationViewModel newInstance(
      ListRepository listRepository, DietRepository dietRepository,
      TargetWeightUiMapper mapper, DietRegistrationUIMapper dietRegUiMapper,
      DailyActivityMapper dailyActivityMapper,
      WeeklyActivityMapper weeklyActivityMapper, CuisinesMapper cuisinesMapper,
      DietMapper dietMapper) {
    return new DietRegistrationViewModel(listRepository, dietRepository, mapper, dietRegUiMapper, dailyActivityMapper, weeklyActivityMapper, cuisinesMapper, dietMapper);
  }
}
