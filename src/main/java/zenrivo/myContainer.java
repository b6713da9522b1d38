/*
 * A demo screen that shows the "/Main" resource as text, a frame counter in the top-left corner,
 * and an outlined square once Fire has been pressed with the menu closed.
 */
package zenrivo;

import com.fenrivan.file.File;
import com.fenrivan.view.Container;
import com.fenrivan.view.MultiText;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class myContainer extends Container {

    /**
     * Initialised after super() has created the buffer and before the constructor body, so it
     * holds the buffer's graphics.
     */
    Graphics graph = this.getGraphics();
    int counter;
    boolean isdraw = false;

    String [] items ={"Open", "Load", "Help",  "Quit"};
    MultiText multiText;
    public myContainer() {
        super("Functions", "Back");
        this.counter = 0;
        super.setTitle("Name");
        this.setMenuList(this.items);
        this.enableMenu(true);
        this.multiText = new MultiText();
        this.multiText.SetTextPar(0,0,this.getWidth(),this.getBody(), 10,Font.SIZE_SMALL,Font.STYLE_PLAIN,Font.FACE_MONOSPACE, this.graph, new File().readResource("/Main", "UTF-8"));
    }

    protected void runing() {
        this.graph.setColor(255, 255, 255);
        this.graph.fillRect(0, 0, this.getWidth(), this.getBody());
        this.graph.setColor(0, 0, 0);
        this.multiText.DrawMultStr();
        this.graph.drawString(Integer.toString(this.counter), 0, 0, Graphics.TOP|Graphics.LEFT);
        this.counter++;
        if(this.isdraw) {
            this.graph.drawRect(50, 60, 25, 25);
        }
    }

    protected void initKeys() {
        if(this.isFire()) {
            // isdraw is never reset, so the square stays for every later frame.
            this.isdraw = true;
        }
    }

}
