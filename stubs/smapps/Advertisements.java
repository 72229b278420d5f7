/*
 * Stand-in for the ad network's SDK (package smapps), which no registry serves: it has no ads, so
 * it draws and selects nothing, and drawFullScreenAdd answers false, as when no ad is there.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements {

	public static int skipAddCode = 1;

	private static Advertisements instance;

	public static Advertisements getInstanse(MIDlet midlet, int width, int height, Canvas canvas,
			AdvertisementsListner listener, String type) {
		if (instance == null) {
			instance = new Advertisements();
		}
		return instance;
	}

	public void setAdvertisementsListner(AdvertisementsListner listener) {
	}

	public void drawAdds(Graphics g, int x, int y) {
	}

	public void setShowFullScreenAdd(boolean show) {
	}

	public void setAddSelectedColor(int color) {
	}

	public boolean drawFullScreenAdd(Graphics g) {
		return false;
	}

	public void pointerPressed(int x, int y) {
	}

	public void selectAdds(boolean up, boolean down) {
	}

	public void keyPressed(int keyCode) {
	}
}
