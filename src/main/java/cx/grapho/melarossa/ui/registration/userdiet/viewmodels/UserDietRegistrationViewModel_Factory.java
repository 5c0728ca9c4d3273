/*
 * Builds UserDietRegistrationViewModel objects for Dagger. It combines the diet package's
 * repository and mappers (diet registration UI, daily activity, weekly activity, cuisines) with
 * the user package's ProvinceMapper and a UserDietRegisterMapper. get() feeds eight providers to
 * the constructor through newInstance, then gives the ninth, the status repository, to
 * BaseViewModel_MembersInjector for the new instance. create() wraps the constructor with the same
 * nine providers in the same order.
 */
package cx.grapho.melarossa.ui.registration.userdiet.viewmodels;

import cx.grapho.melarossa.data.repository.DietRepository;
import cx.grapho.melarossa.data.repository.ListRepository;
import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;
import cx.grapho.melarossa.ui.registration.diet.mappers.CuisinesMapper;
import cx.grapho.melarossa.ui.registration.diet.mappers.DailyActivityMapper;
import cx.grapho.melarossa.ui.registration.diet.mappers.DietRegistrationUIMapper;
import cx.grapho.melarossa.ui.registration.diet.mappers.WeeklyActivityMapper;
import cx.grapho.melarossa.ui.registration.user.mappers.ProvinceMapper;
import cx.grapho.melarossa.ui.registration.userdiet.mappers.UserDietRegisterMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDietRegistrationViewModel_Factory
    implements Factory<UserDietRegistrationViewModel> {
  private final Provider<ListRepository> listRepositoryProvider;

  private final Provider<DietRepository> dietRepositoryProvider;

  private final Provider<DietRegistrationUIMapper> dietRegUiMapperProvider;

  private final Provider<UserDietRegisterMapper> userDietRegMapperProvider;

  private final Provider<DailyActivityMapper> dailyActivityMapperProvider;

  private final Provider<WeeklyActivityMapper> weeklyActivityMapperProvider;

  private final Provider<CuisinesMapper> cuisinesMapperProvider;

  /**
   * Holds the ProvinceMapper despite the generic name; unlike the same-named field in the diet
   * factory, its value is the last constructor argument, not the third.
   */
  private final Provider<ProvinceMapper> mapperProvider;

  /**
   * Not a constructor argument; get() uses it only once the view model has been constructed.
   */
  private final Provider<StatusRepository> statusRepositoryProvider;

  public UserDietRegistrationViewModel_Factory(
      Provider<ListRepository> listRepositoryProvider,
      Provider<DietRepository> dietRepositoryProvider,
      Provider<DietRegistrationUIMapper> dietRegUiMapperProvider,
      Provider<UserDietRegisterMapper> userDietRegMapperProvider,
      Provider<DailyActivityMapper> dailyActivityMapperProvider,
      Provider<WeeklyActivityMapper> weeklyActivityMapperProvider,
      Provider<CuisinesMapper> cuisinesMapperProvider,
      Provider<ProvinceMapper> mapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    this.listRepositoryProvider = listRepositoryProvider;
    this.dietRepositoryProvider = dietRepositoryProvider;
    this.dietRegUiMapperProvider = dietRegUiMapperProvider;
    this.userDietRegMapperProvider = userDietRegMapperProvider;
    this.dailyActivityMapperProvider = dailyActivityMapperProvider;
    this.weeklyActivityMapperProvider = weeklyActivityMapperProvider;
    this.cuisinesMapperProvider = cuisinesMapperProvider;
    this.mapperProvider = mapperProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public UserDietRegistrationViewModel get() {
    // Each call builds a new view model and asks each of the eight providers once, left to right;
    // the argument order must match newInstance's parameters, and all eight types differ, so a
    // swap would not compile.
    UserDietRegistrationViewModel instance = newInstance(listRepositoryProvider.get(), dietRepositoryProvider.get(), dietRegUiMapperProvider.get(), userDietRegMapperProvider.get(), dailyActivityMapperProvider.get(), weeklyActivityMapperProvider.get(), cuisinesMapperProvider.get(), mapperProvider.get());
    // Runs after construction because it needs the instance;
    // UserDietRegistrationViewModel_MembersInjector performs the same call for instances handed to
    // it.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; the providers keep the field order, with the
   * status repository provider last.
   */
  public static UserDietRegistrationViewModel_Factory create(
      Provider<ListRepository> listRepositoryProvider,
      Provider<DietRepository> dietRepositoryProvider,
      Provider<DietRegistrationUIMapper> dietRegUiMapperProvider,
      Provider<UserDietRegisterMapper> userDietRegMapperProvider,
      Provider<DailyActivityMapper> dailyActivityMapperProvider,
      Provider<WeeklyActivityMapper> weeklyActivityMapperProvider,
      Provider<CuisinesMapper> cuisinesMapperProvider,
      Provider<ProvinceMapper> mapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    return new UserDietRegistrationViewModel_Factory(listRepositoryProvider, dietRepositoryProvider, dietRegUiMapperProvider, userDietRegMapperProvider, dailyActivityMapperProvider, weeklyActivityMapperProvider, cuisinesMapperProvider, mapperProvider, statusRepositoryProvider);
  }

  /**
   * Constructs the view model from eight ready objects and does no member injection, so callers
   * using it directly must supply the status repository separately.
   */
  public static UserDietRegistrationViewModel newInstance(
      ListRepository listRepository, DietRepository dietRepository,
      DietRegistrationUIMapper dietRegUiMapper,
      UserDietRegisterMapper userDietRegMapper,
      DailyActivityMapper dailyActivityMapper,
      WeeklyActivityMapper weeklyActivityMapper, CuisinesMapper cuisinesMapper,
      ProvinceMapper mapper) {
    return new UserDietRegistrationViewModel(listRepository, dietRepository, dietRegUiMapper, userDietRegMapper, dailyActivityMapper, weeklyActivityMapper, cuisinesMapper, mapper);
  }
}
