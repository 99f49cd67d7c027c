/*
 * Generic repository that forwards counting, lookup, query, insert and removal calls to one
 * ObjectBox Box held in a protected field. The box must be bound before any call other than find
 * and findLimited, since every other method reads it.
 */
package com.brivezo.mobile.repository;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.controller.ServiceBase;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

import java.util.List;

/**
 * Base class for ObjectBox repository access.
 * The box is set through {@link BoxFieldBinder}.
 */
public abstract class BaseRepository<T> extends ServiceBase {

	protected Box<T> box;

	public BaseRepository(BrivezoApplication context) {
		super(context);
	}

	public long count() {
		return box.count();
	}

	public List<T> findWhere(Property<T> property, String matchingString) {
		return find(query().equal(property, matchingString));
	}

	public List<T> find(QueryBuilder<T> query) {
		return query.build().find();
	}

	public List<T> findLimited(QueryBuilder<T> query, int maxResultNumber) {
		// Offset 0, so this returns at most the first maxResultNumber matches.
		return query.build().find(0, maxResultNumber);
	}

	public void removeById(long guid) {
		// -1 is treated as "no id" and skipped, so a removal call for an entity without an id does
		// nothing.
		if (guid != -1) {
			box.remove(guid);
		}
	}

	public void put(T t) {
		box.put(t);
	}

	public void putAll(List<T> data) {
		box.put(data);
	}

	public T getById(long id) {
		// ObjectBox ids start at 1, so 0 and the -1 marker return null without touching the box.
		return id == -1 || id == 0 ? null : box.get(id);
	}

	public List<T> getAll() {
		return box.getAll();
	}

	public void removeAll(List<T> source) {
		box.remove(source);
	}

	public void removeByIds(List<Long> ids) {
		box.removeByIds(ids);
	}

	public QueryBuilder<T> query() {
		return box.query();
	}
}
