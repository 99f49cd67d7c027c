package com.brivezo.mobile.model.api.httpresponse;

/**
 * The "Content" of a request or response message. Like HttpStatusCode, it carries no fields.
 */
class HttpContent {
}
