/*
 * Implementations give a start time and an end time, each as a count of milliseconds.
 */
package app.util;

public interface TimeRange {
    long getStartMillis();

    long getEndMillis();
}
