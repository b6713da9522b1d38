/*
 * Checks three things on a plain Application subclass. Its out method prefixes each line with a
 * running count that starts at 1. pauseApp and startApp switch isPaused. exit calls
 * destroyApp(true) while the MIDlet context still exists, then removes that context.
 */
package com.fenrivan.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenrivan.Emulator;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class ApplicationTest {

    @BeforeClass
    public static void start() throws InterruptedException {
        Emulator.start();
    }

    @Test
    public void outNumbersPauseIsFollowedAndExitDestroysBeforeNotifying() {
        // Slot 0 holds the flag destroyApp got, and slot 1 holds whether the context was still
        // registered during the call; an array lets the anonymous class write them.
        final boolean [] destroyed = new boolean[2];
        Application app = new Application() {
            public void destroyApp(boolean unconditional) {
                destroyed[0] = unconditional;
                destroyed[1] = MIDletBridge.getMIDletContext(this) != null;
            }
        };
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The finally restores the real System.out even if out throws, so later tests do not print
        // into this buffer.
        System.setOut(new PrintStream(printed, true));
        try {
            app.out("a");
            app.out("b");
        } finally {
            System.setOut(out);
        }
        // Carriage returns are stripped so the check holds where println ends lines with CRLF.
        assertEquals("1 > a\n2 > b\n", printed.toString().replace("\r", ""));
        app.pauseApp();
        assertTrue(app.isPaused());
        app.startApp();
        assertFalse(app.isPaused());
        app.exit();
        assertTrue(destroyed[0] && destroyed[1]);
        // Together with the check above, this shows destroyApp ran before the context was dropped.
        assertNull(MIDletBridge.getMIDletContext(app));
    }
}
