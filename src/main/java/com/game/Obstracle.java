/*
 * Creates one roadside hazard and draws it each frame, together with the bullets it fires. The
 * constructor picks at random between a static obstacle with a walking enemy and a tank, and sets
 * their heights from the screen height and the base image. doPaint draws the current sprite, the
 * enemy and the bullets, advances the enemy animation, and sets destroy once xCord is far enough
 * past the left edge. drawBullet refills each empty bullet slot with a new bullet fired from the
 * tank or the enemy.
 */
package com.game;

import com.selneVia.CommanFunctions;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Obstracle {

	GameCanvas gameCanvas;
	int WW, HH;
	Sprite[] sprite;
	Sprite enemySprite;
	int collisionCounter;
	boolean tank;
	Bullets[] bullet;
	int bulletX, bulletY;
	boolean destroy;
	int spriteChanger;
	int xCord;
	int yCord, enemyYCord;
	int index;
	int spriteIndex;
	int enemyXCord;
	int maxLimitBullet;

	public Obstracle(GameCanvas gameCanvas, int WW, int HH) {
		this.gameCanvas = gameCanvas;
		this.WW = WW;
		this.HH = HH;
		// Starts half a screen past the right edge; for example WW=240 gives 360.
		xCord = WW + WW / 2;
		bullet = new Bullets[2];
		if (CommanFunctions.randam(0, 10) < 5) {
			// type picks a row of Res.obstracle; that row's three images become the three sprites.
			int type = CommanFunctions.randam(0, 3);
			sprite = new Sprite[] { new Sprite(Res.obstracle[type][0]),
					new Sprite(Res.obstracle[type][1]),
					new Sprite(Res.obstracle[type][2]) };
			tank = false;
			// The -15 sinks the sprite 15 pixels into the base so it stands on the road instead of
			// floating above it.
			yCord = HH
					- (Res.base.getHeight() + sprite[0].getHeight() - 15);
			// The enemy sheet is cut into 8 equal-width frames, matching the 0..7 cycle of index
			// in doPaint.
			enemySprite = new Sprite(Res.enemy, Res.enemy.getWidth() / 8,
					Res.enemy.getHeight());
			enemyYCord = HH - (Res.base.getHeight() + enemySprite.getHeight());
			spriteIndex = 0;
		} else {
			// The tank sheet holds 3 frames; each of the three Sprite objects slices the same
			// image.
			sprite = new Sprite[] {
					new Sprite(Res.tank, Res.tank.getWidth() / 3,
							Res.tank.getHeight()),
					new Sprite(Res.tank, Res.tank.getWidth() / 3,
							Res.tank.getHeight()),
					new Sprite(Res.tank, Res.tank.getWidth() / 3,
							Res.tank.getHeight()) };
			tank = true;
			spriteIndex = 0;
			yCord = HH - (Res.base.getHeight() + sprite[0].getHeight() - 5);
		}

		// The loop in drawBullet stops at maxLimitBullet, so only bullet[0] of the two slots is
		// used.
		maxLimitBullet = 1;
		enemyXCord = xCord + 300;
	}

	public void doPaint(Graphics g) {
		sprite[spriteChanger].setPosition(xCord, yCord);
		sprite[spriteChanger].paint(g);
		// The frame is set after painting, so it appears on the next call.
		sprite[spriteChanger].setFrame(spriteIndex);

		if (enemySprite != null) {
			// The enemy is drawn 300 pixels right of the obstacle, using xCord rather than
			// enemyXCord.
			enemySprite.setRefPixelPosition(xCord + 300, enemyYCord);
			enemySprite.setFrame(index);
			enemySprite.paint(g);
		}
		drawBullet(g);
		// The enemy animation only advances while gameCanvas.bgCounter is below 100.
		if (gameCanvas.bgCounter < 100) {
			if (index < 7) {
				index++;
			} else {
				index = 0;
			}
		}
		if (!destroy) {
			enemyXCord -= gameCanvas.speed / 2;
		}
		// For example, with WW=240 and a sprite 60 wide, destroy is set once xCord drops below
		// -300.
		if (xCord < -(sprite[spriteChanger].getWidth() + WW)) {
			destroy = true;
		}

	}

	void drawBullet(Graphics g) {
		for (int i = 0; i < maxLimitBullet; i++) {
			if (bullet[i] != null) {
				bullet[i].doPaint(g);
				// A finished bullet is painted one last time before its slot is cleared, so the
				// next bullet only appears on the following frame.
				if (bullet[i].destroy) {
					bullet[i] = null;
				}
			} else {

				if (tank) {
					// The offset grows with position: x=200 gives bulletX=250. The enemy branch
					// uses half instead of a quarter.
					bulletX = sprite[spriteChanger].getX()
							+ sprite[spriteChanger].getX() / 4;
					bulletY = sprite[spriteChanger].getY() + 30;
				} else {
					if (enemySprite != null) {
						bulletX = enemySprite.getX() + enemySprite.getX() / 2;
						bulletY = enemySprite.getY();
					}
				}
				bullet[i] = new Bullets(gameCanvas, WW, HH, bulletX, bulletY);
			}
		}
	}
}
