/*
 * Serializable holder of update details sent to UpdataActivity as an Intent extra.
 */
package com.britedor.updata;

import java.io.Serializable;

public final class UpdataInfo implements Serializable{
	public String	version;
	public String	url;
	public String	fileSuffix;
	public String	title;
}
