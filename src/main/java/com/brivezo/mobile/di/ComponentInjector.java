package com.brivezo.mobile.di;

import com.brivezo.mobile.di.component.AppComponent;

/**
 * Implemented by classes that populate an object with its dependencies
 * from an `AppComponent`.
 */
public interface ComponentInjector {
    /**
     * The implementation decides which of the component's members it pulls in.
     */
    void inject(AppComponent component);
}
