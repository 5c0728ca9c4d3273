/*
 * Builds EditPrivacyViewModel objects for Dagger. get() pulls a UserRepository and an
 * EditPrivacyMapper from their providers into the constructor through newInstance, then sets the
 * inherited StatusRepository member through BaseViewModel_MembersInjector. create() only stores
 * the providers; nothing is resolved until get(), and every get() resolves all three again.
 */
package cx.grapho.melarossa.ui.menu.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.data.repository.UserRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;
import cx.grapho.melarossa.ui.menu.mappers.EditPrivacyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPrivacyViewModel_Factory implements Factory<EditPrivacyViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EditPrivacyMapper> mapperProvider;

  private final Provider<StatusRepository> statusRepositoryProvider;

  public EditPrivacyViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<EditPrivacyMapper> mapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public EditPrivacyViewModel get() {
    // Repository and mapper are passed in the order the EditPrivacyViewModel constructor declares
    // them.
    EditPrivacyViewModel instance = newInstance(userRepositoryProvider.get(), mapperProvider.get());
    // Runs after construction, so the status repository is unavailable inside the
    // EditPrivacyViewModel constructor.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
    return instance;
  }

  public static EditPrivacyViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<EditPrivacyMapper> mapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    return new EditPrivacyViewModel_Factory(userRepositoryProvider, mapperProvider, statusRepositoryProvider);
  }

  public static EditPrivacyViewModel newInstance(UserRepository userRepository,
      EditPrivacyMapper mapper) {
    return new EditPrivacyViewModel(userRepository, mapper);
  }
}
