/*
 * Draws one bullet at its stored point each frame, then shifts it left by the canvas speed and
 * sets destroy once x drops below -500.
 */
package com.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Bullets {

    GameCanvas canvas;
    int WW, HH;
    int xCord, yCord;
    Sprite sprite;
    boolean destroy;

    public Bullets(GameCanvas canvas, int WW, int HH, int xCord, int yCord) {
        this.canvas = canvas;
        this.WW = WW;
        this.HH = HH;
        this.xCord = xCord;
        this.yCord = yCord;
        sprite = new Sprite(Res.bullet);
    }

    void doPaint(Graphics g) {
        sprite.setRefPixelPosition(xCord, yCord);
        sprite.paint(g);
        // The shift comes after painting, so each frame shows the position from before this step.
        xCord = xCord - canvas.speed;
        if (xCord < -500) {
            destroy = true;
        }
    }
}
