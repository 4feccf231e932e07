/*
 * Stand-in for the Baidu location SDK's LocationClientOption (the SDK is not served): the settings
 * the stand-in LocationClient reads.
 */
package com.baidu.location;

/**
 * Lacks the SDK's setCoorType and setScanSpan; nothing reads ignoreKillProcess.
 */
public final class LocationClientOption {
	boolean isNeedAddress; // look the fix's address up (city, district)
	boolean openGps; // also ask the GPS provider
	boolean ignoreKillProcess; // the SDK's own service process; the stand-in runs in the app's process

	public void setIsNeedAddress(boolean isNeedAddress) {
		this.isNeedAddress = isNeedAddress;
	}

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setIgnoreKillProcess(boolean ignoreKillProcess) {
		this.ignoreKillProcess = ignoreKillProcess;
	}
}
