/*
 * An empty class with no fields or methods beyond those of Object.
 */
package com.brivezo.mobile.state;

public class Placeholder {}
