/*
 * Reads each command-line name through one asset reader and prints the name with "not found" for
 * null, otherwise the returned string's length.
 */
import com.MelnoLor.AssetCryptImpl;
import org.appcelerator.kroll.util.KrollAssetHelper;

// Plays the runtime's part: asks the asset reader for each file named on the command line.
public class ReadAssets
{
	public static void main(String[] args) {
		KrollAssetHelper.AssetCrypt crypt = new AssetCryptImpl();
		for (String name : args) {
			String text = crypt.readAsset(name);
			System.out.println(name + ": " + (text == null ? "not found" : text.length() + " bytes"));
		}
	}
}
