// Has Robolectric run the game stand-ins' @Resetter methods after each test.
package com.mm4.shadows;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class GameShadowProvider implements ShadowProvider {
	@Override
	public void reset(ClassTracker classTracker) {
		ShadowJavaInterface.reset();
		ShadowArcadeRaiden.reset();
	}

	@Override
	public String[] getProvidedPackageNames() {
		return new String[0];
	}

	@Override
	public Collection<Map.Entry<String, String>> getShadows() {
		// Maps no classes; this provider only contributes the two resets.
		return Collections.emptyList();
	}
}
