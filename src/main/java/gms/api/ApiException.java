/*
 * Turns a Status into a checked exception whose message is the status code and message joined by a
 * colon.
 */
package gms.api;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    @Deprecated
    public final Status status;

    public ApiException(Status status) {
        super(buildMessage(status));
        this.status = status;
    }

    private static String buildMessage(Status status) {
        int statusCode = status.getStatusCode();
        String statusMessage = status.getStatusMessage();
        // A null message becomes empty, so code 7 with no message yields "7: "; the capacity is
        // only a starting size, and StringBuilder grows when needed.
        if (statusMessage == null)
            statusMessage = "";

        int numDigits = String.valueOf(statusMessage).length();
        StringBuilder messageBuilder = new StringBuilder(numDigits + 13);
        messageBuilder.append(statusCode);
        messageBuilder.append(": ");
        messageBuilder.append(statusMessage);
        return messageBuilder.toString();
    }
}
