/*
 * Fills two fields of an InjectionActivity that already exists: its DaggerViewModelFactory and its
 * FirebaseEventHelper. injectMembers reads one value from each provider and passes it to the
 * matching static setter, starting with the view-model factory. Each setter can also be called on
 * its own to write just its field.
 */
package cx.grapho.melarossa.ui.base;

import cx.grapho.melarossa.dagger.factories.DaggerViewModelFactory;
import cx.grapho.melarossa.firebase.events.FirebaseEventHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InjectionActivity_MembersInjector implements MembersInjector<InjectionActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseEventHelper> firebaseEventHelperProvider;

  public InjectionActivity_MembersInjector(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseEventHelper> firebaseEventHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseEventHelperProvider = firebaseEventHelperProvider;
  }

  public static MembersInjector<InjectionActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseEventHelper> firebaseEventHelperProvider) {
    return new InjectionActivity_MembersInjector(viewModelFactoryProvider, firebaseEventHelperProvider);
  }

  @Override
  public void injectMembers(InjectionActivity instance) {
    // The two injections do not depend on each other. Order only shows when a provider's get
    // throws: the view-model factory may then already be set while the event helper is not.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
  }

  public static void injectViewModelFactory(InjectionActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    // This writes straight into the activity's field, so that field cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFirebaseEventHelper(InjectionActivity instance,
      FirebaseEventHelper firebaseEventHelper) {
    // The helper is taken from its own provider, separately from the view-model factory.
    instance.firebaseEventHelper = firebaseEventHelper;
  }
}
