/*
 * Provides an abstract full-screen canvas that runs a frame loop and draws a title bar, a soft-key
 * bar and an optional pop-up menu around an off-screen body image. After start(), a thread calls
 * the subclass's runing(), which draws into the buffer from getGraphics(), then repaints and waits
 * until paint has copied that buffer between the bars. Key presses set boolean flags and go to
 * menuKeys while the menu is open, or to the subclass's initKeys otherwise. The direction and
 * digit flags are then cleared again.
 */
package com.fenrivan.view;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class Container  extends Canvas implements Runnable{

    Thread thread;
    
    Graphics graph;
    Image buffer;
    
    String title = "";
    boolean isMenu = false;
    boolean enableMenu = false;
    String [] menu;
    /**
     * menuw and menuh size the pop-up and cursorh is the height of one menu row, all taken from
     * the screen size in the constructor.
     */
    int menuw, menuh, cursorh;
    int curindex;
    int curmax = 3;
    int ice = 0;
    
    
    public boolean keyup, keydown, keyleft, keyright, keyfire, key1, key3,
            key7, key9, keypound, keystar, key0, softleft, softright = false;

    Font menuFont;
    
    public String soft1, soft2;
    
    public void enableMenu(boolean enabled) {
        this.enableMenu = enabled;
    }
    
    /**
     * Lists shorter than four shrink the pop-up to one row per item, e.g. cursorh 53 and three
     * items give menuh 159. curmax becomes the last index, which bounds curindex. A null or empty
     * list clears enableMenu.
     */
    public void setMenuList(String [] menu) {
        this.menu = menu;
        if(menu !=  null && menu.length != 0 ) {
            if(menu.length < 4) {
                this.menuh = this.cursorh * menu.length;
            }
            this.curmax = menu.length-1;
        }else
            this.enableMenu = false;
    }

    public Container(String soft1, String soft2) {
        this.setFullScreenMode(true);
        // The buffer covers only the body, the height less a fifth, since paint puts it below the
        // top bar and the bottom bar takes the rest.
        this.buffer = Image.createImage(this.getWidth(), this.getBody());
        this.graph = this.buffer.getGraphics();
        this.key0 = this.keystar = this.keypound = this.key3 = this.key1 = this.key9 = 
        this.key7 = this.keyfire = this.keyright = 
        this.keyleft = this.keydown = this.keyup = false;
        // Five sixths of width and body: on a 240x320 screen menuw is 200, menuh 214 and cursorh
        // 53.
        this.menuw = this.getWidth()-this.getWidth()/6;
        this.menuh = this.getBody()-this.getBody()/6;
        this.cursorh = this.menuh/4;
        this.menuFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        this.soft1 = soft1;
        this.soft2 = soft2;
    }
    
    protected abstract void runing();
    
    /**
     * Each call starts a new thread, and the loop in run continues only on the thread stored last,
     * so an older one ends.
     */
    public void start() {
        this.thread = new Thread(this);
        this.thread.start();
    }
    
    public void stop() {
        this.thread = null;
    }
    
    /**
     * Returns the graphics of the off-screen body buffer, not of the screen, and drawing there
     * appears after the next paint.
     */
    public Graphics getGraphics() {
        return this.graph;
    }
    
    protected void paint(Graphics g) {
        g.setFont(this.menuFont);
        // Offset by the bar height so the body starts just under the title bar.
        g.drawImage(this.buffer, 0, this.getBarHeight(), Graphics.TOP|Graphics.LEFT);
        g.setColor(60,60,60); //top
        g.fillRect(0,0,this.getWidth(),this.getBarHeight());
        g.fillRect(0,this.getHeight()-this.getBarHeight(),this.getWidth(),this.getBarHeight()); //bottom
        g.setColor(180,180,180);
        g.fillRect(0,this.getBarHeight()-2,this.getWidth(),1);
        g.setColor(200,200,200);
        g.fillRect(0,this.getBarHeight()-1,this.getWidth(),1);
        
        if(this.softleft)  {
            g.setColor(0,220,150);
            g.fillRect(0, this.getHeight()-this.getBarHeight(), this.getWidth()/2, this.getBarHeight()+2);
        }
        
        if(this.softright) {
            g.setColor(0,220,150);
            g.fillRect(this.getWidth()/2, this.getHeight()-this.getBarHeight(), this.getWidth()/2, this.getBarHeight()+2);
        }
        
        g.setColor(255,255,255);
        g.drawString(this.title, 5, 5, Graphics.TOP|Graphics.LEFT);
        
        // Labels are centred vertically in the bottom bar, and the right one is measured so it
        // ends 10 pixels from the edge.
        g.drawString(this.soft1, 10, this.getHeight()-this.getBarHeight()+
                (this.getBarHeight()-this.menuFont.getHeight())/2, Graphics.TOP|Graphics.LEFT);
        
        g.drawString(this.soft2, this.getWidth()-this.menuFont.stringWidth(this.soft2)-10, this.getHeight()-this.getBarHeight() +
                (this.getBarHeight()-this.menuFont.getHeight())/2, Graphics.TOP|Graphics.LEFT);
        
        if(this.isMenu) {
            g.setColor(60,60,60);
            // The pop-up is centred in the body, and the highlight is moved down by curindex rows.
            g.fillRect((this.getWidth()-this.menuw)/2, this.getBarHeight()+(this.getBody()-this.menuh)/2, this.menuw, this.menuh);
            
            g.setColor(0,220,150);
            g.fillRect((this.getWidth()-this.menuw)/2, this.getBarHeight()+
                    (this.getBody()-this.menuh)/2+(this.curindex*this.cursorh), this.menuw, this.cursorh);
            
            g.setColor(255,255,255);
            
            for(int i = 0; i < this.menu.length; ++i){
                g.drawString(this.menu[i],
                        (this.getWidth()-this.menuFont.stringWidth(this.menu[i]))/2, (this.getBody()-this.menuh)/2+(this.cursorh*(i+1)),
                        Graphics.TOP|Graphics.LEFT);
            }
        }
        
    }
    
    /**
     * A tenth of the height, e.g. 32 on a 320-pixel screen, where top bar, body (256) and bottom
     * bar add up to 320.
     */
    private int getBarHeight() {
        return this.getHeight()/10;
    }
    
    public final int getBody() {
        return this.getHeight()-this.getHeight()/5;
    }
   
    public void run() {
        // stop() clears the thread reference, which ends this loop
        while(this.thread == Thread.currentThread()) {
            // There is no pause between frames, so the next frame starts as soon as this one
            // is painted.
            this.runing();
            this.repaint();
            this.serviceRepaints();
        }
    }
    
    public void setTitle(String str){
        this.title = str;
    }
    
    /**
     * Flags are set, read by menuKeys or initKeys, then cleared, so those two calls are where a
     * press is seen.
     */
    protected void keyPressed(int keyCode) {
        this.cursorKeys(keyCode,true);
        if(this.isMenu) 
            this.menuKeys(keyCode);
        else
            this.initKeys();
        this.cursorKeys(keyCode,false);
        // With the menu enabled, key code -6 lights the left half of the bar and opens or closes
        // the menu, and keyReleased clears the light.
        if(keyCode == -6) {
            if(this.enableMenu) {
                this.softleft = true;
                if(this.isMenu) this.isMenu = false;
                else this.isMenu = true;
            }
        }
        // The right soft key only sets softright, which isRSoft reports until the key is released.
        if(keyCode == -7) {
            this.softright = true;
        }
    }
    
    public void keyReleased(int keyCode) {
        this.cursorKeys(keyCode,false);
        if(keyCode == -6) {
            this.softleft = false;
        }
        if(keyCode == -7) {
            this.softright = false;
        }
    }
    
    /**
     * Moves one row per press, clamped to 0..curmax, e.g. Down on the last of four items keeps
     * curindex at 3.
     */
    protected void menuKeys(int keyCode) {
        if(this.isUp()) {
            this.curindex--;
            if(this.curindex < 0)  this.curindex = 0;
        }
        if(this.isDown()) {
            this.curindex++;
            if(this.curindex > this.curmax) this.curindex = this.curmax;
        }
    }
    
    protected abstract void initKeys();
    
    /**
     * Each direction answers to both its game action and its keypad digit.
     */
    private void cursorKeys(int keyCode, boolean b){
        int gameAction = getGameAction(keyCode);
        if(gameAction == Canvas.LEFT|| keyCode==Canvas.KEY_NUM4)
            this.keyleft=b;
        
        if(gameAction == Canvas.RIGHT|| keyCode==Canvas.KEY_NUM6)
            this.keyright=b;
        
        if(gameAction == Canvas.UP|| keyCode==Canvas.KEY_NUM2)
            this.keyup=b;
        
        if(gameAction == Canvas.DOWN|| keyCode==Canvas.KEY_NUM8)
            this.keydown=b;
        
        if(gameAction == Canvas.FIRE|| keyCode==Canvas.KEY_NUM5)
            this.keyfire=b;
        
        if(keyCode==Canvas.KEY_NUM1)
            this.key1 = b;
        
        if(keyCode==Canvas.KEY_NUM3)
            this.key3 = b;
        
        if(keyCode==Canvas.KEY_NUM7)
            this.key7 = b;
        
        if(keyCode==Canvas.KEY_NUM9)
            this.key9 = b;
        
        if(keyCode == Canvas.KEY_NUM0)
            this.key0 = b;
        
        if(keyCode == Canvas.KEY_POUND)
            this.keypound = b;
        
        if(keyCode == Canvas.KEY_STAR)
            this.keystar = b;
        
        if(keyCode == -6)
            this.softleft = b;
    }
    
    public boolean isLeft(){
        return this.keyleft;
    }
    
    public boolean isRight(){
        return this.keyright;
    }
    
    public boolean isUp(){
        return this.keyup;
    }
    
    public boolean isFire(){
        return this.keyfire;
    }
    
    public boolean isDown(){
        return this.keydown;
    }
    
    public boolean isOne() {
        return this.key1;
    }
    
    public boolean isThree() {
        return this.key3;
    }
    
    public boolean isSeven() {
        return this.key7;
    }
    
    public boolean isNine() {
        return this.key9;
    }
    
    public boolean isPound() {
        return this.keypound;
    }
    
    public boolean isStar() {
        return this.keystar;
    }
    
    public boolean isZero() {
        return this.key0;
    }
    
    public boolean isRSoft() {
        return this.softright;
    }
    
    public boolean isLSoft() {
        return this.softleft;
    }
}
