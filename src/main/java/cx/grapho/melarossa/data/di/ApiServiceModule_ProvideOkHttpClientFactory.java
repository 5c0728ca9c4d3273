/*
 * Supplies OkHttpClient by delegating to the module's provider method on each get(); the result is
 * null-checked, and create or the static method serve callers that hold the module.
 */
package cx.grapho.melarossa.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiServiceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideOkHttpClientFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static ApiServiceModule_ProvideOkHttpClientFactory create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(ApiServiceModule instance) {
    // Fails with NullPointerException if the module returns null for the client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
