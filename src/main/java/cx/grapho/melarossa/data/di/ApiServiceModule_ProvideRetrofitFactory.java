package cx.grapho.melarossa.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiServiceModule module;

  private final Provider<OkHttpClient> clientProvider;

  public ApiServiceModule_ProvideRetrofitFactory(ApiServiceModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  /**
   * Caches nothing. Every call resolves the client again and asks the module for a new Retrofit.
   */
  @Override
  public Retrofit get() {
    return provideRetrofit(module, clientProvider.get());
  }

  public static ApiServiceModule_ProvideRetrofitFactory create(ApiServiceModule module,
      Provider<OkHttpClient> clientProvider) {
    return new ApiServiceModule_ProvideRetrofitFactory(module, clientProvider);
  }

  /**
   * A null Retrofit from the module throws NullPointerException here rather than being injected.
   */
  public static Retrofit provideRetrofit(ApiServiceModule instance, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client));
  }
}
