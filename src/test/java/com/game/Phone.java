package com.game;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEDeviceDisplay;

import static org.junit.Assert.assertTrue;

/**
 * Starts the game in MicroEmulator's headless phone and reads what the phone shows.
 */
public class Phone {

	public static RampageMidlet start() {
		Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "240", "320",
				"com.game.RampageMidlet" });
		return (RampageMidlet) MIDletBridge.getCurrentMIDlet();
	}

	public static Displayable current(RampageMidlet md) {
		return Display.getDisplay(md).getCurrent();
	}

	/** Shows the canvas as the game does and waits until the phone has it. */
	public static void show(RampageMidlet md, Displayable d) {
		Display.getDisplay(md).setCurrent(d);
		waitFor(() -> current(md) == d);
	}

	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			sleep(20);
		}
	}

	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** The colour at x, y of the phone's screen. */
	public static int screen(int x, int y) {
		return pixel(((J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay()).getDisplayImage(), x, y);
	}

	public static int pixel(Image image, int x, int y) {
		int[] argb = new int[1];
		image.getRGB(argb, 0, 1, x, y, 1, 1);
		return argb[0] & 0xffffff;
	}
}
