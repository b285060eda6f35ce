package com.printer.psdk.frame.father.command.single;

/**
 * A text part of a command; a disabled part is left out.
 */
public class TextAppendat {

    String text;
    final boolean enable;

    private TextAppendat(String text, boolean enable) {
        this.text = text;
        this.enable = enable;
    }

    public static TextAppendat create(String text) {
        return create(text, true);
    }

    public static TextAppendat create(String text, boolean enable) {
        return new TextAppendat(text, enable);
    }

    public static TextAppendat create(String text, IAppendCallback<String> callback) {
        return create(callback.callback(text));
    }

    public TextAppendat quote() {
        text = "\"" + text + "\"";
        return this;
    }
}
