/*
 * Reads text from a file connection or a bundled resource, and writes text to a file, decoding and
 * encoding with a charset the caller names. Each call stores its connection and streams in the
 * instance's fields, and closeAll later uses them to close whatever a failed read or write left
 * open. Reads do not throw. On an IOException they return the text "Failed to Loading: " followed
 * by the path, so callers receive that message in place of the content.
 */
package com.fenrivan.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

public class File {
    
    FileConnection fileConnection;
    InputStream inputStream;
    OutputStream outputStream;
    InputStreamReader reader;
    OutputStreamWriter writer;
    String content;
    
    public String readFile(String path, String encoding) {
        this.content = new String();
        try{
            this.fileConnection = (FileConnection)Connector.open("file://"+path);
            this.inputStream = this.fileConnection.openInputStream();
            this.reader = new InputStreamReader(this.inputStream, encoding);
            int ch;
            while((ch = this.reader.read())!= -1) {
               this.content += (char)ch;
            }
            this.reader.close();
            this.inputStream.close();
            this.fileConnection.close();
        } catch (IOException e) {this.content = "Failed to Loading: "+path; this.closeAll();}
        return this.content;
    }
    
    public void writeFile(String path, String encoding, String content, String extension) {
        try{
            this.fileConnection = (FileConnection)Connector.open("file://"+path);
            // An existing file is deleted and created again, so the write replaces the whole file
            // instead of overwriting it from its start.
            if(this.fileConnection.exists()) {
                this.fileConnection.delete();
            }
            this.fileConnection.create();
            this.outputStream = this.fileConnection.openOutputStream();
            this.writer = new OutputStreamWriter(this.outputStream, encoding);
            this.writer.write(content);
            this.writer.close();
            this.outputStream.flush();
            this.outputStream.close();
            this.fileConnection.close();
        }catch (IOException e) {this.closeAll();}
    }

    public String readResource(String path, String encoding) {
        this.content = new String();
        try{
            this.inputStream = this.getClass().getResourceAsStream(path);
            // getResourceAsStream returns null for a missing resource, and turning that into an
            // IOException gives it the same failure message as an unreadable one.
            if(this.inputStream == null) {
                throw new IOException(path);
            }
            this.reader = new InputStreamReader(this.inputStream, encoding);
            int ch;
            while((ch = this.reader.read())!= -1) {
               this.content += (char)ch;
            }
            this.reader.close();
            this.inputStream.close();

        } catch (IOException e) {this.content = "Failed to Loading: "+path;}
        return this.content;
    }

    /** Closes the streams and the connection that a failed read or write left open. */
    void closeAll() {
        try{
            if(this.inputStream != null) {
                this.inputStream.close();
            }
            if(this.outputStream != null) {
                this.outputStream.close();
            }
        }catch (IOException e) {}
        try{
            if(this.fileConnection != null) {
                this.fileConnection.close();
            }
        }catch (IOException e) {}
    }
    
}
