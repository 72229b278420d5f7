/*
 * Draws the screen pieces that both canvases share: the menu, the scrolling game background, the
 * score box, the life bar and the blast animation. It also turns menu taps into a selection. Every
 * position is computed from the screen size WW and HH given to the constructor. Most of the state
 * it reads or writes lives on the midlet's canvas and gameCanvas objects, and drawAnimation also
 * advances the blast and adds points, so it must be called once per game frame.
 */
package com.game;

import com.selneVia.Constants;
import com.selneVia.TextWriter;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class DrawGUI {

    RampageMidlet md;
    int WW, HH;
    TextWriter tw;
    String[] str = {"PLAY", "MORE APPS", "INFO", "EXIT"};
    int menuLenght = str.length;

    public DrawGUI(RampageMidlet md, int WW, int HH) {
        this.md = md;
        this.WW = WW;
        this.HH = HH;
        tw = new TextWriter(md.gameCanvas);
    }

    int selectedIndex = 2;

    void drawMenu(Graphics g) {
        for (int i = 0; i < menuLenght; i++) {
            // Each row image is centred on the three-quarter mark WW - WW/4 and placed at HH/4 +
            // i*40; for HH = 320 the rows start at y = 80, 120, 160 and 200.
            g.drawImage(Res.baseBg, WW - WW / 4 - Res.baseBg.getWidth()/ 2, HH / 4 + i * 40, 0);
            tw.paint(g, str[i], WW - WW / 4, HH / 4 + 10 + i * 41, TextWriter.HCENTER, 0, false);
            // The highlight follows md.canvas.selectedIndex, and the two arrows are drawn just
            // outside the left and right edges of the row image.
            if (md.canvas.selectedIndex == i) {
                g.drawImage(Res.selection, (WW - WW / 4 - Res.baseBg.getWidth()/2)- Res.selection.getWidth(), HH / 4 + 10 + i * 41, 0);
                g.drawImage(Res.selection, (WW - WW / 4 + Res.baseBg.getWidth()/2) , HH / 4 + 10 + i * 41, 0);
            }
        }
        g.drawImage(Res.title, 10, HH / 2 - (Res.title.getHeight() / 2), 0);
    }
    int bgChanger = 1;

    void drawGameScreen(Graphics g, int x, int x1) {
        g.drawImage(Res.bg[bgChanger], 0, 0, 0);
        g.drawImage(Res.mainBg, x, 0, 0);
        g.drawImage(Res.mainBg, x1, 0, 0);
        g.drawImage(Res.base, x, HH - Res.base.getHeight(), 0);
        g.drawImage(Res.base, x1, HH - Res.base.getHeight(), 0);
    }

    void drawOtherComponent(Graphics g) {
        int x = 0;
        if (WW == 320) {
            x = 0;
        } else {
            x = 50;
        }
        g.drawImage(Res.textBg, x, 5, 0);
        tw.paint(g, "POINT "+" "+md.gameCanvas.point, x+20, 8, TextWriter.LEFT, 0, false);
    }
    int aniCounter;

    void drawLife(Graphics g) {
        // The outline is always WW/2 wide and the fill is lifeDistance - 2 wide; lifeDistance
        // starts at WW/2 in setData, so full life nearly fills the bar. On a 240-high screen the
        // bar moves up to y = 5.
        if (HH != 240) {
            g.setColor(255, 255, 255);
            g.drawRoundRect(WW - (50 + Res.textBg.getWidth()), 25, WW / 2, 20, 10, 10);
            g.setColor(240, 97, 12);
            g.fillRoundRect(WW - (50 + Res.textBg.getWidth()), 26, md.gameCanvas.lifeDistance - 2, 18, 10, 10);
        } else {
            g.setColor(255, 255, 255);
            g.drawRoundRect(WW - (50 + Res.textBg.getWidth()), 5, WW / 2, 20, 10, 10);
            g.setColor(240, 97, 12);
            g.fillRoundRect(WW - (50 + Res.textBg.getWidth()), 6, md.gameCanvas.lifeDistance - 2, 18, 10, 10);
        }
    }

    void drawAnimation(Graphics g, Sprite blastSprite, int blastX, int blastY) {
        if (md.gameCanvas.animation) {
            blastSprite.setRefPixelPosition(blastX, blastY);
            blastSprite.setFrame(md.gameCanvas.blastIndex);
            blastSprite.paint(g);
            // The blast sheet has 15 frames (5 by 3), so indices 0 to 14 are shown. Once
            // aniCounter has passed 2, a frame advances every second call. After the last frame,
            // 10 points are added once and the animation flag clears.
            if (md.gameCanvas.blastIndex < 14) {
                if (aniCounter == 2) {
                    md.gameCanvas.blastIndex++;
                    aniCounter = 0;
                }
                aniCounter++;
            } else {
                md.gameCanvas.point += 10;
                md.gameCanvas.animation = false;
            }
        }
    }

    void handlePointerPressed(int x, int y) {
        for (int i = 0; i < menuLenght; i++) {
            // A tap uses the same box as the drawn row image, selects that row and replays it as
            // an OK key press on the main canvas.
            if (x > WW - WW / 4 - Res.baseBg.getWidth() / 2  && x < WW - WW / 4 + Res.baseBg.getWidth() / 2 && y > HH / 4 + i * 40 && y < HH / 4 + i * 40 + Res.baseBg.getHeight()) {
                md.canvas.selectedIndex = i;
                md.canvas.keyPressed(Constants.OK_KEY);
            }
        }
    }
}
