package com.brivezo.mobile.model.api.httpresponse;

/**
 * The "Method" of a request message. Like HttpStatusCode, it carries no fields.
 */
class HttpMethod {
}
