package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nullable;

@Deprecated
public final class IoUtils {
	
	/**
	 * Close 'closeable', ignoring any checked exceptions. Does nothing if 'closeable' is null.
	 */
	public static void closeQuietly(@Nullable Closeable closeable) {
		// Only IOException is swallowed; unchecked exceptions from close still propagate.
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (IOException ignored) {
		}
	}
	
	/**
	 * Returns the number of bytes copied. If {@code flush} is true, both streams are closed afterwards.
	 */
	@Deprecated
	public static long copy(InputStream in, OutputStream out, boolean flush) throws IOException {
		final int BUFFER_SIZE = 1024;
		long total = 0;
		byte[] buffer = new byte[BUFFER_SIZE];
		int c;
		try {
			// Reads until end of stream, so a blocking input stream blocks this call too.
			while ((c = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
				// Counts only bytes actually read, so the returned total is exact even when reads
				// return short chunks.
				total += c;
				out.write(buffer, 0, c);
			}
		} finally {
			// Both streams are closed even when copying throws; when flush is false the caller
			// still owns them.
			if (flush) {
				closeQuietly(in);
				closeQuietly(out);
			}
		}
		return total;
	}

}
