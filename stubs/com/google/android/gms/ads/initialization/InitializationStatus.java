/* Stand-in for Google Mobile Ads (not served by any registry): no ad ever loads here, and no reward is earned unless a test calls earnReward. */
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** The state of each ad network adapter; none are installed here. */
public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
