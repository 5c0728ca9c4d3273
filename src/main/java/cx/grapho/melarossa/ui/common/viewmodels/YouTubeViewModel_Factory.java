/*
 * Builds YouTubeViewModel instances: get() calls the no-argument constructor, then sets the status
 * repository through the base view model's injector, asking the provider afresh on each call.
 */
package cx.grapho.melarossa.ui.common.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YouTubeViewModel_Factory implements Factory<YouTubeViewModel> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public YouTubeViewModel_Factory(Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public YouTubeViewModel get() {
    // Construction comes first because the status repository is set on the finished object rather
    // than passed to the constructor.
    YouTubeViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
    return instance;
  }

  public static YouTubeViewModel_Factory create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new YouTubeViewModel_Factory(statusRepositoryProvider);
  }

  public static YouTubeViewModel newInstance() {
    return new YouTubeViewModel();
  }
}
