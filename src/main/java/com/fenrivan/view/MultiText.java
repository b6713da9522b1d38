package com.fenrivan.view;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws a text inside a box: broken at '\n' and wherever the next word would pass the box's
 * width, each line a font height plus the line gap below the one before, and only the lines that
 * fit the box's height. The caller sets the colour.
 */
public class MultiText {

    int x, y, width, height, lineGap;
    Font font;
    Graphics graphics;
    Vector lines = new Vector();

    public void SetTextPar(int x, int y, int width, int height, int lineGap, int fontSize,
            int fontStyle, int fontFace, Graphics g, String text) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.lineGap = lineGap;
        this.font = Font.getFont(fontFace, fontStyle, fontSize);
        this.graphics = g;
        this.lines.removeAllElements();
        String line = "";
        String word = "";
        for(int i = 0; i <= text.length(); ++i) {
            char c = i < text.length() ? text.charAt(i) : '\n';
            if(c != ' ' && c != '\n') {
                word += c;
                continue;
            }
            if(line.length() > 0 && this.font.stringWidth(line+" "+word) > this.width) {
                this.lines.addElement(line);
                line = word;
            } else {
                line = line.length() > 0 ? line+" "+word : word;
            }
            word = "";
            if(c == '\n') {
                this.lines.addElement(line);
                line = "";
            }
        }
    }

    public void DrawMultStr() {
        this.graphics.setFont(this.font);
        int step = this.font.getHeight()+this.lineGap;
        for(int i = 0; i < this.lines.size() && i*step+this.font.getHeight() <= this.height; ++i) {
            this.graphics.drawString((String)this.lines.elementAt(i), this.x, this.y+i*step,
                    Graphics.TOP|Graphics.LEFT);
        }
    }

}
