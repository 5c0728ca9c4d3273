/*
 * Sets the StatusRepository on an already built RecoverPasswordViewModel. injectMembers pulls a
 * repository from the stored provider and passes it with the instance to
 * BaseViewModel_MembersInjector, the same call the matching factory makes after construction.
 */
package cx.grapho.melarossa.ui.recoverpassword.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecoverPasswordViewModel_MembersInjector implements MembersInjector<RecoverPasswordViewModel> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public RecoverPasswordViewModel_MembersInjector(
      Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  public static MembersInjector<RecoverPasswordViewModel> create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new RecoverPasswordViewModel_MembersInjector(statusRepositoryProvider);
  }

  @Override
  public void injectMembers(RecoverPasswordViewModel instance) {
    // The provider is consulted anew on every injection, not cached.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
  }
}
