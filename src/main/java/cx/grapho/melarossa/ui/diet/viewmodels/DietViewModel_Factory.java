/*
 * Builds DietViewModel instances from nine providers. get() pulls one value from each of the first
 * eight and passes them to the constructor, then pulls a StatusRepository and sets it through the
 * base view model's injector. The static create() wraps the providers in a new factory, and
 * newInstance() is the plain constructor call that get() uses and that callers holding the values
 * can use directly. Because every get() asks each provider again, whether two view models share a
 * repository or mapper depends only on how those providers are scoped.
 */
package cx.grapho.melarossa.ui.diet.viewmodels;

import cx.grapho.melarossa.data.repository.DietRepository;
import cx.grapho.melarossa.data.repository.ListRepository;
import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.data.repository.UserRepository;
import cx.grapho.melarossa.firebase.events.FirebaseEventHelper;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;
import cx.grapho.melarossa.ui.diet.mappers.GroceriesListMapper;
import cx.grapho.melarossa.ui.diet.mappers.HintMapper;
import cx.grapho.melarossa.ui.diet.mappers.ModifyDietMapper;
import cx.grapho.melarossa.ui.diet.mappers.WeightCheckMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DietViewModel_Factory implements Factory<DietViewModel> {
  private final Provider<DietRepository> dietRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GroceriesListMapper> groceryMapperProvider;

  private final Provider<ListRepository> listRepositoryProvider;

  private final Provider<HintMapper> hintMapperProvider;

  private final Provider<WeightCheckMapper> weightCheckMapperProvider;

  private final Provider<ModifyDietMapper> modifyDietMapperProvider;

  private final Provider<FirebaseEventHelper> firebaseEventHelperProvider;

  /**
   * Used only after construction, since the DietViewModel constructor does not take the status
   * repository.
   */
  private final Provider<StatusRepository> statusRepositoryProvider;

  public DietViewModel_Factory(Provider<DietRepository> dietRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroceriesListMapper> groceryMapperProvider,
      Provider<ListRepository> listRepositoryProvider,
      Provider<HintMapper> hintMapperProvider,
      Provider<WeightCheckMapper> weightCheckMapperProvider,
      Provider<ModifyDietMapper> modifyDietMapperProvider,
      Provider<FirebaseEventHelper> firebaseEventHelperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    this.dietRepositoryProvider = dietRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.groceryMapperProvider = groceryMapperProvider;
    this.listRepositoryProvider = listRepositoryProvider;
    this.hintMapperProvider = hintMapperProvider;
    this.weightCheckMapperProvider = weightCheckMapperProvider;
    this.modifyDietMapperProvider = modifyDietMapperProvider;
    this.firebaseEventHelperProvider = firebaseEventHelperProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public DietViewModel get() {
    // Arguments follow the parameter order of newInstance(), which matches the DietViewModel
    // constructor. A new constructor dependency needs a provider field, a parameter here and in
    // create(), and a slot in both argument lists.
    DietViewModel instance = newInstance(dietRepositoryProvider.get(), userRepositoryProvider.get(), groceryMapperProvider.get(), listRepositoryProvider.get(), hintMapperProvider.get(), weightCheckMapperProvider.get(), modifyDietMapperProvider.get(), firebaseEventHelperProvider.get());
    // The status repository is set on the built object, so it has not yet been injected while the
    // DietViewModel constructor runs.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor and stores them without calling them,
   * so no dependency is created until get() runs.
   */
  public static DietViewModel_Factory create(Provider<DietRepository> dietRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroceriesListMapper> groceryMapperProvider,
      Provider<ListRepository> listRepositoryProvider,
      Provider<HintMapper> hintMapperProvider,
      Provider<WeightCheckMapper> weightCheckMapperProvider,
      Provider<ModifyDietMapper> modifyDietMapperProvider,
      Provider<FirebaseEventHelper> firebaseEventHelperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    return new DietViewModel_Factory(dietRepositoryProvider, userRepositoryProvider, groceryMapperProvider, listRepositoryProvider, hintMapperProvider, weightCheckMapperProvider, modifyDietMapperProvider, firebaseEventHelperProvider, statusRepositoryProvider);
  }

  /**
   * Takes no StatusRepository, so an object made here directly lacks that field until a members
   * injector or the base injector sets it.
   */
  public static DietViewModel newInstance(DietRepository dietRepository,
      UserRepository userRepository, GroceriesListMapper groceryMapper,
      ListRepository listRepository, HintMapper hintMapper, WeightCheckMapper weightCheckMapper,
      ModifyDietMapper modifyDietMapper, FirebaseEventHelper firebaseEventHelper) {
    return new DietViewModel(dietRepository, userRepository, groceryMapper, listRepository, hintMapper, weightCheckMapper, modifyDietMapper, firebaseEventHelper);
  }
}
