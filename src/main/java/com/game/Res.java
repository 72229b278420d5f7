/*
 * Loads every game image once into static fields, which other classes read as Res.name. loadImg
 * reads the resource files and scales the obstacle and background images as it goes. scaleData
 * then fits the menu images to the screen and, unless the height is 240, resizes the sprite sheets
 * to percentages of the screen. Both arrays are created before loadImg fills them.
 */
package com.game;

import com.selneVia.CommanFunctions;

import javax.microedition.lcdui.Image;

public class Res {
	static Image info;
	static Image back;
	static Image resume;
	static Image pause;
	static Image retry;
	static Image pauseImg, gameOverImg;
	static Image blood;
	static Image mainMenuBg;
	static Image[] bg;
	static Image selection;
	static Image bigEnemy, blast, bullet, enemy;
	static Image textBg;
	static Image tank;
	static Image wheelShadow;
	static Image lamp;
	static Image[][] obstracle;
	static Image mainBg, title, baseBg, base, tree, car, wheel;
	private MainCanvas canvas;
	private int WW, HH;

	public Res(MainCanvas canvas, int WW, int HH) {
		this.canvas = canvas;
		this.WW = WW;
		this.HH = HH;
		bg = new Image[5];
		obstracle = new Image[4][3];
		loadImg();
		scaleData();
	}

	private void loadImg() {
		try {
			mainBg = Image.createImage("/res/menu/mainBg.png");
			title = Image.createImage("/res/menu/title.png");
			baseBg = Image.createImage("/res/menu/baseBg.png");
			base = Image.createImage("/res/game/bg/base.png");
			tree = Image.createImage("/res/game/bg/tree.png");
			car = Image.createImage("/res/game/player/car.png");
			wheel = Image.createImage("/res/game/player/wheel.png");
			// Fills rows 0 to 2; the file name joins the row and column, for example obs12.png for
			// i=1, j=2.
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					obstracle[i][j] = Image.createImage("/res/game/obstracle/obs"
							+ i + "" + j + ".png");
					// Row 0 is scaled to 18% of the width and the other rows to 25%, all to 58% of
					// the height; with WW=320 that is 57 versus 80 pixels wide.
					if (i == 0) {
						obstracle[i][j] = CommanFunctions.scale(
								obstracle[i][j], 18 * WW / 100, 58 * HH / 100);
					} else {
						obstracle[i][j] = CommanFunctions.scale(
								obstracle[i][j], 25 * WW / 100, 58 * HH / 100);
					}
				}
			}
			lamp = Image.createImage("/res/game/bg/lamp.png");
			wheelShadow = Image.createImage("/res/game/player/wheelShadow.png");
			tank = Image.createImage("/res/game/obstracle/tank.png");
			textBg= Image.createImage("/res/game/textBg.png");
			enemy = Image.createImage("/res/game/enemy.png");
			bullet = Image.createImage("/res/game/bullet.png");
			blast = Image.createImage("/res/game/blast.png");
			selection = Image.createImage("/res/menu/selection.png");
			for (int i = 0; i < 5; i++) {
				bg[i] = Image.createImage("/res/game/bg/bg" + i + ".jpg");
				bg[i] = CommanFunctions.scale(bg[i], WW, HH);
			}
			mainMenuBg = Image.createImage("/res/menu/mainMenuBg.jpg");
			blood = Image.createImage("/res/game/blood.png");
			back = Image.createImage("/res/game/btn/back.png");
			resume = Image.createImage("/res/game/btn/resume.png");
			pause = Image.createImage("/res/game/btn/pause.png");
			retry = Image.createImage("/res/game/btn/retry.png");
			pauseImg = Image.createImage("/res/game/pauseImg.png");
			gameOverImg = Image.createImage("/res/game/gameOverImg.png");
			info = Image.createImage("/res/menu/info.jpg");
		} catch (Exception e) {
			// The first image that fails to load stops all later loads, so the fields after it
			// stay null.
			e.printStackTrace();
		}
	}

	private void scaleData() {
		mainBg = CommanFunctions.scale(mainBg, WW, HH);
		mainMenuBg = CommanFunctions.scale(mainMenuBg, WW, HH);
		info = CommanFunctions.scale(info, WW, HH);
		// At a height of 240 these images are used at their file size.
		if (HH != 240) {
			title = CommanFunctions.scale(title, 50 * WW / 100, 41 * HH / 100);
			base = CommanFunctions.scale(base, WW, 20 * HH / 100);
			lamp = CommanFunctions.scale(lamp, 55 * WW / 100, 60 * HH / 100);
			// The width is multiplied by the frame count so each frame gets its own share: the
			// tank has 3 frames of 36% (WW=320 gives 115×3=345) and the enemy has 8 frames of 14%,
			// matching how Obstracle divides them.
			tank = CommanFunctions.scale(tank, 36 * WW / 100 * 3, 38 * HH / 100);
			enemy = CommanFunctions.scale(enemy, 14 * WW / 100 * 8, 21 * HH / 100);
			bullet = CommanFunctions
					.scale(bullet, 12 * WW / 100, 12 * HH / 100);
			// Sized so each of 5 columns and 3 rows of frames is 24% of the width by 40% of the
			// height.
			blast = CommanFunctions.scale(blast, 24 * WW / 100 * 5, 40 * HH
					/ 100 * 3);
			pauseImg = CommanFunctions
					.scale(pauseImg, 50 * WW / 100, 41 * HH / 100);
			gameOverImg = CommanFunctions.scale(gameOverImg, 55 * WW / 100, 81
					* HH / 100);
		}
	}

}
