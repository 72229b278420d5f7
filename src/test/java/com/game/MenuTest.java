/*
 * Starts the game and drives MainCanvas with key codes and taps, where -1 moves up, -2 down and -5
 * selects. The four entries, play, more apps, info and exit at indices 0 to 3, stand 41 pixels
 * apart from y 95. Menu pixels are read from an off-screen paint, and leaving is seen through the
 * phone's current screen or current MIDlet.
 */
package com.game;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.SoftButton;

import static org.junit.Assert.assertEquals;

public class MenuTest {

	private final RampageMidlet md = Phone.start();
	/**
	 * Not final, because the Asha test swaps in the canvas that initCanvas rebuilds.
	 */
	private MainCanvas menu = md.canvas;

	private Image paint() {
		Image shot = Image.createImage(240, 320);
		menu.paint(shot.getGraphics());
		return shot;
	}

	/**
	 * Counts down from the top entry, so it needs the selection to start at 0.
	 */
	private void select(int index) {
		Phone.show(md, menu);
		for (int i = 0; i < index; i++) {
			menu.keyPressed(-2);
		}
		menu.keyPressed(-5);
	}

	@Test
	public void menuShowsItsEntriesKeepsTheSelectionWithinThemAndATapOpensPlay() {
		// Painted before the phone shows it, as the phone's own paints share the label sprite.
		Image shot = paint();
		assertEquals("button", 0x2f4f4f, Phone.pixel(shot, 135, 85));
		assertEquals("PLAY label", 0xf5f5f5, Phone.pixel(shot, 165, 95));
		assertEquals("selection marker", 0xffd700, Phone.pixel(shot, 235, 95));
		Phone.show(md, menu);
		menu.keyPressed(-1);
		assertEquals(0, menu.selectedIndex);
		for (int i = 0; i < 5; i++) {
			menu.keyPressed(-2);
		}
		// Up at the top stays at 0, and five presses down stop at 3, the last entry.
		assertEquals(3, menu.selectedIndex);
		// The marker for entry 3 sits at 95 + 3 * 41 = 218.
		assertEquals("marker moves", 0xffd700, Phone.pixel(paint(), 235, 95 + 3 * 41));
		// A tap on the top row opens play even with entry 3 selected.
		menu.pointerPressed(180, 95);
		Phone.waitFor(() -> Phone.current(md) == md.gameCanvas);
	}

	@Test
	public void moreAppsHandsTheAddressToThePhone() {
		Vector<String> messages = new Vector<>();
		// The emulator hands the requested address to its message listeners, where the test
		// collects it.
		Message.addListener((level, title, text, error) -> messages.add(text));
		select(1);
		Phone.waitFor(() -> messages.toString().contains("http://moreapps.example/moreApp/smfa.html"));
	}

	@Test
	public void infoShowsItsBackButtonWhichReturnsToTheMenu() {
		select(2);
		paint(); // the full-screen ad screen finds no ad and hands on to info
		Image shot = paint();
		assertEquals("info", 0x483d8b, Phone.pixel(shot, 5, 5));
		assertEquals("back button", 0xdc143c, Phone.pixel(shot, 235, 315));
		menu.pointerPressed(235, 315);
		assertEquals("menu button", 0x2f4f4f, Phone.pixel(paint(), 135, 85));
	}

	@Test
	public void exitDestroysTheMidlet() {
		select(3);
		// Exit is seen once the emulator's current MIDlet is no longer this one.
		Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != md);
	}

	/** Presses BACK as the phone does where a soft button holds the command. */
	private void back() {
		DisplayAccess display = MIDletBridge.getMIDletAccess(md).getDisplayAccess();
		for (Object button : DeviceFactory.getDevice().getSoftButtons()) {
			Command command = ((SoftButton) button).getCommand();
			if (command != null && command.getLabel().equals("BACK")) {
				display.commandAction(command, display.getCurrent());
			}
		}
	}

	@Test
	public void onAnAshaBackLeavesTheGameAndTheInfoScreenAndExitsFromTheMenu() {
		String platform = System.getProperty("microedition.platform");
		// Set before initCanvas rebuilds the canvases, so they are built for an Asha, with a BACK
		// command in place of drawn back buttons.
		System.setProperty("microedition.platform", "Nokia Asha 501");
		try {
			md.initCanvas();
			menu = md.canvas;
			Phone.show(md, md.gameCanvas);
			back();
			Phone.waitFor(() -> Phone.current(md) == menu);
			select(2);
			paint();
			// Where the back button would be drawn, only the info background shows.
			assertEquals("no drawn back button", 0x483d8b, Phone.pixel(paint(), 235, 315));
			back();
			assertEquals("menu button", 0x2f4f4f, Phone.pixel(paint(), 135, 85));
			back();
			Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != md);
		} finally {
			// Restored so later tests get canvases built for the default platform.
			System.setProperty("microedition.platform", platform);
		}
	}
}
