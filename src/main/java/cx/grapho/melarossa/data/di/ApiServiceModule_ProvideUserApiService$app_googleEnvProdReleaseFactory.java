/*
 * Supplies UserApi to the Dagger graph: each get() fetches a Retrofit from its provider and passes
 * it to the module's provider method, then rejects a null result. create constructs the factory,
 * and the static provide method builds the API from a given module and Retrofit.
 */
package cx.grapho.melarossa.data.di;

import cx.grapho.melarossa.data.services.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideUserApiService$app_googleEnvProdReleaseFactory implements Factory<UserApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideUserApiService$app_googleEnvProdReleaseFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    // Retrofit is resolved at call time, not when the factory is built, so each call reflects the
    // provider's own caching or lack of it.
    return provideUserApiService$app_googleEnvProdRelease(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideUserApiService$app_googleEnvProdReleaseFactory create(
      ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideUserApiService$app_googleEnvProdReleaseFactory(module, retrofitProvider);
  }

  public static UserApi provideUserApiService$app_googleEnvProdRelease(ApiServiceModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException when the module yields null, as the binding is not declared
    // nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideUserApiService$app_googleEnvProdRelease(retrofit));
  }
}
