/*
 * Stand-in for the Airship SDK's channel (the Airship SDK is not served here): the device's push
 * tags, kept in memory (each change logged, tag "Airship"); no server is told.
 */
package com.urbanairship.channel;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AirshipChannel {
  private final Set<String> tags = new CopyOnWriteArraySet<>();

  public TagEditor editTags() {
    return new TagEditor(this);
  }

  void apply(Set<String> added, Set<String> removed) {
    tags.removeAll(removed);
    tags.addAll(added);
    Log.d("Airship", "channel tags " + tags);
  }
}
