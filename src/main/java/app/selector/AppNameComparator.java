/*
 * Sorts AppInfo objects by appName using String.compareTo, which is case-sensitive, so "Zoo" comes
 * before "apple"; two null labels compare equal through the identity check.
 */
package app.selector;

import java.util.Comparator;

import jallanor.fldr.data.AppInfo;

// Orders apps by label, with null labels first
public final class AppNameComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      String firstLabel = ((AppInfo)first).appName;
      String secondLabel = ((AppInfo)second).appName;
      return firstLabel == secondLabel ? 0 : (firstLabel == null ? -1 : (secondLabel == null ? 1 : firstLabel.compareTo(secondLabel)));
   }
}
