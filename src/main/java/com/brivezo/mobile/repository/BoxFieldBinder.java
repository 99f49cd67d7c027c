/*
 * Sets a repository's protected box from outside the class, which same-package access allows.
 */
package com.brivezo.mobile.repository;

import io.objectbox.Box;

public final class BoxFieldBinder<T> {

	public static <T> void setBox(BaseRepository<T> client, Box<T> box) {
		client.box = box;
	}
}
