/*
 * Derives an authors-only view of a PackData state flow: map casts each emitted value to PackData
 * and returns its authors field.
 */
package com.zentano.tlpacker.ui.pack_creation.steps;

import unnamed.StateProjection;
import unnamed.PackData;
import kotlinx.coroutines.flow.StateFlow;

public final class AuthorListMapper extends StateProjection {

	public final StateFlow source;

	@Override
	public Object map(Object item) {
		return ((PackData) item).authors;
	}

	public AuthorListMapper(StateFlow source) {
		super(source);
		this.source = source;
	}

}
