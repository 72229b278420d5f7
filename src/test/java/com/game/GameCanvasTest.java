/*
 * Starts the game in the headless phone, enters play from the menu, then drives GameCanvas with
 * key codes, taps and direct field writes. Results are checked by polling game fields with
 * Phone.waitFor, which fails after 15 seconds, and by reading pixels from a 240 by 320 off-screen
 * paint. Key -4 drives right, -6 pauses, and the bottom corners hold the screen buttons.
 */
package com.game;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GameCanvasTest {

	private final RampageMidlet md = Phone.start();
	/**
	 * Declared after md because field initialisers run in order and play needs md set.
	 */
	private final GameCanvas gc = play();

	/**
	 * Key -5 on a fresh menu opens its top entry, play, which the phone then shows as gameCanvas.
	 */
	private GameCanvas play() {
		Phone.show(md, md.canvas);
		md.canvas.keyPressed(-5);
		Phone.waitFor(() -> Phone.current(md) == md.gameCanvas);
		return md.gameCanvas;
	}

	private Image paint() {
		Image shot = Image.createImage(240, 320);
		gc.paint(shot.getGraphics());
		return shot;
	}

	/**
	 * Obstracle decides tank for itself, so this builds new ones until one is of the wanted kind.
	 */
	private Obstracle obstacle(boolean tank) {
		Obstracle obstacle = new Obstracle(gc, gc.WW, gc.HH);
		while (obstacle.tank != tank) {
			obstacle = new Obstracle(gc, gc.WW, gc.HH);
		}
		return obstacle;
	}

	@Test
	public void holdingRightScrollsAndTurnsTheWheelsThenTheCarCoasts() {
		assertEquals("tree", 0x228b22, Phone.pixel(paint(), 35, 280));
		int angle = gc.angle;
		gc.keyPressed(-4);
		Phone.waitFor(() -> gc.angle >= angle + 45);
		gc.keyReleased(-4);
		// The tree at 35, 280 is gone once the car has moved 45 or more, leaving road colour.
		assertEquals("the tree scrolled away", 0x696969, Phone.pixel(paint(), 35, 280));
		int coasting = gc.angle;
		Phone.waitFor(() -> !gc.bgStart);
		// After release the car keeps moving until bgStart clears, covering at least 200 more.
		assertTrue(gc.angle >= coasting + 200);
		gc.pointerPressed(120, 100);
		assertTrue("a touch drives", gc.bgMove);
		gc.pointerReleased(120, 100);
		assertFalse(gc.bgMove);
	}

	@Test
	public void aTankPushesTheCarBackTwiceThenBlowsUpForTenPoints() throws Exception {
		// dg is private, so reflection reads the DrawGUI whose bgChanger the test compares.
		Field field = GameCanvas.class.getDeclaredField("dg");
		field.setAccessible(true);
		DrawGUI dg = (DrawGUI) field.get(gc);
		Obstracle tank = obstacle(true);
		gc.obsObj = tank;
		gc.keyPressed(-4);
		Phone.waitFor(() -> gc.isCollision);
		int angle = gc.angle;
		Phone.waitFor(() -> tank.spriteIndex == 2);
		// By the time the tank shows frame 2, it has pushed the car back below the angle at the
		// first collision.
		assertTrue("pushed back", gc.angle < angle);
		int background = dg.bgChanger;
		Phone.waitFor(() -> gc.point == 10);
		assertFalse(tank.sprite[2].isVisible());
		assertEquals("the background changes once at 0 points", background, dg.bgChanger);
	}

	@Test
	public void obstaclesDroppedWhileTheLoopRunsLeaveItRunning() {
		gc.keyPressed(-4);
		Graphics g = Image.createImage(240, 320).getGraphics();
		long end = System.currentTimeMillis() + 1000;
		while (System.currentTimeMillis() < end) {
			// An obstacle a screen width past the left edge is dropped on its next paint.
			Obstracle passed = gc.obsObj;
			if (passed != null) {
				passed.xCord = -1000;
			}
			gc.drawObstracle(g);
		}
		// Keeps the test failing unless the game thread still moves the car after a second of
		// obstacles being dropped.
		int angle = gc.angle;
		Phone.waitFor(() -> gc.angle != angle);
	}

	@Test
	public void theFrontWheelOnAnEnemyPlaysTheBloodOnce() {
		Obstracle obstacle = obstacle(false);
		// The enemy stands 300 to the right of its obstacle, just ahead of the front wheel, and
		// holds frame 3 while bgCounter is past 100.
		obstacle.xCord = -150;
		obstacle.index = 3;
		// Just past 100, so the enemy holds the frame set above.
		gc.bgCounter = 101;
		gc.obsObj = obstacle;
		gc.keyPressed(-4);
		Phone.waitFor(() -> !obstacle.enemySprite.isVisible());
		// The blood animation stops at frame 5 and plays only once.
		Phone.waitFor(() -> !gc.bloodAnimation && gc.bloodIndex == 5);
		int angle = gc.angle;
		Phone.waitFor(() -> gc.angle != angle);
	}

	@Test
	public void aBulletHitCostsTenLifeAndShrinksTheLifeBar() {
		int orange = 0xf0610c;
		assertEquals(orange, Phone.pixel(paint(), 203, 35));
		gc.obsObj = obstacle(true);
		// The life bar starts at WW / 2, and one bullet takes 10 off it.
		Phone.waitFor(() -> gc.lifeDistance == gc.WW / 2 - 10);
		Image shot = paint();
		assertEquals(orange, Phone.pixel(shot, 195, 35));
		// Still orange at 195 but not at 203, so the bar shrank from its right end.
		assertTrue(Phone.pixel(shot, 203, 35) != orange);
	}

	@Test
	public void pauseStopsTheGameUntilTheButtonResumesIt() {
		gc.keyPressed(-6);
		Image shot = paint();
		assertEquals("pause image", 0x4682b4, Phone.pixel(shot, 120, 160));
		assertEquals("resume button", 0x32cd32, Phone.pixel(shot, 5, 315));
		gc.keyPressed(-4);
		int angle = gc.angle;
		// While paused, a held drive key leaves the angle unchanged for 200 ms.
		Phone.sleep(200);
		assertEquals(angle, gc.angle);
		gc.pointerPressed(5, 315);
		Phone.waitFor(() -> gc.angle != angle);
	}

	@Test
	public void outOfLifeShowsGameOverWithTheScoreAndRetryStartsAgain() {
		gc.point = 30;
		// Zero life ends the game; the score stays for display and life refills to WW / 2.
		gc.lifeDistance = 0;
		Phone.waitFor(() -> gc.screen == gc.gameOverSceen);
		assertEquals(30, gc.point);
		assertEquals(gc.WW / 2, gc.lifeDistance);
		Image shot = paint();
		assertEquals("game over image", 0x2e2e2e, Phone.pixel(shot, 120, 100));
		assertEquals("retry button", 0xff8c00, Phone.pixel(shot, 5, 315));
		// Retry sits where resume does, and it resets the score to 0 as it goes back to play.
		gc.pointerPressed(5, 315);
		assertEquals(gc.gameScreen, gc.screen);
		assertEquals(0, gc.point);
	}

	@Test
	public void theBackButtonResetsTheScoreAndShowsTheMenu() {
		gc.point = 20;
		// The bottom-right button leaves the game.
		gc.pointerPressed(235, 315);
		assertEquals(0, gc.point);
		Phone.waitFor(() -> Phone.current(md) == md.canvas);
	}
}
