/*
 * Starts the MIDlet by showing a myContainer and running its frame loop.
 */
package zenrivo;

import com.fenrivan.application.Application;
import com.fenrivan.file.File;

public class Main extends Application{
    
    public void startApp()  {
        new File().readResource("/Main", "UTF-8");
        myContainer myc = new myContainer();
        this.Run(myc);
        myc.start();
    }
    
}
