/*
 * Stand-in for the Airship SDK's Cancelable (the Airship SDK is not served here): a pending
 * operation that can be cancelled until it is done.
 */
package com.urbanairship;

public interface Cancelable {
  boolean isDone();

  boolean cancel();
}
