package com.printer.psdk.frame.toolkit;

/**
 * Text replacements for printer commands.
 */
public class PReplaceKit {

    /**
     * Each {@code "} becomes TSPL's {@code \["]}.
     */
    public static String replaceQuote(String text) {
        return text.replace("\"", "\\[\"]");
    }
}
