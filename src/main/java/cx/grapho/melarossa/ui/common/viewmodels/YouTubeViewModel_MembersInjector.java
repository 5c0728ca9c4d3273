/*
 * Sets the status repository on a YouTubeViewModel that already exists. This is the same single
 * step the factory performs after construction, so objects created some other way end up with that
 * field set too.
 */
package cx.grapho.melarossa.ui.common.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YouTubeViewModel_MembersInjector implements MembersInjector<YouTubeViewModel> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public YouTubeViewModel_MembersInjector(Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  public static MembersInjector<YouTubeViewModel> create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new YouTubeViewModel_MembersInjector(statusRepositoryProvider);
  }

  @Override
  public void injectMembers(YouTubeViewModel instance) {
    // Each call asks the provider again, so the instance receives whatever the provider returns at
    // that moment.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
  }
}
