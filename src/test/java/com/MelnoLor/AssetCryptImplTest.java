/*
 * Checks the asset reader under Robolectric: known names give strings of fixed lengths, unknown
 * ones null, and reads still succeed once a production application exists.
 */
package com.MelnoLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetCryptImplTest
{
	private final KrollAssetHelper.AssetCrypt crypt = new AssetCryptImpl();

	@Test
	public void mappedNamesGiveTheirOwnRanges() {
		assertEquals(4144, crypt.readAsset("app.js").length());
		assertEquals(704, crypt.readAsset("_app_props_.json").length());
		assertNull(crypt.readAsset("missing.js"));
	}

	@Test
	public void productionWithoutDebuggerStillReads() {
		// Constructing it sets the static instance, so getInstance returns this production
		// deployment.
		new TiApplication("production");
		assertEquals(1600, crypt.readAsset("config.js").length());
	}
}
