/*
 * Serves the app's script and JSON assets from one shared byte array, where each asset name maps
 * to an offset and length inside that array. readAsset looks up the name's range, passes the whole
 * array and the range to a verifier class found by reflection, and turns the returned bytes into a
 * String. The map and the byte array are both built once, during static initialization, and are
 * shared by every call. In a production deploy with a debugger attached, a read ends the process
 * before any lookup.
 */
package com.MelnoLor;

import android.os.Debug;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	// Assets map is built once during static initialization.
	private final static Map<String, Range> assets = initAssets();

	private static Map<String, Range> initAssets() {
		// Build assets map and mark immutable.
		Map<String, Range> temp = new HashMap<>();
		temp.put("components/adv.js", new Range(4880, 3152));
		temp.put("components/cache.js", new Range(8032, 976));
		temp.put("components/callback.js", new Range(9008, 1648));
		temp.put("components/dbJS.js", new Range(10656, 7568));
		temp.put("components/App.js", new Range(4144, 736));
		temp.put("components/pushNotifications.js", new Range(18224, 2736));
		// Ranges sit end to end: app.js covers 0 to 4144 and App.js starts at 4144, while
		// _app_props_.json ends at 115104 + 704 = 115808.
		temp.put("app.js", new Range(0, 4144));
		temp.put("config.js", new Range(20960, 1600));
		temp.put("ti.cloud.js", new Range(87056, 28048));
		temp.put("configLocale.js", new Range(22560, 320));
		temp.put("_app_props_.json", new Range(115104, 704));
		temp.put("ui/common/poiPageList.js", new Range(55840, 12496));
		temp.put("ui/common/homePage.js", new Range(39600, 4384));
		temp.put("ui/common/poiPageButtonBar.js", new Range(53248, 2592));
		temp.put("ui/common/videoPage.js", new Range(85920, 1136));
		temp.put("ui/common/galleryFullPage.js", new Range(36512, 1472));
		temp.put("ui/common/settingsPage.js", new Range(80080, 5840));
		temp.put("ui/common/categoryPage.js", new Range(31392, 3648));
		temp.put("ui/common/alertWindow.js", new Range(28944, 1040));
		temp.put("ui/common/browserPage.js", new Range(29984, 1408));
		temp.put("ui/common/infoPage.js", new Range(43984, 2208));
		temp.put("ui/common/poiPage.js", new Range(48528, 4720));
		temp.put("ui/common/postsPage.js", new Range(71760, 4240));
		temp.put("ui/common/mapPage.js", new Range(46192, 2336));
		temp.put("ui/common/galleryPage.js", new Range(37984, 1616));
		temp.put("ui/common/postPage.js", new Range(68336, 3424));
		temp.put("ui/common/actionBar.js", new Range(22880, 6064));
		temp.put("ui/common/dialogWindow.js", new Range(35040, 1472));
		temp.put("ui/common/searchPage.js", new Range(76000, 4080));
		return Collections.unmodifiableMap(temp);
	}

	// Raw assets data, encoded as ISO-8859-1 bytes during static initialization.
	private final static byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();

	/**
	 * The buffer size must cover the largest offset plus length in the map, which is 115808.
	 */
	private static CharBuffer initAssetsBytes() {
		// Stands in for the app's encoded asset data, which is not part of the source.
		return CharBuffer.allocate(115808);
	}

	@Override
	public String readAsset(String filename) {
		TiApplication app = TiApplication.getInstance();
		// This check runs on every read, and it is skipped while TiApplication has no instance.
		if (app != null && "production".equals(app.getAppInfo().getDeployType()) && Debug.isDebuggerConnected()) {
			Log.e("AssetCryptImpl", "Illegal State. Exit.");
			System.exit(1);
		}
		Range r = assets.get(filename);
		// An unknown name gives null, and found bytes are decoded with the platform default
		// charset.
		return r == null ? null : new String(filterDataInRange(assetsBytes, r.offset, r.length));
	}

	private static byte[] filterDataInRange(byte[] data, int offset, int length) {
		byte[] result;
		try {
			// Look up the verifier class and its method by name through reflection.
			Class tiv = Class.forName("org.appcelerator.titanium.TiVerify");
			// The lookup needs an exact byte[], int, int signature, or NoSuchMethodException is
			// caught below.
			result = (byte[]) tiv.getMethod("filterDataInRange", data.getClass(), int.class, int.class)
					.invoke(tiv, data, offset, length);
		} catch (Exception ex) {
			Log.e("AssetCryptImpl", "Unable to load asset data.", ex);
			// On any failure the caller gets an empty array, so readAsset returns an empty String
			// rather than null.
			result = new byte[0];
		}
		return result;
	}

	/**
	 * An offset and length pair that locates one asset inside the shared byte array.
	 */
	private static class Range {
		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
		int offset;
		int length;
	}
}
