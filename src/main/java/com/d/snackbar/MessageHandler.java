/*
 * Serializes snackbar display on the handler's thread. SnackbarManager posts MSG_SHOW carrying a
 * Builder, and the dismissal callback of a builder that has one posts MSG_DISMISS. The head of the
 * queue is the builder most recently shown. A new request waits only if that head has a callback,
 * because only such a builder will post MSG_DISMISS to advance the queue. Otherwise the head is
 * replaced and the new snackbar is shown at once.
 */
package com.d.snackbar;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Snackbars should be displayed sequentially.
 */
final class MessageHandler extends Handler {

  /**
   * Carries a Builder in Message.obj; posted by SnackbarManager.enqueue.
   */
  static final int MSG_SHOW = 1;
  /**
   * Carries no payload; posted from the Snackbar.Callback that SnackbarManager.show attaches when
   * the builder has a callback.
   */
  static final int MSG_DISMISS = 0;

  /**
   * The head is the builder on screen or last shown. Any builder behind it has a callback-bearing
   * builder ahead of it.
   */
  private Queue<SnackbarManager.Builder> queue = new LinkedList<>();
  /**
   * Weak, so the handler and its pending messages do not keep the manager alive. Once the manager
   * is collected, showSnackbar silently does nothing.
   */
  private WeakReference<SnackbarManager> ownerRef;

  MessageHandler(SnackbarManager owner) {
    this.ownerRef = new WeakReference<>(owner);
  }

  @Override public void handleMessage(Message msg) {
    // Any other message code is ignored.
    switch (msg.what) {
      case MSG_SHOW:
        handleShowMessage(msg);
        break;
      case MSG_DISMISS:
        // Removes the builder whose snackbar was just dismissed before choosing the next one.
        queue.poll();
        showNext();
        break;
    }
  }

  /**
   * Trace: with an empty queue, poll does nothing and the builder is added and shown. With head A
   * lacking a callback, A can never post MSG_DISMISS, so it is dropped, B takes its place and is
   * shown over it. With head A having a callback, B is only appended and waits for A's dismissal.
   */
  private void handleShowMessage(Message msg) {
    final SnackbarManager.Builder current = queue.peek();
    final SnackbarManager.Builder builder = (SnackbarManager.Builder) msg.obj;
    if (current == null || !current.hasCallback()) {
      queue.poll();
      queue.add(builder);
      showNext();
    } else {
      queue.add(builder);
    }
  }

  /**
   * Skips stale heads first, so the builder shown is either callback-bearing or alone in the
   * queue.
   */
  private void showNext() {
    dropDismissed();
    if (!queue.isEmpty()) {
      showSnackbar(queue.peek());
    }
  }

  private void showSnackbar(SnackbarManager.Builder builder) {
    final SnackbarManager owner = ownerRef.get();
    if (owner != null) {
      owner.show(builder);
    }
  }

  /**
   * Drops the head of the queue while it's stale.
   */
  private void dropDismissed() {
    // Example: after a dismiss leaves [B without callback, C with callback], B is dropped and C is
    // shown. A lone B is kept and shown.
    while (isHeadStale()) {
      queue.poll();
    }
  }

  /**
   * True only when the head lacks a callback and at least one builder follows it.
   */
  private boolean isHeadStale() {
    if (!queue.isEmpty()) {
      final boolean hasCallbackAtHead = queue.peek().hasCallback();
      final boolean isSingleton = queue.size() == 1 && !queue.peek().hasCallback();
      return !hasCallbackAtHead && !isSingleton;
    }
    return false;
  }
}
