/*
 * Runs the side-scrolling game. A background thread ticks every 40 ms: it calls update while
 * startTimer is set and then repaints, and paint draws the game, game-over or full-screen-ad
 * screen that screen selects. Holding the right key or touching the play area sets bgMove, which
 * scrolls the road, the wheels and the obstacle; releasing starts a slow coast. update,
 * drawObstracle and reset are synchronized on this canvas, because the obstacle is created and
 * dropped during paint while the timer thread moves it. Each bullet hit costs 10 life, and at zero
 * a full-screen ad is shown, then the game-over screen.
 */
package com.game;

import com.selneVia.CommanFunctions;
import com.selneVia.Constants;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class GameCanvas extends Canvas implements AdvertisementsListner ,CommandListener {

    private RampageMidlet md;
    public int WW, HH;
    /**
     * screen holds one of the three codes below: 1 is the game, 2 is game over and 3 is the
     * full-screen ad.
     */
    int screen = 1;
    int gameScreen = 1;
    int gameOverSceen = 2;
    int fullAdsScreen = 3;
    private DrawGUI dg;
    private int bgY;
    private int bgX;
    private int bgX1;
    private int playerX;
    private int playerY;
    private int wheelX1;
    private int wheelX2;
    private int wheelY;
    int speed;
    private Sprite carSprite;
    private Sprite wheelSprite;
    private Sprite wheelSprite1;
    private Sprite wheelShadowSprite;
    private Sprite bloodSprite;
    boolean istouch;
    Obstracle obsObj;
    /**
     * Remaining life in pixels of the life bar; it starts at WW/2, and a value below 1 ends the
     * run.
     */
    int lifeDistance;
    Sprite blastSprite;
    int point = 0;
    private Advertisements advertisements;
    private Command backCommand;

    GameCanvas(RampageMidlet aThis) {
        setFullScreenMode(true);
        md = aThis;
        WW = getWidth();
        HH = getHeight();
        advertisements = Advertisements.getInstanse(md, WW, HH,this,this,RampageMidlet.isRFWP);
        blastSprite = new Sprite(Res.blast, Res.blast.getWidth() / 5, Res.blast.getHeight() / 3);
        bloodSprite = new Sprite(Res.blood, Res.blood.getWidth() / 6, Res.blood.getHeight());
        dg = new DrawGUI(md, WW, HH);
        carSprite = new Sprite(Res.car);
        wheelSprite = new Sprite(Res.wheel);
        wheelSprite1 = new Sprite(Res.wheel);
        wheelShadowSprite = new Sprite(Res.wheelShadow);
        istouch = hasPointerEvents();
        setData();
        // The timer thread starts here, so update and repaint begin ticking as soon as the canvas
        // is built.
        run();
        if(RampageMidlet.isNokiaAsha501())
        {
         backCommand = new Command("BACK", Command.BACK, 1);
         addCommand(backCommand);
         setCommandListener(this);
        }
    }

    private void setData() {
        // The two background halves start side by side, with bgX at 0 and bgX1 one screen to the
        // right.
        bgX = 0;
        bgX1 = WW;
        speed = 8;
        playerX = WW / 10;
        playerY = HH - (carSprite.getHeight() + Res.base.getHeight() + Res.wheel.getHeight()) + 40 ;
        wheelX1 = playerX-20;
        wheelX2 = playerX + carSprite.getWidth()/2+10;
        wheelY = HH - (wheelSprite.getHeight() + Res.base.getHeight()) + 5+10;
        lifeDistance = WW / 2;
    }

    protected void paint(Graphics g) {
        // Registering on every paint sends ad callbacks, such as a skipped ad, back to this
        // canvas.
        advertisements.setAdvertisementsListner(this);
        if (screen == gameScreen) {
            drawGameScreen(g);
        } else if (screen == gameOverSceen) {
            dg.drawGameScreen(g, 0, 0);
            advertisements.drawAdds(g, 0, 0);
            advertisements.setShowFullScreenAdd(false);
            g.drawImage(Res.gameOverImg, WW / 2, HH / 2, Graphics.HCENTER | Graphics.VCENTER);
            g.setColor(255, 255, 255);
            g.drawString("" + point, WW / 2, HH / 2, 0);
            g.drawImage(Res.retry, 0, HH - Res.pause.getHeight(), 0);
        } else if (screen == fullAdsScreen) {
            advertisements.setAddSelectedColor(0xff009df4);
            advertisements.setShowFullScreenAdd(true);
            // An ad that cannot be drawn is handled as a skip; with skipAction at 1 that moves on
            // to game over.
            if (!advertisements.drawFullScreenAdd(g)) {
                advertisementsCallBack(Advertisements.skipAddCode);
            }

        }

        // The back button is drawn on the game and game-over screens only when the device does not
        // use the BACK command instead.
        if ((screen == gameOverSceen || screen == gameScreen)&&!RampageMidlet.isNokiaAsha501()) {
            g.drawImage(Res.back, WW - Res.back.getWidth(), HH - Res.pause.getHeight(), 0);
        }
    }
    boolean startTimer = true;
    int angle;
    int bgCounter;
    boolean bgMove, isPaused, bgStart, playerBlast;
    boolean animation;
    int blastX;
    int blastY;
    boolean isCollision, bgStopCollision, bulletCollision, bloodAnimation;
    int blastIndex, bloodX, bloodY, bloodIndex;
    int bgPoint = -1;

    public void run() {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(40);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                    // A pause clears startTimer, which freezes update but keeps repainting so the
                    // pause overlay stays on screen.
                    if (startTimer) {
                        update();
                    }
                    repaint();
                }
            }
        });
        thread.start();
    }

    private synchronized void update() {
        // While driving, everything scrolls left by speed and the wheels turn 15 degrees a tick.
        // During a collision the same amounts run backwards, pushing the car back from the
        // obstacle.
        if (bgMove) {
            if (!isCollision) {
                bgX -= speed;
                bgX1 -= speed;
                angle += 15;
                if (obsObj != null) {
                    obsObj.xCord -= speed;
                }
            } else {
                bgX += speed;
                bgX1 += speed;
                angle -= 15;
                if (obsObj != null) {
                    obsObj.xCord += speed;
                }
            }
        } else if (!isCollision && !bgStopCollision && bgStart) {
            bgX--;
            bgX1--;
            angle += 2;
            if (obsObj != null) {
                obsObj.xCord--;
            }
            if (bgCounter > 100) {
                bgStart = false;
            }
            bgCounter++;
        }

        collision();

        if (obsObj != null) {

            // collisionCounter counts only collision ticks; at 10 the push-back ends and the
            // obstacle moves one stage: 0 to 1, then 1 to 2, which starts the blast.
            if (isCollision) {
                obsObj.collisionCounter++;
            }
            if (obsObj.collisionCounter == 10) {
                isCollision = false;
                if (obsObj.spriteChanger == 0) {
                    obsObj.spriteChanger = 1;
                    if (obsObj.tank) {
                        obsObj.spriteIndex = 2;
                    }
                } else if (obsObj.spriteChanger == 1) {
                    obsObj.spriteChanger = 2;
                    // If a blast is still showing, its x is only nudged left by 2*speed instead of
                    // jumping to the obstacle.
                    if (animation) {
                        blastX -= (speed * 2);
                    } else {
                        blastX = obsObj.xCord;
                    }
                    animation = true;
                    blastIndex = 0;
                    if (obsObj.tank) {
                        // A tank's blast sits above it and hides the broken tank sprite; any other
                        // obstacle gets its blast placed lower.
                        blastY = obsObj.yCord - (blastSprite.getHeight() / 6) + 20;
                        obsObj.sprite[obsObj.spriteChanger].setVisible(false);
                    } else {
                        blastY = obsObj.yCord + (blastSprite.getHeight() / 6) + 20;
                    }
                }
                obsObj.collisionCounter = 0;
            }
            // Each time point reaches a new multiple of 50 (0, 50, 100 and so on), the sky image
            // is picked at random once. bgPoint starts at -1, so the first tick picks one, and it
            // blocks repeats while point stays the same.
            if (point % 50 == 0 && point != bgPoint) {
                bgPoint = point;
                dg.bgChanger = CommanFunctions.randam(0, 5);
            }
        }
        // A new thread is started every tick to rebuild both wheel images from Res.wheel at the
        // current angle, so the timer loop does not wait for the rotation.
        new Thread(new Runnable() {
            public void run() {
                wheelSprite.setImage(CommanFunctions.rotateImage(Res.wheel, angle), Res.wheel.getWidth(), Res.wheel.getHeight());
                wheelSprite1.setImage(CommanFunctions.rotateImage(Res.wheel, angle), Res.wheel.getWidth(), Res.wheel.getHeight());
            }
        }).start();
        // When life runs out, the game resets and the full-screen ad opens; skipAction = 1 makes
        // its callback go on to game over.
        if (lifeDistance < 1) {
            reset();
            skipAction = 1;
            screen = fullAdsScreen;
        }
    }

    private void drawGameScreen(Graphics g) {
        dg.drawGameScreen(g, bgX, bgX1);
        advertisements.drawAdds(g, 0, 0);
        advertisements.setShowFullScreenAdd(false);
        setPosition();
        dg.drawOtherComponent(g);

        g.drawImage(Res.lamp, bgX, HH - (Res.base.getHeight() + Res.lamp.getHeight()), 0);
        g.drawImage(Res.lamp, bgX + WW / 2, HH - (Res.base.getHeight() + Res.lamp.getHeight()), 0);
        g.drawImage(Res.lamp, bgX1, HH - (Res.base.getHeight() + Res.lamp.getHeight()), 0);
        g.drawImage(Res.lamp, bgX1 + WW / 2, HH - (Res.base.getHeight() + Res.lamp.getHeight()), 0);
        g.setColor(0);
        drawObstracle(g);
        bloodAnimation(g);
        dg.drawAnimation(g, blastSprite, blastX, blastY);
        drawPlayer(g, playerX, playerY);
        g.drawImage(Res.tree, bgX, HH - (Res.tree.getHeight() + 10), 0);
        g.drawImage(Res.tree, bgX1, HH - (Res.tree.getHeight() + 10), 0);
        dg.drawLife(g);
        if (isPaused) {
            g.drawImage(Res.resume, 0, HH - Res.pause.getHeight(), 0);
            g.drawImage(Res.pauseImg, WW / 2, HH / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else {
            g.drawImage(Res.pause, 0, HH - Res.pause.getHeight(), 0);
        }
    }

    private void setPosition() {
        // When a half has scrolled a full screen off the left, it jumps ahead by two image widths,
        // so the two copies keep leapfrogging. For WW = 320 and a 320-wide image, bgX at -320
        // becomes 320.
        if (bgX <= -WW) {
            bgX += Res.mainBg.getWidth() * 2;
        }
        if (bgX1 <= -WW) {
            bgX1 += Res.mainBg.getWidth() * 2;
        }
    }

    private void drawPlayer(Graphics g, int playerX, int playerY) {
        wheelSprite.setRefPixelPosition(wheelX1, wheelY);
        wheelSprite.paint(g);
        wheelSprite1.setRefPixelPosition(wheelX2, wheelY);
        wheelSprite1.paint(g);
        carSprite.setRefPixelPosition(playerX, playerY);
        carSprite.paint(g);
    }

    protected void pointerPressed(int x, int y) {

        if (screen == gameScreen) {
            // Any touch above the bottom button strip acts as the right key, so the car drives
            // until the finger lifts.
            if (x > 0 && x < WW && y > 0 && y < HH - Res.pause.getHeight()) {
                keyPressed(Constants.RIGHT_KEY);
            }

        }
        // In the bottom strip, the left corner is pause or retry and the right corner is back,
        // unless the device uses the BACK command.
        if (y > HH - Res.pause.getHeight() && y < HH) {
            if (x > 0 && x < Res.pause.getWidth()) {
                keyPressed(Constants.LEFT_SOFT_KEY);
            } else if (x > WW - Res.back.getWidth() && x < WW && !RampageMidlet.isNokiaAsha501()) {
                keyPressed(Constants.RIGHT_SOFT_KEY);
            }
        }
        advertisements.pointerPressed(x, y);
        repaint();
    }

    protected void pointerReleased(int x, int y) {
        // Lifting the finger starts the same coast as releasing the right key.
        if (bgMove) {
            bgMove = false;
            bgStart = true;
            bgCounter = 0;
        }
    }

    protected void keyPressed(int keyCode) {

        if (screen == gameScreen) {
            if (keyCode == Constants.RIGHT_KEY) {
                bgMove = true;
            }
        }
        // In the game the left soft key toggles pause; on game over it retries with the score
        // cleared. The right soft key resets, clears the score and returns to the main menu.
        if(keyCode == Constants.LEFT_SOFT_KEY) {
            if (screen == gameScreen) {
                if (isPaused) {
                    startTimer = true;
                    isPaused = false;
                } else {
                    isPaused = true;
                    startTimer = false;
                }
            } else if (screen == gameOverSceen) {
                reset();
                point = 0;
                screen = gameScreen;
            }
        } else if(keyCode == Constants.RIGHT_SOFT_KEY) {
            reset();
            point = 0;
            md.callMainCanvas();
        }
        if(keyCode == Constants.UP_KEY) {
            advertisements.selectAdds(true , false);
        }else if(keyCode == Constants.DOWN_KEY) {
            advertisements.selectAdds(false , true);
        }
        advertisements.keyPressed(keyCode);
    }

    protected void keyReleased(int keyCode) {
        if (keyCode == Constants.RIGHT_KEY && bgMove) {
            bgMove = false;
            bgStart = true;
            bgCounter = 0;
        }
    }

    synchronized void drawObstracle(Graphics g) {
        // A destroyed obstacle is only replaced on the next paint, and that call creates it
        // without drawing it, so one frame passes with no obstacle.
        if (obsObj == null) {
            obsObj = new Obstracle(this, WW, HH);
        } else {
            obsObj.doPaint(g);
            if (obsObj.destroy) {
                obsObj = null;
            }
        }
    }

    private void collision() {
        if (obsObj != null && wheelSprite1 != null) {
            // Only the front wheel is tested against the obstacle. A hit while driving starts the
            // push-back, and a hit while coasting sets bgStopCollision, which stops the coast.
            if (wheelSprite1.collidesWith(obsObj.sprite[0], true) || wheelSprite1.collidesWith(obsObj.sprite[1], true)) {
                if (bgMove) {
                    isCollision = true;
                    bgStopCollision = false;
                } else {
                    bgStopCollision = true;
                }
            }
            // Running over the enemy hides it and starts the blood animation at its position.
            if (obsObj.enemySprite != null && wheelSprite1.collidesWith(obsObj.enemySprite, true)) {
                bloodAnimation = true;
                bloodIndex = 0;
                obsObj.enemySprite.setVisible(false);
                bloodX = obsObj.enemySprite.getX();
                bloodY = obsObj.enemySprite.getY();
            }
            // A bullet touching the front wheel or the car costs 10 life and is hidden; MIDP
            // sprites only collide while visible, so it cannot count again. With WW = 240, life
            // starts at 120, so 12 hits end the run.
            for (int i = 0; i < obsObj.maxLimitBullet; i++) {
                if (obsObj.bullet[i] != null) {
                    if (wheelSprite1.collidesWith(obsObj.bullet[i].sprite, true) || carSprite.collidesWith(obsObj.bullet[i].sprite, true)) {
                        obsObj.bullet[i].sprite.setVisible(false);
                        lifeDistance -= 10;
                    }
                }
            }
        }
    }

    /**
     * Restores positions, life and the collision flags and drops the obstacle; score and screen
     * are left to the caller.
     */
    private synchronized void reset() {
        setData();
        isCollision = false;
        bgStopCollision = false;
        if (obsObj != null) {
            obsObj = null;
        }
    }

    public void bloodAnimation(Graphics g) {
        if (bloodAnimation) {
            bloodSprite.setRefPixelPosition(bloodX, bloodY);
            bloodSprite.setFrame(bloodIndex);
            bloodSprite.paint(g);
            // The six blood frames, 0 to 5, are shown one per paint, and then the animation ends.
            if (bloodIndex < 5) {
                bloodIndex++;
            } else {
                bloodAnimation = false;
            }
        }
    }

    int skipAction=-1;
    /**
     * Only a skip that this canvas asked for (skipAction 1) changes the screen, and every callback
     * clears the flag.
     */
    public void advertisementsCallBack(int i) {
        if(skipAction == 1)
         screen = gameOverSceen;
        skipAction = -1;
    }

    public void doRepaint() {
        repaint();
    }

    /**
     * The BACK command does the same as the right soft key.
     */
    public void commandAction(Command c, Displayable d) {
        if (c==backCommand) {
          keyPressed(Constants.RIGHT_SOFT_KEY);
        }
    }
}
