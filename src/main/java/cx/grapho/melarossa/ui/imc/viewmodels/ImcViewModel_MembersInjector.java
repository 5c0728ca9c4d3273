/*
 * Sets the StatusRepository member on an ImcViewModel that already exists, by passing the
 * provider's current value to BaseViewModel_MembersInjector.
 */
package cx.grapho.melarossa.ui.imc.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImcViewModel_MembersInjector implements MembersInjector<ImcViewModel> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public ImcViewModel_MembersInjector(Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  public static MembersInjector<ImcViewModel> create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new ImcViewModel_MembersInjector(statusRepositoryProvider);
  }

  @Override
  public void injectMembers(ImcViewModel instance) {
    // The provider is asked again on every call, so injecting the same instance twice may replace
    // its repository with a different object if the provider is unscoped.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
  }
}
