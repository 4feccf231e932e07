/*
 * Stand-in for the Baidu location SDK's BDLocation (the SDK is not served): one fix as handed out
 * by the stand-in LocationClient. A coordinate of Double.MIN_VALUE means there is none; city and
 * district are null when no address was looked up.
 */
package com.baidu.location;

/**
 * Has no getLocType() as the Baidu SDK has, so a failed fix shows only through its coordinates.
 */
public final class BDLocation {
	private double latitude = Double.MIN_VALUE;
	private double longitude = Double.MIN_VALUE;
	private String city;
	private String district;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	void setAddress(String city, String district) {
		this.city = city;
		this.district = district;
	}
}
