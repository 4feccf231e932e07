package com.britedor.b;

/** 资源ID */
public final class ResourceIds {

	public static final int idOne = 0x7f030006;
	public static final int idTwo = 0x7f030009;
	public static final int idThree = 0x7f03000c;

}
