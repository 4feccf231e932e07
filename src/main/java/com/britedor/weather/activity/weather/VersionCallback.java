package com.britedor.weather.activity.weather;

/**
 * Receives the new vertical scroll position as a plain int.
 */
public interface VersionCallback {
	
  public abstract void onScrollChanged(int scrollY);
}
