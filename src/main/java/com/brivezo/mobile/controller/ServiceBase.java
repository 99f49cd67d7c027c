/*
 * Base for services: its constructor runs injection for subclasses that implement
 * ComponentInjector, before their own field initializers run.
 */
package com.brivezo.mobile.controller;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.di.ComponentInjector;

public class ServiceBase {
    public ServiceBase(BrivezoApplication app) {
        if(this instanceof ComponentInjector) {
            ((ComponentInjector)this).inject(app.getAppComponent());
        }
    }
}
