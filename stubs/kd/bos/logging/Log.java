// Stand-in for the platform's logger, on java.util.logging.
package kd.bos.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Log extends Logger {

    Log(String name) {
        super(name, null);
        setParent(getLogger(""));
    }

    public void error(String message, Throwable error) {
        log(Level.SEVERE, message, error);
    }
}
