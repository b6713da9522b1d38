/*
 * Runs File against the emulator's file system, which Emulator.start registers once per JVM. It
 * covers a write then read round trip, that a second write replaces the file, the message returned
 * on each failure, and reading a packaged resource.
 */
package com.fenrivan.file;

import static org.junit.Assert.assertEquals;

import com.fenrivan.Emulator;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;

/** File through the emulator's JSR-75 file system (roots /c/ and /e/ under user.home). */
public class FileTest {

    @BeforeClass
    public static void start() throws InterruptedException {
        Emulator.start();
    }

    @Test
    public void writeThenReadGivesTheTextBackAndAWriteReplacesTheFile() {
        File file = new File();
        // The text holds a newline, a trailing space and a non-ASCII character, so the encoding
        // and whitespace must both survive the round trip.
        file.writeFile("/c/a.txt", "UTF-8", "hello\nworld \u00e9", "txt");
        assertEquals("hello\nworld \u00e9", file.readFile("/c/a.txt", "UTF-8"));
        file.writeFile("/c/a.txt", "UTF-8", "\u00e9", "txt");
        // The shorter second write read back by a fresh File shows that no bytes of the first
        // write remain.
        assertEquals("\u00e9", new File().readFile("/c/a.txt", "UTF-8"));
    }

    @Test
    public void aMissingFileOrResourceOrAnUnknownEncodingFailsToLoad() {
        // Failures come back as a message naming the path rather than as an exception, including
        // when the encoding is unknown.
        assertEquals("Failed to Loading: /e/missing.txt", new File().readFile("/e/missing.txt", "UTF-8"));
        assertEquals("Failed to Loading: /missing", new File().readResource("/missing", "UTF-8"));
        assertEquals("Failed to Loading: /Main", new File().readResource("/Main", "NO-SUCH-ENCODING"));
    }

    @Test
    public void readResourceGivesThePackagedText() throws Exception {
        // The path is relative, so the test must run from the project root.
        String main = new String(Files.readAllBytes(Paths.get("src/main/resources/Main")), "UTF-8");
        assertEquals(main, new File().readResource("/Main", "UTF-8"));
    }
}
