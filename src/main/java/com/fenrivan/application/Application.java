/*
 * A MIDlet base class that keeps the Display, shows a given screen through Run, records pause
 * state from the lifecycle callbacks and prints numbered debug lines.
 */
package com.fenrivan.application;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class Application extends MIDlet{
    private Display disp;
    private boolean isPause;
    protected int out_count;

    public Application() {
        disp = Display.getDisplay(this);
        out_count  = 1;
    }
    
    public void Run(Displayable view) {
        disp.setCurrent(view);
    }

    public boolean isPaused() {
        return isPause;   
    }

    public void exit() {
        destroyApp(true);
        this.notifyDestroyed();
    }

    public void startApp() {
        isPause = false;    
    }

    public void pauseApp() {
        isPause = true;    
    }

    public void destroyApp(boolean unconditional) {
        
    }
    
    /**
     * Prefixes each line with a running count that starts at 1, so the first call prints "1 > "
     * followed by obj.
     */
    public void out(Object obj) {
        System.out.println(Integer.toString(out_count)+" > "+obj);
        out_count++;
    }

}
