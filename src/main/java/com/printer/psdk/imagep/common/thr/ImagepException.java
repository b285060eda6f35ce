package com.printer.psdk.imagep.common.thr;

/**
 * An image could not be processed.
 */
public class ImagepException extends Exception {
}
