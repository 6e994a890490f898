/*
 * Writes each message as a line to standard output.
 */
package net.util;

public class Logger {

    public static void log(String message) {
        System.out.println(message);
    }
}
