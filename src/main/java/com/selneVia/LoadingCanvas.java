/*
 * Full-screen splash shown before the main menu. The constructor loads and scales the images and
 * schedules a LoadingAnimation task every second. Each paint increments count: the logo shows for
 * the first two paints and the splash after that. Once count passes limit and flag is set, a
 * bottom bar with the tt image appears, and a key press or tap stops the timer and opens the main
 * canvas.
 */
package com.selneVia;

import com.game.RampageMidlet;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas {

	private int HH;
	private int WW;
	private Timer t;
	private Image spalsh;
	private Image smBanner;
	private Image tt;
	private int nameX;
	private int nameY;
	private int nameAnchor;
	private RampageMidlet mmd;
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	private int count = 0;
	public boolean flag = false;
	private int limit = 5;

	public LoadingCanvas(RampageMidlet md, boolean flg) {
		System.out.println("code is coming here");
		// Full-screen mode is set before reading getHeight and getWidth, so the sizes cover the
		// whole screen.
		setFullScreenMode(true);
		flag = flg;
		mmd = md;
		HH = getHeight();
		WW = getWidth();
		nameX = WW / 2;
		nameY = HH / 2;
		nameAnchor = Graphics.TOP | Graphics.HCENTER;

		try {
			spalsh = Image.createImage("/res/splash/splash.png");
			smBanner = Image.createImage("/res/splash/logo.png");
			tt = Image.createImage("/res/splash/tt.png");

			spalsh = CommanFunctions.scale(spalsh, WW, HH);
			if (WW < HH) {
				// tt is scaled only in portrait, to the full width and 8% of the height; 240×320
				// gives 240×25.
				tt = CommanFunctions.scale(tt, WW, ((HH * 8) / 100));
			}
		} catch (Exception e) {
			System.out.println(e);
		}
		// start Timer
		startTimer();

	}

	public void setNameXYCord(int x, int y) {
		nameX = x;
		nameY = y;

	}

	public void setNameAnchor(int anchr) {
		nameAnchor = anchr;

	}

	private void startTimer() {

		// The null check keeps a second Timer from starting.
		if (t == null) {
			t = new Timer();
			t.schedule(new LoadingAnimation(this), 0, 1000);

		}
	}

	private void endTimer() {
		System.out.println("call logo");
		if (t != null) {
			// Cancelling stops the task, and clearing t lets startTimer create a new one.
			t.cancel();
			t = null;
		}
	}

	public void setNameXYCord() {

	}

	public void paint(Graphics g) {
		g.setFont(font);
		// count counts paints, not seconds, so extra repaints move the sequence on sooner.
		count++;
		
		g.setColor(0xffffff);
		g.fillRect(0, 0, WW, HH);
		if (count > 2) {
			g.drawImage(spalsh, WW / 2, 0, Graphics.TOP | Graphics.HCENTER);
		}
		if (count <= 2) {
			if (smBanner != null) {
				g.setColor(0);
				g.fillRect(0, 0, WW, HH);
				g
						.drawImage(smBanner, WW / 2, HH / 2,
								Graphics.VCENTER | Graphics.HCENTER);
			}
		}
		if (flag) {
			if (count > limit) {
				// The bar is the font height plus 20 on screens wider than 128, and plus 5
				// otherwise.
				if (WW > 128) {
					g.setColor(0);
					g.fillRect(0, HH - (font.getHeight() + 20), WW, font
							.getHeight() + 20);
					g.setColor(0xffffff);
				} else {
					g.setColor(0);
					g.fillRect(0, HH - (font.getHeight() + 5), WW, font
							.getHeight() + 5);
					g.setColor(0xffffff);
				}
				g.drawImage(tt, WW / 2 - tt.getWidth() / 2, HH - tt.getHeight(),
						0);
			}
		}
	}

	protected void pointerPressed(int x, int y) {
		// Input is ignored until more than limit paints (5) have happened.
		if (count > limit) {
			if (flag) {
				endTimer();
				mmd.callMainCanvas();
			}
		}
	}

	protected void keyPressed(int keyCode) {
		if (count > limit) {
			if (flag) {
				endTimer();
				mmd.callMainCanvas();
			}
		}
	}

	public void myPaint() {
		repaint();

	}

}
