/*
 * Stand-in for the Airship Message Center's Inbox (the Airship SDK is not served here). It keeps
 * its messages in memory: they arrive through deliver(), as a push that carries a message-center
 * message would bring them, and no server is asked. A fetch answers with what has been delivered
 * and, as a refresh does, tells the listeners.
 */
package com.urbanairship.messagecenter;

import android.os.Handler;
import android.os.Looper;

import com.urbanairship.Cancelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Inbox {
  public interface FetchMessagesCallback {
    void onFinished(boolean success);
  }

  private final List<Message> messages = new CopyOnWriteArrayList<>();
  private final List<InboxListener> listeners = new CopyOnWriteArrayList<>();
  private final Handler main = new Handler(Looper.getMainLooper());

  public void addListener(InboxListener listener) {
    listeners.add(listener);
  }

  public void removeListener(InboxListener listener) {
    listeners.remove(listener);
  }

  /** Newest first. */
  public List<Message> getMessages() {
    List<Message> newestFirst = new ArrayList<>(messages);
    newestFirst.sort((a, b) -> Long.compare(b.getSentDateMS(), a.getSentDateMS()));
    return newestFirst;
  }

  /** Puts a message in the inbox and tells the listeners. */
  public void deliver(Message message) {
    messages.add(message);
    notifyUpdated();
  }

  public void deleteMessages(Collection<String> messageIds) {
    messages.removeIf(message -> messageIds.contains(message.getMessageId()));
    notifyUpdated();
  }

  /** Answers on the main thread, unless cancelled first. */
  public Cancelable fetchMessages(FetchMessagesCallback callback) {
    Fetch fetch = new Fetch(callback);
    main.post(fetch);
    return fetch;
  }

  private void notifyUpdated() {
    main.post(() -> {
      for (InboxListener listener : listeners) listener.onInboxUpdated();
    });
  }

  private final class Fetch implements Cancelable, Runnable {
    private final FetchMessagesCallback callback;
    private boolean done;

    Fetch(FetchMessagesCallback callback) {
      this.callback = callback;
    }

    @Override
    public void run() {
      if (done) return;
      done = true;
      callback.onFinished(true);
      notifyUpdated();
    }

    @Override
    public boolean isDone() {
      return done;
    }

    @Override
    public boolean cancel() {
      boolean wasPending = !done;
      done = true;
      return wasPending;
    }
  }
}
