/*
 * Entry point that only prints that command-line use is unsupported.
 */
package com.mt.mclupdater;

public class Start {
	
	public static void main(String[] args) {
		System.out.println("Command-line interaction is not supported yet. Check back later!");
	}
	
}
