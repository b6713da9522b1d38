package com.fenrivan;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet zenrivo.Main once per test JVM in the emulator's headless mode, with the
 * JSR-75 file system registered, keeps the screen it first shows, and counts dark pixels.
 */
public class Emulator {

    public static MIDlet midlet;
    public static Displayable screen;

    public static synchronized Displayable start() throws InterruptedException {
        if(midlet == null) {
            System.setProperty("java.awt.headless", "true");
            Headless.main(new String[] {"--appclassloader", "system",
                    "--impl", "org.microemu.cldc.file.FileSystem", "zenrivo.Main"});
            midlet = MIDletBridge.getCurrentMIDlet();
            Display display = Display.getDisplay(midlet);
            for(int i = 0; i < 100 && display.getCurrent() == null; ++i) {
                Thread.sleep(50);
            }
            screen = display.getCurrent();
        }
        return screen;
    }

    public static int dark(Image image, int x, int y, int width, int height) {
        int [] rgb = new int[width*height];
        image.getRGB(rgb, 0, width, x, y, width, height);
        int count = 0;
        for(int i = 0; i < rgb.length; ++i) {
            if((rgb[i] & 0xFF) < 128) count++;
        }
        return count;
    }
}
