/*
 * A lookup table filled once when the class initializes. Sizing it from values() makes every
 * ApplicationType ordinal a valid index.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.Application.ApplicationType;

/**
 * Switch map over the application type (indexed by its ordinal): Android and Desktop get the
 * Google Play score art, every other type 0.
 */
final class PlatformSwitch {
	static final int[] cases = new int[ApplicationType.values().length];

	static {
		cases[ApplicationType.Android.ordinal()] = 1;
		cases[ApplicationType.Desktop.ordinal()] = 2;
	}
}
