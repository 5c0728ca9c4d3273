/*
 * Constructs ProfileViewModel for Dagger from four providers. get() fetches the user repository
 * and both profile mappers, passes them in that order to the constructor through newInstance, and
 * then injects the StatusRepository through BaseViewModel_MembersInjector. create() and the public
 * constructor only store the providers, so no dependency is resolved until get() runs.
 */
package cx.grapho.melarossa.ui.profile.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.data.repository.UserRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;
import cx.grapho.melarossa.ui.profile.mappers.EditPMResponseMapper;
import cx.grapho.melarossa.ui.profile.mappers.EditPersonalDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EditPersonalDataMapper> userDataMapperProvider;

  private final Provider<EditPMResponseMapper> pmResponseMapperProvider;

  private final Provider<StatusRepository> statusRepositoryProvider;

  public ProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<EditPersonalDataMapper> userDataMapperProvider,
      Provider<EditPMResponseMapper> pmResponseMapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userDataMapperProvider = userDataMapperProvider;
    this.pmResponseMapperProvider = pmResponseMapperProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The argument order matches the ProfileViewModel constructor: repository,
    // EditPersonalDataMapper, then EditPMResponseMapper. Because the two mappers have distinct
    // types, swapping them fails to compile rather than binding the wrong mapper.
    ProfileViewModel instance = newInstance(userRepositoryProvider.get(), userDataMapperProvider.get(), pmResponseMapperProvider.get());
    // Runs after construction because field injection needs the finished object.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
    return instance;
  }

  public static ProfileViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<EditPersonalDataMapper> userDataMapperProvider,
      Provider<EditPMResponseMapper> pmResponseMapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    return new ProfileViewModel_Factory(userRepositoryProvider, userDataMapperProvider, pmResponseMapperProvider, statusRepositoryProvider);
  }

  /**
   * Builds the view model without its status repository; only get() adds it.
   */
  public static ProfileViewModel newInstance(UserRepository userRepository,
      EditPersonalDataMapper userDataMapper, EditPMResponseMapper pmResponseMapper) {
    return new ProfileViewModel(userRepository, userDataMapper, pmResponseMapper);
  }
}
