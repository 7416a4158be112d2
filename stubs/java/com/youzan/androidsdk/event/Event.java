// Stand-in for the YouZan shop SDK: an event of the shop page that the browser hands to a subscriber.
package com.youzan.androidsdk.event;

public interface Event {
}
