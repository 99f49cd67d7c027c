/*
 * Supplies an ApiService to a Dagger graph. get() pulls an OkHttpClient and the application from
 * their providers and passes them to NetworkModule.provideApiService through the static
 * provideApiService, which callers can also use directly with ready objects. Nothing is cached
 * here, so each get() builds a new Retrofit service.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApiServiceFactory implements Factory<ApiService> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> httpClientProvider;
    private final Provider<BrivezoApplication> applicationProvider;

    public ApiServiceFactory(
            NetworkModule module, Provider<OkHttpClient> httpClientProvider, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.httpClientProvider = httpClientProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ApiService get() {
        // Both providers are asked again on every call, the client first and then the application.
        return provideApiService(module, httpClientProvider.get(), applicationProvider.get());
    }

    public static ApiService provideApiService(
            NetworkModule instance, OkHttpClient okHttpClient, BrivezoApplication application) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so null never enters the graph.
        return Preconditions.checkNotNull(instance.provideApiService(okHttpClient, application), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiServiceFactory create(
            NetworkModule module, Provider<OkHttpClient> httpClientProvider, Provider<BrivezoApplication> applicationProvider) {
        return new ApiServiceFactory(module, httpClientProvider, applicationProvider);
    }
}
