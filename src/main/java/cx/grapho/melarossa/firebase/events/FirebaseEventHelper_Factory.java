/*
 * Creates FirebaseEventHelper instances for Dagger. Each get takes a FirebaseAnalytics from the
 * held provider and passes it to the constructor. create wraps a provider in a new factory, and
 * newInstance builds a helper from a value already in hand.
 */
package cx.grapho.melarossa.firebase.events;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseEventHelper_Factory implements Factory<FirebaseEventHelper> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public FirebaseEventHelper_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FirebaseEventHelper get() {
    // The provider is asked again on every call, so whether the analytics object is shared depends
    // on that provider's scope.
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static FirebaseEventHelper_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new FirebaseEventHelper_Factory(firebaseAnalyticsProvider);
  }

  public static FirebaseEventHelper newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new FirebaseEventHelper(firebaseAnalytics);
  }
}
