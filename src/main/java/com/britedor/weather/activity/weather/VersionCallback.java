package com.britedor.weather.activity.weather;

/**
 * Receives a version number as a plain int.
 */
public interface VersionCallback {
	
  public abstract void onVersionResult(int version);
}
