/*
 * Shows the main menu and the information screen and carries out menu choices. Up and down move
 * selectedIndex between 0 and 3 and hand focus to the ad area at either end. OK starts the game,
 * opens the more-apps page, shows the info screen after a full-screen ad, or calls md.midStop.
 * paint requests another repaint at its end, so the canvas redraws continuously without a timer
 * thread.
 */
package com.game;

import com.selneVia.Constants;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MainCanvas extends Canvas implements AdvertisementsListner ,CommandListener{

    private RampageMidlet md;
    private int WW, HH;
    private int screen = 1;
    private int mainScreen = 1;
    private int infoScreen = 2;
    private int fullAdsScreen = 3;
    private DrawGUI dg;
    private final Advertisements advertisements;
    private Command backCommand;

    MainCanvas(RampageMidlet aThis) {
        setFullScreenMode(true);
        md = aThis;
        WW = getWidth();
        HH = getHeight();
        advertisements = Advertisements.getInstanse(md, WW, HH, this, this, RampageMidlet.isRFWP);
        new Res(this, WW, HH);
        dg = new DrawGUI(md, WW, HH);
        if (RampageMidlet.isNokiaAsha501()) {
            backCommand = new Command("BACK", Command.BACK, 1);
            addCommand(backCommand);
            setCommandListener(this);
        }
    }

    protected void paint(Graphics g) {
        advertisements.setAdvertisementsListner(this);
        if (screen == mainScreen) {
            g.drawImage(Res.mainMenuBg, 0, 0, 0);
            advertisements.drawAdds(g, 0, 0);
            advertisements.setShowFullScreenAdd(false);
            drawMainScreen(g);

        } else if (screen == infoScreen) {
            drawInformationScreen(g);
        } else if (screen == fullAdsScreen) {
            advertisements.setAddSelectedColor(0xff009df4);
            advertisements.setShowFullScreenAdd(true);
            if (!advertisements.drawFullScreenAdd(g)) {
                advertisementsCallBack(Advertisements.skipAddCode);
            }
        }
        // Each paint requests the next one, so the menu and ads keep redrawing while this canvas
        // is shown.
        repaint();
    }

    private void drawMainScreen(Graphics g) {
        dg.drawMenu(g);

    }
    int selectedIndex;

    protected void pointerPressed(int x, int y) {
        if (screen == mainScreen) {
            dg.handlePointerPressed(x, y);
        }

        // A tap in the bottom-right corner acts as the back button on every screen.
        if (y > HH - Res.pause.getHeight() && y < HH && x > WW - Res.back.getWidth() && x < WW) {
            keyPressed(Constants.RIGHT_SOFT_KEY);
        }
        advertisements.pointerPressed(x, y);
    }

    protected void keyPressed(int keyCode) {
        if (screen == mainScreen) {
            // Inside the menu both selectAdds flags are false. At the first entry up passes the
            // first flag, and at the last entry down passes the second, moving focus to the ad
            // area.
            if (keyCode == Constants.UP_KEY) {
                if(selectedIndex > 0) {
                    selectedIndex--;
                    advertisements.selectAdds(false , false);
                }else {
                 advertisements.selectAdds(true , false);
                }
            } else if (keyCode == Constants.DOWN_KEY) {
                if (selectedIndex < 3) {
                    selectedIndex++;
                    advertisements.selectAdds(false , false);
                }else {
                 advertisements.selectAdds(false , true);
                }
            } else if (keyCode == Constants.OK_KEY) {
                if (selectedIndex == 0) {
                    // The game canvas is forced back to its game screen, because returning to the
                    // menu from game over leaves its screen unchanged.
                    md.callGameCanvas();
                    md.gameCanvas.screen = md.gameCanvas.gameScreen;
                } else if (selectedIndex == 1) {
                    md.iOpenUrl("http://moreapps.example/moreApp/smfa.html");
                } else if (selectedIndex == 2) {
                    // The info screen is reached through a full-screen ad: skipAction = 1 makes
                    // the ad callback switch to the info screen.
                    skipAction = 1;
                    screen = fullAdsScreen;
                } else if (selectedIndex == 3) {
                    md.midStop();
                }
            }
        }else {
         if(keyCode == Constants.UP_KEY) {
          advertisements.selectAdds(true , false);
         }else if(keyCode == Constants.DOWN_KEY) {
          advertisements.selectAdds(false , true);
         }
        }
        // The right soft key returns to the menu from any screen.
        if (keyCode == Constants.RIGHT_SOFT_KEY) {
            screen = mainScreen;
        }
        advertisements.keyPressed(keyCode);
    }

    private void drawInformationScreen(Graphics g) {
        g.drawImage(Res.info, 0, 0, 0);
        advertisements.drawAdds(g, 0, 0);
        advertisements.setShowFullScreenAdd(false);
        if (!RampageMidlet.isNokiaAsha501()) {
            g.drawImage(Res.back, WW - Res.back.getWidth(), HH - Res.back.getHeight(), 0);
        }
    }
    int skipAction = -1;

    public void advertisementsCallBack(int i) {
        if (skipAction == 1) {
            screen = infoScreen;
        }
        skipAction = -1;
    }

    public void doRepaint() {
        repaint();
    }

    public void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            // BACK leaves the info or ad screen for the menu, and on the menu it calls md.midStop.
            if (screen != mainScreen) {
                keyPressed(Constants.RIGHT_SOFT_KEY);
            }else {
             md.midStop();
            }
        }
    }
}
