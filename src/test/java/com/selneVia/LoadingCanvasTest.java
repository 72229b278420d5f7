/*
 * Starts the game and follows the loading canvas by screen colours: a white logo on black, then a
 * violet splash after a key, then a green bar at the bottom. A key pressed before the bar shows
 * leaves the loading canvas up, and one pressed after it opens the menu.
 */
package com.selneVia;

import com.game.MainCanvas;
import com.game.Phone;
import com.game.RampageMidlet;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class LoadingCanvasTest {

	@Test
	public void startShowsLogoSplashAndBarThenTheMenuOnAKey() {
		RampageMidlet md = Phone.start();
		Phone.waitFor(() -> Phone.current(md) instanceof LoadingCanvas);
		LoadingCanvas ld = (LoadingCanvas) Phone.current(md);
		// Logo (white) on black first.
		Phone.waitFor(() -> Phone.screen(120, 160) == 0xffffff && Phone.screen(5, 5) == 0);
		ld.keyPressed(-5);
		Phone.waitFor(() -> Phone.screen(5, 5) == 0x7b68ee);
		ld.keyPressed(-5);
		Phone.sleep(200);
		assertTrue("a key before the bar is ignored", Phone.current(md) == ld);
		Phone.waitFor(() -> Phone.screen(120, 315) == 0xadff2f);
		ld.keyPressed(-5);
		Phone.waitFor(() -> Phone.current(md) instanceof MainCanvas);
	}
}
