/*
 * Static fields that any class can read; each stays null, or 0 for SmIdint, until code assigns it.
 */
package com.selneVia;

/**
 * The MIDlet's properties, filled by RampageMidlet.readConfig.
 */
public class ConfigValue {

	public static String AppVer;
	public static String VenderName;
	public static String AppNAme;
	public static String SmId;
	public static String OnOffPath;
	public static String isOFi;
	public static String Zid;
	public static String innerID;
	public static String WwwPath;
	public static int SmIdint;
}
