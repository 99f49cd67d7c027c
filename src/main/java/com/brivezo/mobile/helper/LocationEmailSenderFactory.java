/*
 * Dagger factory for LocationEmailSender, kept as one shared instance because it holds no
 * providers. Each get call still returns a new sender.
 */
package com.brivezo.mobile.helper;

public final class LocationEmailSenderFactory implements dagger.internal.Factory<LocationEmailSender> {
  private static final LocationEmailSenderFactory INSTANCE = new LocationEmailSenderFactory();

  public static LocationEmailSenderFactory getInstance() {
    return INSTANCE;
  }

  public LocationEmailSender create() {
    return new LocationEmailSender();
  }

  @Override
  public LocationEmailSender get() {
    return create();
  }
}
