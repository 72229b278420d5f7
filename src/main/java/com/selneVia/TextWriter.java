/*
 * Draws text from bitmap fonts. The constructor loads two font strips and cuts them into Sprite
 * frames. paint uses setXY to place the start of the text from its anchor, then draws each
 * character by finding its index in a character list and showing that frame. small selects
 * text.png, with 6×8 cells and the larger set CharLine1; otherwise font.png and CharLine are used.
 */
package com.selneVia;

import com.game.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TextWriter {
	public static final int TOP = 1;
	public static final int BOTTOM = 2;
	public static final int LEFT = 3;
	public static final int RIGHT = 4;
	public static final int HCENTER = 5;
	public static final int VCENTER = 6;	
	public static int CELLH = 8;
	public static int CELLW = 6;
	public Sprite sprite,sprite1;

	public static Image Text_Image,Text_Image1;

	private String CharLine1 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@ 0123456789";

	private String CharLine = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 ";

	int X;

	int Y;

	int CELLWS;
	int CELLHS;

	public TextWriter(GameCanvas canvas) {

		
		try {
			Text_Image = Image.createImage("/res/font.png");
			Text_Image1 = Image.createImage("/res/text.png");
		} catch (Exception ioe) {

		}

		// font.png is cut into 37 equal cells, one for each character of CharLine (26 letters, 10
		// digits, space).
		CELLW = Text_Image.getWidth() / 37;
		CELLH = Text_Image.getHeight();
		CELLWS=6;
		CELLHS=8;
		sprite = new Sprite(Text_Image, CELLW, CELLH);
		sprite1 = new Sprite(Text_Image1, CELLWS, CELLHS);
	}

	public void paint(Graphics g, String text, int Xco, int Yco,
			int XANCOR, int YANCOR, boolean small) {

		setXY(text.length(), Xco, Yco, XANCOR, YANCOR, small);
		// This overwrites the Y that setXY computed, so the vertical anchor does not move the
		// text.
		Y = Yco;
		for (int i = 0; i < text.length(); i++) {
			if(small){
				// A character missing from the list gives -1, which setFrame does not accept, so
				// every character must be in the list.
				int indexOfChar1 = CharLine1.indexOf(text.charAt(i));
				// Character i is drawn CELLWS pixels further right for each step; X=10 and i=3
				// give 28.
				sprite1.setRefPixelPosition(X + i * CELLWS, Y);
				sprite1.setFrame(indexOfChar1);
				sprite1.paint(g);
			
			}else{
				int indexOfChar = CharLine.indexOf(text.charAt(i));
				sprite.setRefPixelPosition(X + i * CELLW, Y);
				sprite.setFrame(indexOfChar);
				sprite.paint(g);
			}
		}

	}

	/**
	 * The loop stops before the last character, so a character that is not found returns 36, the
	 * index of the space.
	 */
	int searchchar(char ch) {
		int i;
		for (i = 0; i < CharLine.length() - 1; i++) {
			if (CharLine.charAt(i) == ch) {
				return i;
			}
		}
		return i;
	}

	void setXY(int len, int Xco, int Yco, int XANCOR,
			int YANCOR, boolean small) {
		if(!small){
			if (YANCOR == TOP) {
				Y = Yco;
			} else if (YANCOR == BOTTOM) {
				Y = Yco + CELLH;
			} else if (YANCOR == VCENTER) {
				Y = Yco + CELLH / 2;
			}
	
			// For anchor values it does not recognise, X and Y keep their values from the previous
			// call.
			if (XANCOR == LEFT) {
				X = Xco;
			} else if (XANCOR == RIGHT) {
				X = Xco - len * CELLW;
			} else if (XANCOR == HCENTER) {
				// For example, len 5, CELLW 10 and Xco 100 give X=75, which centres 50 pixels of
				// text on 100.
				X = Xco - (len * CELLW) / 2;
			}
			}else{
				if (YANCOR == TOP) {
					Y = Yco;
				} else if (YANCOR == BOTTOM) {
					Y = Yco + CELLHS;
				} else if (YANCOR == VCENTER) {
					Y = Yco + CELLHS / 2;
				}
		
				if (XANCOR == LEFT) {
					X = Xco;
				} else if (XANCOR == RIGHT) {
					X = Xco - len * CELLWS;
				} else if (XANCOR == HCENTER) {
					X = Xco - (len * CELLWS) / 2;
				}
			}

	}
}
