/*
 * A text-viewing screen with a four-item Functions menu that clears the body to white and draws
 * the stored MultiText on every frame.
 */
package com.fenrivan.view;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextViewer extends Container {
    
    Graphics graphics;
    MultiText multiText;
    int counter = 0;
    String [] func = {"Open", "Save", "Help", "Quit"};
    
    public TextViewer() {
         super("Functions", "Back");
         super.setTitle("TextViewer");
         super.enableMenu(true);
         super.setMenuList(this.func);
         this.graphics = this.getGraphics();
         this.multiText =  new MultiText();
    }
    
    /**
     * Passes the text and the body's size less 5 pixels to MultiText, together with the buffer's
     * graphics.
     */
    public void setString(String text) {
        this.multiText.SetTextPar(5, 5, this.getWidth()-5, this.getBody()-5,
                        5, Font.SIZE_SMALL, Font.STYLE_PLAIN, Font.FACE_PROPORTIONAL, this.graphics, text);
    }

    protected void runing() {
        this.graphics.setColor(255, 255, 255);
        this.graphics.fillRect(0, 0, this.getWidth(), this.getBody());
        this.graphics.setColor(0, 0, 0);
        this.multiText.DrawMultStr();
    }

    protected void initKeys() {
        // Prints once for each key press made while the menu is closed.
        System.out.print("Keys");
    }
    
}
