/* Stand-in for Google Mobile Ads internals (not served by any registry), under the names the app calls them by. */
package a4;

/** Bytes read in order from a position up to a limit, as the ads SDK's media parser reads them. */
public final class k71 {
    public final byte[] data;
    public int b;
    public int c;

    public k71(byte[] data) {
        this.data = data;
        this.c = data.length;
    }

    /** Moves the read position. */
    public void e(int position) {
        b = position;
    }

    /** Reads a big-endian four-byte integer. */
    public int i() {
        int value = (data[b] & 0xFF) << 24 | (data[b + 1] & 0xFF) << 16 | (data[b + 2] & 0xFF) << 8 | (data[b + 3] & 0xFF);
        b += 4;
        return value;
    }

    /** Reads one unsigned byte. */
    public int n() {
        return data[b++] & 0xFF;
    }

    /** Reads length bytes into buffer from offset. */
    public void a(byte[] buffer, int offset, int length) {
        System.arraycopy(data, b, buffer, offset, length);
        b += length;
    }
}
