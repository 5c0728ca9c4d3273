/*
 * Supplies ListApi to the Dagger graph by pulling a Retrofit from its provider and passing it to
 * the module's provider method. The result is null-checked before it is returned. create builds
 * the factory from the module and provider, while the static provide method takes a ready
 * Retrofit.
 */
package cx.grapho.melarossa.data.di;

import cx.grapho.melarossa.data.services.ListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideListApiService$app_googleEnvProdReleaseFactory implements Factory<ListApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideListApiService$app_googleEnvProdReleaseFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ListApi get() {
    // The provider is read only when get() runs, so whether a Retrofit is reused or rebuilt is
    // decided by the provider's scope.
    return provideListApiService$app_googleEnvProdRelease(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideListApiService$app_googleEnvProdReleaseFactory create(
      ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideListApiService$app_googleEnvProdReleaseFactory(module, retrofitProvider);
  }

  public static ListApi provideListApiService$app_googleEnvProdRelease(ApiServiceModule instance,
      Retrofit retrofit) {
    // A null from the module method raises NullPointerException here rather than passing null into
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideListApiService$app_googleEnvProdRelease(retrofit));
  }
}
