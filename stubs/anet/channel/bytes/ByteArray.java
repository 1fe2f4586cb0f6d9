// Stand-in for the maker's network SDK (not served): a byte buffer with a data length.
package anet.channel.bytes;

public class ByteArray {
    private final byte[] buffer;
    private int dataLength;

    private ByteArray(byte[] buffer, int dataLength) {
        this.buffer = buffer;
        this.dataLength = dataLength;
    }

    public static ByteArray create(int length) {
        return new ByteArray(new byte[length], 0);
    }

    public byte[] getBuffer() { return buffer; }
    public int getDataLength() { return dataLength; }
    public void setDataLength(int dataLength) { this.dataLength = dataLength; }
}
