/*
 * Empty package-private type used as HttpResponseMessage's statusCode field type.
 */
package com.brivezo.mobile.model.api.httpresponse;

class HttpStatusCode {
}
