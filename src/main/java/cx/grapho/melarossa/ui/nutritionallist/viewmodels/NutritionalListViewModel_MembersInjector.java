/*
 * Sets the StatusRepository on a NutritionalListViewModel that already exists. injectMembers takes
 * a repository from the stored provider and passes it, with the instance, to
 * BaseViewModel_MembersInjector, which is the same step the matching factory runs after
 * construction.
 */
package cx.grapho.melarossa.ui.nutritionallist.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NutritionalListViewModel_MembersInjector implements MembersInjector<NutritionalListViewModel> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public NutritionalListViewModel_MembersInjector(
      Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  public static MembersInjector<NutritionalListViewModel> create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new NutritionalListViewModel_MembersInjector(statusRepositoryProvider);
  }

  @Override
  public void injectMembers(NutritionalListViewModel instance) {
    // The provider is queried on each injection rather than once in the constructor.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
  }
}
