package com.printer.psdk.imagep.common.exts;

import com.jcraft.jzlib.JZlib;
import com.jcraft.jzlib.ZStream;
import com.printer.psdk.imagep.common.thr.ImagepException;

/**
 * Produces a zlib deflate stream from a byte array.
 */
public class ZCDataCompressor {

    /**
     * Compress data for zlib deflate
     *
     * @param data byte[] source data
     * @return byte[] compressed data
     */
    public byte[] compress(byte[] data) throws ImagepException {
        // Null input returns null rather than throwing.
        if (data == null) return null;

        // zlib's conservative deflate bound
        int maxBuf = data.length + (data.length + 7) / 8 + (data.length + 63) / 64 + 11;
        byte[] compressData = new byte[maxBuf];

        ZStream c_stream = new ZStream();
        // level, window bits, memory level
        c_stream.deflateInit(JZlib.Z_DEFAULT_COMPRESSION, 10, 8);

        c_stream.next_in = data;
        c_stream.next_in_index = 0;
        c_stream.next_out = compressData;
        c_stream.next_out_index = 0;

        // Feeds one input byte and allows one output byte per deflate call. It stops when all
        // input is consumed or the output buffer is full.
        while (c_stream.total_in != data.length && c_stream.total_out < maxBuf) {
            c_stream.avail_out = 1;
            c_stream.avail_in = 1;
            c_stream.deflate(JZlib.Z_NO_FLUSH);
        }

        int err;
        // Repeats Z_FINISH, one output byte at a time, until the stream reports Z_STREAM_END.
        while (true) {
            c_stream.avail_out = 1;
            err = c_stream.deflate(JZlib.Z_FINISH);

            if (err == JZlib.Z_STREAM_END)
                break;
        }

        c_stream.deflateEnd();

        // total_out is the number of bytes written, so the result is trimmed to exactly that
        // length.
        int size = (int) c_stream.total_out;
        byte[] zipFile = new byte[size];
        System.arraycopy(compressData, 0, zipFile, 0, zipFile.length);
        return zipFile;
    }

}
