/*
 * Drives the screen that the emulator's MIDlet shows first. Setup stops its drawing thread, so
 * each test renders frames by calling runing itself and sends keys by calling keyPressed and
 * keyReleased. The screen is shared by all tests and their order is not fixed, so each test that
 * opens the menu with key -6 closes it again.
 */
package com.fenrivan.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenrivan.Emulator;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** zenrivo.Main as the emulator starts it: its screen, fire, the menu and the soft keys. */
public class MainScreenTest {

    static Container screen;

    @BeforeClass
    public static void start() throws InterruptedException {
        screen = (Container)Emulator.start();
        // The thread is stopped and given time to end, so frames drawn by the tests do not race
        // it.
        assertTrue(screen.thread.isAlive());
        screen.stop();
        Thread.sleep(100);
    }

    /**
     * Each press is paired with a release so no key stays held into the next step.
     */
    static void press(int keyCode) {
        screen.keyPressed(keyCode);
        screen.keyReleased(keyCode);
    }

    /**
     * Renders one frame and copies the 40 by 12 pixels at the top left of the back buffer, where
     * the counter is drawn.
     */
    static int [] counterPixels() {
        screen.runing();
        int [] rgb = new int[40*12];
        screen.buffer.getRGB(rgb, 0, 40, 0, 0, 40, 12);
        return rgb;
    }

    @Test
    public void drawsTheTextAndARisingCounter() {
        assertEquals("Name", screen.title);
        assertEquals("Functions", screen.soft1);
        assertEquals("Back", screen.soft2);
        int [] before = counterPixels();
        assertFalse(Arrays.equals(before, counterPixels()));
        assertTrue(Emulator.dark(screen.buffer, 0, 0, 40, 12) > 0);
        // The body from y 15 down to getBody must hold over 100 dark pixels, which is the drawn
        // text.
        assertTrue(Emulator.dark(screen.buffer, 0, 15, screen.getWidth(), screen.getBody()-15) > 100);
    }

    @Test
    public void fireDrawsTheSquareOnlyWithTheMenuClosed() {
        int fire = screen.getKeyCode(Canvas.FIRE);
        // Fire is pressed while the menu is open, and then the menu is closed; the row below must
        // not be fully dark.
        press(-6);
        press(fire);
        press(-6);
        screen.runing();
        assertTrue(Emulator.dark(screen.buffer, 50, 60, 26, 1) < 26);
        press(fire);
        screen.runing();
        screen.runing();
        // A fully dark row and column of 26 pixels from (50, 60) is the square's top and left
        // edge.
        assertEquals(26, Emulator.dark(screen.buffer, 50, 60, 26, 1));
        assertEquals(26, Emulator.dark(screen.buffer, 50, 60, 1, 26));
    }

    @Test
    public void theMenuOpensClosesAndItsCursorStopsAtBothEnds() {
        press(-6);
        assertTrue(screen.isMenu);
        // Six moves down stop at index 3, so the cursor clamps at the fourth entry; KEY_NUM2 moves
        // up and KEY_NUM8 moves down.
        for(int i = 0; i < 6; ++i) press(screen.getKeyCode(Canvas.DOWN));
        assertEquals(3, screen.curindex);
        for(int i = 0; i < 6; ++i) press(Canvas.KEY_NUM2);
        assertEquals(0, screen.curindex);
        press(Canvas.KEY_NUM8);
        assertEquals(1, screen.curindex);
        press(-6);
        assertFalse(screen.isMenu);
    }

    @Test
    public void aShortListShrinksTheBoxAndAnEmptyOneTurnsTheMenuOff() {
        TextViewer viewer = new TextViewer();
        viewer.setMenuList(new String[] {"Open", "Save"});
        // With two items the menu box is two cursor rows tall.
        assertEquals(viewer.cursorh*2, viewer.menuh);
        viewer.keyPressed(-6);
        for(int i = 0; i < 3; ++i) viewer.keyPressed(Canvas.KEY_NUM8);
        assertEquals(1, viewer.curindex);
        viewer.keyPressed(-6);
        viewer.setMenuList(new String[0]);
        // An empty list keeps the menu from opening, and null disables it entirely.
        viewer.keyPressed(-6);
        assertFalse(viewer.isMenu);
        viewer.setMenuList(null);
        assertFalse(viewer.enableMenu);
    }

    @Test
    public void keysAreSeenOnlyInTheHandlerAndASoftKeyLightsItsHalfWhileHeld() {
        final boolean [] seen = new boolean[2];
        // The empty runing keeps frames out of the test, and initKeys records what the key flags
        // show while the handler runs.
        Container c = new Container("L", "R") {
            protected void runing() {}
            protected void initKeys() {
                seen[0] |= this.isStar();
                seen[1] |= this.isOne();
            }
        };
        c.keyPressed(Canvas.KEY_STAR);
        c.keyPressed(Canvas.KEY_NUM1);
        assertTrue(seen[0] && seen[1]);
        // Once the handler has returned, the flags are cleared again.
        assertFalse(c.isStar() || c.isOne());
        c.keyPressed(-7);
        assertTrue(c.isRSoft());
        Image shot = Image.createImage(c.getWidth(), c.getHeight());
        c.paint(shot.getGraphics());
        int [] rgb = new int[2];
        // The pixel samples come from a quarter and three quarters of the width, just above the
        // bottom edge: the left and right soft-key halves.
        shot.getRGB(rgb, 0, 1, c.getWidth()/4, c.getHeight()-3, 1, 1);
        shot.getRGB(rgb, 1, 1, c.getWidth()*3/4, c.getHeight()-3, 1, 1);
        // Alpha is masked off. Only the held right key shows the bright colour.
        assertEquals(0x3C3C3C, rgb[0] & 0xFFFFFF);
        assertEquals(0x00DC96, rgb[1] & 0xFFFFFF);
        c.keyReleased(-7);
        assertFalse(c.isRSoft());
    }
}
