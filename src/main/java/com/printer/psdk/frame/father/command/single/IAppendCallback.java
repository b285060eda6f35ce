package com.printer.psdk.frame.father.command.single;

/**
 * Changes an appended value before it is written.
 */
public interface IAppendCallback<T> {

    T callback(T accept);
}
