// Stand-in for the Titanium runtime's KrollAssetHelper: only the interface it hands asset reads to.
package org.appcelerator.kroll.util;

public class KrollAssetHelper
{
	public interface AssetCrypt {
		String readAsset(String path);
	}
}
