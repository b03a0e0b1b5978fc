// Stand-in for the app maker's shared library: Utils, a shared random number generator.
package utils;

import java.util.Random;

public class Utils {
    public static final Random random = new Random();
}
