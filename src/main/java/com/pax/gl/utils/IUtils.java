package com.pax.gl.utils;

/**
 * Date, time and address checks plus a single-reader, single-writer byte ring buffer and a file
 * system flush.
 */
public interface IUtils {
    /**
     * Only the method names show what these validators accept; their formats are not fixed by the
     * shown code.
     */
    boolean isTimeValid(String time);

    boolean isDateValid(String date);

    /**
     * Returns whether the string is an IPv4 address; a null argument is not handled by anything
     * shown here.
     */
    boolean isIpv4(String ip);

    // make sure you understand the difference between '%' and '%%' before go on!
    // Please refer to javadoc of String.format class
    String formatIpAddress(String pattern);

    /**
     * offset and length both means the valid length of source or target byte array to compare
     * Of course, the parameter 'length' cannot be bigger than the shortest byte array
     */
    boolean isByteArrayValueSame(byte[] source, int sourceOffset, byte[] target, int targetOffset, int length);

    /**
     * IRingBuffer is a thread-safe implementation for ring buffer.
     * Thread-safe means one thread is writing while another thread is reading, but not multiple threads all reading or writing to one pipe at same time.
     * Currently only 1 reading thread, 1 writing thread are supported.
     */
    interface IRingBuffer {
        /**
         * @param source the byte array that you want to write to the pipe
         * @param length the length of the first @arg source that you want to use. maximum is source.length
         * @return praticallyWrittenLength, which may be less than the arg 'length'
         * if the internal buffer length is small. But in this case you should never use RingBuffer class.
         * You cannot write to this pipe if no one reads from it!
         */
        int write(byte[] source, int length);

        /**
         * @param target buffer that you receive data into
         * @param offset write data to target buffer start from this point
         * @param length maximum vaid length of target buffer
         * Actually this means if the length of target buffer is 100, then the parameter length is 120, offset is 30, it is safe to read(buffer, 30, 120), this may read 100 bytes to offset 30
         * @return how many bytes are actually put into @arg buffer
         */
        int read(byte[] target, int offset, int length);

        /**
         * returns the actual content of the RingBuffer as a byte array.  This method will create a copy of the
         * internal ByteBuffer into a heap-based byte array.
         * @return a byte[] representation of the internal ByteBuffer
         */
        byte[] read();
        /**
         * @return an <code>int</code> representation of the number of bytes currently available to read
         */
        int available();

        /**
         * reset both read and write pointer, discarding any content
         * Effectively reset the number available
         */
        void reset();
    }

    /**
     * construct a IRingBuffer instance
     */
    IRingBuffer createRingBuffer(int length);

    /**
     * force file system to save data now
     */
    void fileSystemSync();
}
