/*
 * Supplies DateUtils with no dependencies. get() calls AppProvidersModule.provideDateFormatter,
 * which builds a new DateUtils on each call. A null result is rejected by checkNotNull.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.helper.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateFormatterFactory implements Factory<DateUtils> {
    private final AppProvidersModule module;

    public DateFormatterFactory(AppProvidersModule module) {
        this.module = module;
    }

    @Override
    public DateUtils get() {
        // With no providers to query, each call goes straight to the module.
        return provideDateFormatter(module);
    }

    public static DateFormatterFactory create(AppProvidersModule module) {
        return new DateFormatterFactory(module);
    }

    public static DateUtils provideDateFormatter(AppProvidersModule module) {
        return Preconditions.checkNotNull(module.provideDateFormatter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
