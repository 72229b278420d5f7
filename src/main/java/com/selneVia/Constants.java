/*
 * Holds the key codes and the help and about text used across the game.
 */
package com.selneVia;

public class Constants {

	/**
	 * The negative values are device key codes for the arrows, centre key and soft keys; the
	 * positive ones equal the character codes of '0'–'9', '*' and '#'.
	 */
	public static final int UP_KEY = -1;

	public static final int DOWN_KEY = -2;

	public static final int RIGHT_KEY = -4;

	public static final int LEFT_KEY = -3;

	public static final int OK_KEY = -5;

	public static final int RIGHT_SOFT_KEY = -7;

	public static final int LEFT_SOFT_KEY = -6;

	public static final int ZERO_KEY = 48;

	public static final int ONE_KEY = 49;

	public static final int TWO_KEY = 50;

	public static final int THREE_KEY = 51;

	public static final int FOUR_KEY = 52;

	public static final int FIVE_KEY = 53;

	public static final int SIX_KEY = 54;

	public static final int SEVEN_KEY = 55;

	public static final int EIGHT_KEY = 56;

	public static final int NINE_KEY = 57;

	public static final int ASTERIC_KEY = 42;

	public static final int HASH_KEY = 35;

	public static final int CLEAR_KEY = -8;

	/**
	 * Each entry is one pre-wrapped line of text drawn on its own; helpStrorySmall wraps only the
	 * first sentence, into shorter lines.
	 */
	public static final String[] helpStrory = {
			"PRESS UP, DOWN, LEFT, RIGHT KEY ",
			" OR TOUCH FOR CONTROL THE PLAYER.",
			" IN THIS GAME DELIVER PIZZA FROM ",
			"PIZZA CENTER TO AT GIVEN ",
			"DESTINATION  ADDRESS. TO COLLECT ",
			"COIN INCREASE YOUR SCORE." };

	public static final String[] helpStrorySmall = { "PRESS UP, DOWN,",
			" LEFT, RIGHT KEY  OR", " TOUCH FOR CONTROL ", " THE PLAYER." };

	public static final String[] aboutText = { "PIZZA RUSH", "VERSION 1.0",
			"THIS GAME DEVELOPED ", " PURELY FOR FUN ", " BY NORTHWIND GAMES." };
}
