/*
 * Builds BaseViewModel with its no-argument constructor, then sets statusRepository through
 * BaseViewModel_MembersInjector, so an instance from get has that field filled. Calling
 * newInstance alone skips the field.
 */
package cx.grapho.melarossa.ui.base;

import cx.grapho.melarossa.data.repository.StatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public BaseViewModel_Factory(Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public BaseViewModel get() {
    BaseViewModel instance = newInstance();
    // Injection runs after construction, so constructor code cannot rely on statusRepository.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
    return instance;
  }

  public static BaseViewModel_Factory create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new BaseViewModel_Factory(statusRepositoryProvider);
  }

  public static BaseViewModel newInstance() {
    return new BaseViewModel();
  }
}
