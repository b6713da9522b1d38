/*
 * Checks that MultiText wraps at its width and draws only the lines that fit its height. Also
 * checks that a TextViewer, once shown by the running MIDlet and left to run briefly, sets its
 * title and menu and draws its text.
 */
package com.fenrivan.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenrivan.Emulator;
import com.fenrivan.application.Application;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextTest {

    @BeforeClass
    public static void start() throws InterruptedException {
        Emulator.start();
    }

    @Test
    public void multiTextWrapsAtTheWidthAndStopsAtTheHeight() {
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        Image image = Image.createImage(200, 100);
        int step = font.getHeight()+4;
        MultiText text = new MultiText();
        text.SetTextPar(0, 0, font.stringWidth("one two"), step+font.getHeight(), 4, 8, 0, 32,
                image.getGraphics(), "one two three\nfour");
        // "three" wraps because it passes the width, and the newline forces "four" onto a line of
        // its own.
        assertEquals("[one two, three, four]", text.lines.toString());
        text.DrawMultStr();
        assertTrue(Emulator.dark(image, 0, step, 200, font.getHeight()) > 0);
        assertEquals(0, Emulator.dark(image, 0, 2*step, 200, 100-2*step));
        assertEquals(0, Emulator.dark(image, font.stringWidth("one two")+1, 0, 50, 100));
    }

    @Test
    public void textViewerDrawsItsText() throws InterruptedException {
        TextViewer viewer = new TextViewer();
        viewer.setString("A text of several lines\nshown by a TextViewer");
        ((Application)Emulator.midlet).Run(viewer);
        // The thread draws for about 200 ms and then is stopped and given time to end, so the
        // buffer is stable when it is read.
        viewer.start();
        Thread.sleep(200);
        viewer.stop();
        Thread.sleep(100);
        assertSame(viewer, Display.getDisplay(Emulator.midlet).getCurrent());
        assertEquals("TextViewer", viewer.title);
        assertEquals("Open Save Help Quit", String.join(" ", viewer.menu));
        assertTrue(Emulator.dark(viewer.buffer, 0, 0, viewer.getWidth(), viewer.getBody()) > 50);
    }
}
