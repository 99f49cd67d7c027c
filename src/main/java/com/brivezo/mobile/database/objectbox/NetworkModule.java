/*
 * Builds the HTTP stack. provideHttpClient makes an OkHttpClient that runs the given
 * AuthInterceptor and waits at most 30 seconds to read, connect and write. provideApiService wraps
 * a client in Retrofit, with the base URL taken from the app's string resources, RxJava 2 call
 * adapters and a Gson instance that handles Casa with CasaSerializer. OkHttpClientFactory and
 * ApiServiceFactory call these methods. Each call builds new objects, because neither method keeps
 * anything.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.api.ApiService;
import com.brivezo.mobile.api.AuthInterceptor;
import com.brivezo.mobile.model.api.Casa;
import com.brivezo.mobile.serializer.CasaSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    public ApiService provideApiService(OkHttpClient okHttpClient, BrivezoApplication application) {
        // Casa values are converted by CasaSerializer, and all other types use Gson's default
        // handling.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Casa.class, new CasaSerializer())
                .create();

        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(application.getString(R.string.base_url))
                        .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(gson));

        // The given client replaces Retrofit's own default client, so its interceptor and timeouts
        // apply to every request made through the returned ApiService.
        builder.client(okHttpClient);

        Retrofit retrofit = builder.build();

        // Retrofit creates the ApiService implementation from the interface's declarations, using
        // the adapters and converters added above.
        return retrofit.create(ApiService.class);
    }

    public OkHttpClient provideHttpClient(AuthInterceptor interceptor) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // registers the interceptor and sets the three 30-second timeouts
        httpClient.addInterceptor(interceptor);
        httpClient.readTimeout(30L, TimeUnit.SECONDS);
        httpClient.connectTimeout(30L, TimeUnit.SECONDS);
        httpClient.writeTimeout(30L, TimeUnit.SECONDS);
        return httpClient.build();
    }
}
