/*
 * Supplies the OkHttpClient. get() takes an AuthInterceptor from its provider and has
 * NetworkModule.provideHttpClient build a client around it, via the static provideHttpClient. The
 * module method constructs a new client on each call, so unscoped use of this factory yields a new
 * client each time.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.api.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<AuthInterceptor> interceptorProvider;

    public OkHttpClientFactory(NetworkModule module,
                               Provider<AuthInterceptor> interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // The interceptor is looked up on each call and wired into the client being built.
        return provideHttpClient(module, interceptorProvider.get());
    }

    public static OkHttpClient provideHttpClient(
            NetworkModule instance, AuthInterceptor interceptor) {
        // A null client from the module fails here with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(instance.provideHttpClient(interceptor), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OkHttpClientFactory create(NetworkModule module,
                                             Provider<AuthInterceptor> interceptorProvider) {
        return new OkHttpClientFactory(module, interceptorProvider);
    }
}
