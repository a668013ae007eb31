// Stand-in for the Titanium runtime's TiApplication: the running instance and its deploy type.
package org.appcelerator.titanium;

public class TiApplication
{
	private static TiApplication instance;
	private final String deployType;

	public TiApplication(String deployType) {
		this.deployType = deployType;
		instance = this;
	}

	public static TiApplication getInstance() {
		return instance;
	}

	/**
	 * Gives this object; Titanium returns a separate app-info object.
	 */
	public TiApplication getAppInfo() {
		return this;
	}

	public String getDeployType() {
		return deployType;
	}
}
