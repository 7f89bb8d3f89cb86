/* Stand-in for the Airship SDK's TagEditor (the Airship SDK is not served here). */
package com.urbanairship.channel;

import java.util.HashSet;
import java.util.Set;

/** Collects tag additions and removals; apply() hands them to the channel at once. */
public class TagEditor {
  private final AirshipChannel channel;
  private final Set<String> added = new HashSet<>();
  private final Set<String> removed = new HashSet<>();

  TagEditor(AirshipChannel channel) {
    this.channel = channel;
  }

  public TagEditor addTag(String tag) {
    removed.remove(tag);
    added.add(tag);
    return this;
  }

  public TagEditor removeTag(String tag) {
    added.remove(tag);
    removed.add(tag);
    return this;
  }

  public void apply() {
    channel.apply(added, removed);
  }
}
