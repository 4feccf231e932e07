package com.britedor.b;

/** 资源ID */
public final class ResourceIds {

	public static final int downloadListLayout = 0x7f030006;
	public static final int downloadTestLayout = 0x7f030009;
	public static final int updataLayout = 0x7f03000c;

}
