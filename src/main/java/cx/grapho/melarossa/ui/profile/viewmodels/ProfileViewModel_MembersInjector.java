/*
 * Sets the StatusRepository on an existing ProfileViewModel. injectMembers draws a repository from
 * the stored provider and delegates the assignment to BaseViewModel_MembersInjector, the shared
 * step also used by ProfileViewModel_Factory.get().
 */
package cx.grapho.melarossa.ui.profile.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public ProfileViewModel_MembersInjector(Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  public static MembersInjector<ProfileViewModel> create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new ProfileViewModel_MembersInjector(statusRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileViewModel instance) {
    // A new provider lookup happens on every injection call.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
  }
}
