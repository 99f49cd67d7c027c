/*
 * Routes a Retrofit Response to overridable hooks by HTTP status, and can serve directly as an
 * RxJava Consumer, for example as the success callback of a Single<Response<T>>. handleResponse
 * first calls the hooks for the status class, then a switch sends the exact code to its own hook.
 * Subclasses must implement onSuccess. Every other hook does nothing by default, except
 * onForbidden, which posts a Marker on the default EventBus.
 */
package com.brivezo.mobile.api;

import retrofit2.Response;

import com.brivezo.mobile.state.Marker;

import java.net.HttpURLConnection;

public abstract class ResponseHandler<T> implements io.reactivex.functions.Consumer<Response<T>> {

  private void handleSuccessStatus(Response<T> response) {

    switch (response.code()) {

      case HttpURLConnection.HTTP_OK:
        onOk(response);
        break;

      case HttpURLConnection.HTTP_CREATED:
        onCreated(response);
        break;

      case HttpURLConnection.HTTP_ACCEPTED:
        onAccepted(response);
        break;
    }
  }

  private void handleClientErrorStatus(Response<T> response) {

    switch (response.code()) {

      case HttpURLConnection.HTTP_NOT_FOUND:
        onNotFound(response);
        break;

      case HttpURLConnection.HTTP_UNAUTHORIZED:
        onUnauthorized(response);
        break;

      case HttpURLConnection.HTTP_FORBIDDEN:
        onForbidden(response);
        break;

      case HttpURLConnection.HTTP_BAD_REQUEST:
        onBadRequest(response);
        break;
    }
  }

  private void handleServerErrorStatus(Response<T> response) {

    switch (response.code()) {

      case HttpURLConnection.HTTP_INTERNAL_ERROR:
        onInternalServerError(response);
        break;

      case HttpURLConnection.HTTP_BAD_GATEWAY:
        onBadGateway(response);
        break;

      case HttpURLConnection.HTTP_UNAVAILABLE:
        onServiceUnavailable(response);
        break;

      case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
        onGatewayTimeout(response);
        break;
    }
  }

  public void handleResponse(Response<T> response) {

    int code = response.code();

    // Example: 201 calls onSuccess and then onCreated. 204 calls only onSuccess, since no case
    // matches it. 1xx and 3xx codes reach no hook at all.
    if (code >= 200 && code < 300) {
      this.onSuccess(response);
      handleSuccessStatus(response);
    } else if (code >= 400 && code < 500) {
      this.onErrorResponse(response);
      this.onClientError(response);
      handleClientErrorStatus(response);
    } else if (code >= 500 && code < 600) {
      this.onErrorResponse(response);
      this.onServerError(response);
      handleServerErrorStatus(response);
    }
  }

  /**
   * Lets a handler be passed straight to subscribe; any runtime exception thrown by a hook
   * propagates out of accept.
   */
  @Override
  public void accept(Response<T> response) throws Exception {
    this.handleResponse(response);
  }



  // on success
  public abstract void onSuccess(Response<T> response);

  // on client error
  public void onClientError(Response<T> response) {}

  // on server error
  public void onServerError(Response<T> response) {}

  // on error
  public void onErrorResponse(Response<T> response) {}



  // on 200OK
  public void onOk(Response<T> response) {}

  // on 202 Accepted
  public void onAccepted(Response<T> response) {}

  // on 201
  public void onCreated(Response<T> response) {}



  // client errors

  public void onNotFound(Response<T> response) {}

  /**
   * A subclass that overrides this without calling super stops the Marker event from being posted.
   */
  public void onForbidden(Response<T> response) {
    org.greenrobot.eventbus.EventBus.getDefault().post(new Marker());
  }

  public void onUnauthorized(Response<T> response) {}

  public void onBadRequest(Response<T> response) {}

  // server errors

  public void onInternalServerError(Response<T> response) {}

  public void onBadGateway(Response<T> response) {}

  public void onServiceUnavailable(Response<T> response) {}

  public void onGatewayTimeout(Response<T> response) {}
}
