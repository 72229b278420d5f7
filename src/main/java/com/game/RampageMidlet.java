/*
 * Entry point that sets up the screens and the full-screen ads. The constructor builds both
 * canvases, copies the JAD properties into ConfigValue, then shows the start ad; readConfig must
 * run first because lunchAdd reads ConfigValue.SmIdint and OnOffPath. Other screens call back here
 * to switch the current canvas, open a URL or exit.
 */
package com.game;

import com.selneVia.ConfigValue;
import com.selneVia.LoadingCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class RampageMidlet extends MIDlet implements FullScreenAdsObserver {

	private Display display;

	MainCanvas canvas;
	GameCanvas gameCanvas;

	private String ourHomePageURL;
	RampageMidlet md = this;
	private GetFullScreenAdd getFullScreenAdd;
	public static String isRFWP = "Yes";

	public RampageMidlet() {

		display = Display.getDisplay(this);
		initCanvas();

		readConfig();
		lunchAdd();
	}

	public void initCanvas() {

		canvas = new MainCanvas(this);
		gameCanvas = new GameCanvas(this);
	}

	public void callMainCanvas() {
		display.setCurrent(canvas);
	}

	public void callGameCanvas() {
		display.setCurrent(gameCanvas);
	}

	/**
	 * Nothing is shown here; screens are put on the display through callMainCanvas, callGameCanvas
	 * or startMainApp.
	 */
	public void startApp() {
	}

	public void iOpenUrl(String URL) {
		System.out.println("iOpenUrl " + URL);

		/*
		 * Fall back to the home page unless the URL is a non-empty website address.
		 */

		if ((URL.length() != 0) && URL.startsWith("http")) {
		} else {
			URL = ourHomePageURL;
		}
		try {
			System.out.println("iOpenUrl " + URL);
			// If platformRequest fails, the exception is printed and ignored.
			platformRequest(URL);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	/**
	 * Shows the exit ad using a new GetFullScreenAdd built from the same config values.
	 */
	public void midStop() {
		getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint,
				ConfigValue.OnOffPath, this);
		getFullScreenAdd.showAtEnd();
	}

	private void readConfig() {
		try {
			ConfigValue.AppVer = "Version" + getAppProperty("MIDlet-Version");
			ConfigValue.VenderName = getAppProperty("MIDlet-Vendor");
			ConfigValue.AppNAme = getAppProperty("MIDlet-Name");
			ConfigValue.SmId = getAppProperty("SMID");
			ConfigValue.OnOffPath = getAppProperty("STATS");
			ConfigValue.isOFi = getAppProperty("IOF");
			ConfigValue.Zid = getAppProperty("ZID");
			ConfigValue.innerID = getAppProperty("IA-X-appID");
			ConfigValue.WwwPath = getAppProperty("WWWD");
			// This is parsed last, so a missing or non-numeric SMID only leaves SmIdint unset; the
			// other fields are already copied, and the catch just logs the error.
			ConfigValue.SmIdint = Integer.parseInt(ConfigValue.SmId);
		} catch (Exception ae) {
			System.out.println("READ CONFIG" + ae);
		}
	}

	public static boolean isNokiaAsha501() {
		boolean _501 = false;
		String model = System.getProperty("microedition.platform");
		if (model != null) {
			// Any platform string containing both "50" and "Asha" matches.
			if (model.indexOf("50") != -1 && model.indexOf("Asha") != -1) {
				_501 = true;

			}
		}
		return _501;

	}

	public void startMainApp() {

		// Passing true lets a key press or tap on the splash screen move on to the main canvas.
		LoadingCanvas ld = new LoadingCanvas(this, true);
		display.setCurrent(ld);
	}

	public void ExisMainApp() {
		destroyApp(true);
	}

	private void lunchAdd() {
		getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint,
				ConfigValue.OnOffPath, this);
		getFullScreenAdd.showAtStart();

	}

}
