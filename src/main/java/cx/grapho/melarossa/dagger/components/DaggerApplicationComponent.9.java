package cx.grapho.melarossa.dagger.components;

import com.google.firebase.analytics.FirebaseAnalytics;

import cx.grapho.melarossa.MelaApp;
import cx.grapho.melarossa.dagger.modules.ActivityBuilderModule_BindDietRegistrationActivity$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.CoroutineModule;
import cx.grapho.melarossa.data.di.ApiServiceModule;
import cx.grapho.melarossa.ui.registration.diet.activities.DietRegistrationActivity;
import dagger.internal.Preconditions;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private static final class Builder implements ApplicationComponent.Builder {
    private MelaApp application;

    private FirebaseAnalytics firebaseAnalytics;

    @Override
    public Builder application(MelaApp application) {
      // Null is rejected when set, not deferred to build; calling the setter again replaces the
      // earlier value.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder firebaseAnalytics(FirebaseAnalytics analytics) {
      this.firebaseAnalytics = Preconditions.checkNotNull(analytics);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // Both bound instances are required: if either setter was never called, build fails here
      // with IllegalStateException instead of producing a component missing a dependency.
      Preconditions.checkBuilderRequirement(application, MelaApp.class);
      Preconditions.checkBuilderRequirement(firebaseAnalytics, FirebaseAnalytics.class);
      // Each build creates its own module instances, so nothing module-held is shared between
      // components.
      return new DaggerApplicationComponent(new ApiServiceModule(), new CoroutineModule(), application, firebaseAnalytics);
    }
  }

  private final class DietRegistrationActivitySubcomponentFactory implements ActivityBuilderModule_BindDietRegistrationActivity$app_googleEnvProdRelease.DietRegistrationActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindDietRegistrationActivity$app_googleEnvProdRelease.DietRegistrationActivitySubcomponent create(
        DietRegistrationActivity activity) {
      // Every call yields a fresh subcomponent bound to this one activity.
      Preconditions.checkNotNull(activity);
      return new DietRegistrationActivitySubcomponentImpl(activity);
    }
  }

}
