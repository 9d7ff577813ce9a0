/*
 * Checks that Start.main ignores its argument and prints one fixed notice line, by capturing
 * System.out in memory.
 */
package com.mt.mclupdater;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class StartTest {
	
	@Test
	public void mainPrintsNotice() {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			Start.main(new String[] {"ignored"});
		} finally {
			// Restored in finally so a throwing main cannot leave later tests writing into the
			// buffer.
			System.setOut(out);
		}
		assertEquals("Command-line interaction is not supported yet. Check back later!" + System.lineSeparator(), bytes.toString());
	}
	
}
