package com.britedor.a.c;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/** copyStream's cancellation: a copy runs whole unless cancelled before 75% of it is done. */
public class IoUtilsTest {

	@Test
	public void copyRunsWholeUnlessCancelledEarly() throws Exception {
		byte[] data = new byte[100];
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertTrue(IoUtils.copyStream(new ByteArrayInputStream(data), out, (current, total) -> false, 10));
		assertEquals(100, out.size());

		out.reset();
		assertFalse(IoUtils.copyStream(new ByteArrayInputStream(data), out, (current, total) -> current >= 30, 10));
		assertEquals(30, out.size());

		out.reset(); // past 75% the copy is finished anyway
		assertTrue(IoUtils.copyStream(new ByteArrayInputStream(data), out, (current, total) -> current >= 80, 10));
		assertEquals(100, out.size());
	}
}
