/*
 * Builds design-library snackbars over an activity's content view and shows them one at a time. A
 * caller gets a manager from from, gets a Builder from newBuilder, configures it and calls show.
 * Builder.show posts the builder to MessageHandler instead of displaying it, and the handler later
 * calls back into show(Builder). For builders with a callback, dismissal posts MSG_DISMISS so the
 * handler can advance its queue. Builder is an inner class, so its defaults come from its own
 * manager's view context.
 */
package com.d.snackbar;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.d.res.ResourceIds.ColorIds;
import com.d.res.ResourceIds.StringIds;
import com.d.res.ResourceIds.ViewIds;
import com.snackbarqueue.snackbar.util.Utils;

/**
 * This class manages snackbars.
 */
public final class SnackbarManager {

  /**
   * Creates a snackbar manager using the given {@link Activity}'s content view As owner.
   *
   * @param owner {@link Activity} that will be used for getting the content view
   * @return snackbar manager instance
   */
  @NonNull public static SnackbarManager from(@NonNull Activity owner) {
    Utils.init();
    return new SnackbarManager(owner.findViewById(android.R.id.content));
  }

  /**
   * Parent passed to Snackbar.make, and the Context source for Builder's default color and action
   * text.
   */
  private final View view;
  private final MessageHandler handler;

  private SnackbarManager(@NonNull View view) {
    this.view = view;
    // MessageHandler uses Handler's no-argument constructor, which binds it to the calling
    // thread's Looper. The manager must therefore be created on a thread with a Looper, and every
    // show(Builder) runs on that thread.
    this.handler = new MessageHandler(this);
  }

  /**
   * Posting rather than displaying directly lets MessageHandler order requests. Delivery is
   * asynchronous, so Builder.show returns before anything appears.
   */
  private void enqueue(@NonNull Builder builder) {
    final Message message = handler.obtainMessage(MessageHandler.MSG_SHOW, builder);
    handler.sendMessage(message);
  }

  /**
   * Called only by MessageHandler, after it has decided this builder is next.
   */
  void show(@NonNull Builder builder) {
    final Snackbar snackbar = Snackbar.make(view, builder.getText(),
        builder.getDuration());
    final View snackbarView = snackbar.getView();
    snackbarView.setBackgroundColor(builder.getBackgroundColor());

    // Reaches into the snackbar's own layout by id; the cast requires that view to be a TextView.
    final TextView snackbarText = (TextView) snackbarView.findViewById(ViewIds.snackbar_text);
    snackbarText.setMaxLines(builder.getMaxLines());
    snackbarText.setTextColor(builder.getTextColor());

    // An action appears only when a click listener is set. A single color takes precedence over a
    // color state list when both are present.
    if (builder.hasAction()) {
      snackbar.setAction(builder.getActionText(), builder.getClickListener());
      if (builder.hasActionTextColor()) {
        snackbar.setActionTextColor(builder.getActionTextColor());
      } else if (builder.hasActionTextColorStateList()) {
        snackbar.setActionTextColor(builder.getActionTextColorStateList());
      }
    }
    // Without this callback the handler is never told of the dismissal, and it replaces this
    // builder on the next request instead of waiting.
    if (builder.hasCallback()) {
      snackbar.addCallback(new Snackbar.Callback() {
        // Fires for every dismissal event (timeout, swipe, action click or replacement), and each
        // one advances the queue by one.
        @Override public void onDismissed(Snackbar snackbar, int event) {
          final Message message = handler.obtainMessage(MessageHandler.MSG_DISMISS);
          handler.sendMessage(message);
        }
      });
    }

    snackbar.show();
  }

  @NonNull public Builder newBuilder(@NonNull String text) {
    return new Builder(text);
  }

  /**
   * Collects display settings; the package-private getters and has-methods are read by
   * show(Builder) and MessageHandler.
   */
  public class Builder {
    private boolean hasCallback;
    private boolean hasActionTextColor;
    private ColorStateList actionTextColorStateList;
    private CharSequence actionText;
    private View.OnClickListener clickListener;
    @ColorInt private int actionTextColor;
    @ColorInt private int textColor;
    @ColorInt private int backgroundColor;
    private CharSequence text;
    private int maxLines;
    private int duration;

    /**
     * Defaults: one line of text, long duration, no callback and no action listener. textColor -1
     * has every ARGB bit set, which is opaque white. The background color and action label are
     * loaded from the manager's view context right here.
     */
    private Builder(@NonNull CharSequence text) {
      this.text = text;
      this.maxLines = 1;
      this.textColor = -1;
      this.backgroundColor = ContextCompat.getColor(view.getContext(),
          ColorIds.default_background);
      this.hasCallback = false;
      this.duration = Snackbar.LENGTH_LONG;
      this.actionText = view.getContext().getString(StringIds.default_action);
    }

    /**
     * True makes later requests queue behind this snackbar until it is dismissed.
     */
    public @NonNull Builder setHasCallback(boolean hasCallback) {
      this.hasCallback = hasCallback;
      return this;
    }

    /**
     * Passed unchanged to Snackbar.make. With LENGTH_INDEFINITE and a callback, queued snackbars
     * wait until this one is dismissed some other way.
     */
    public @NonNull Builder setDuration(int duration) {
      this.duration = duration;
      return this;
    }

    /**
     * Posts to the handler; repeated calls enqueue the same builder again.
     */
    public void show() {
      enqueue(this);
    }

    @NonNull CharSequence getText() {
      return text;
    }

    int getMaxLines() {
      return maxLines;
    }

    int getDuration() {
      return duration;
    }

    @ColorInt int getBackgroundColor() {
      return backgroundColor;
    }

    @ColorInt int getTextColor() {
      return textColor;
    }

    @ColorInt int getActionTextColor() {
      return actionTextColor;
    }

    @NonNull CharSequence getActionText() {
      return actionText;
    }

    View.OnClickListener getClickListener() {
      return clickListener;
    }

    ColorStateList getActionTextColorStateList() {
      return actionTextColorStateList;
    }

    /**
     * Derived from the listener alone, so setting action text without a listener shows no action.
     */
    boolean hasAction() {
      return clickListener != null;
    }

    boolean hasCallback() {
      return hasCallback;
    }

    boolean hasActionTextColor() {
      return hasActionTextColor;
    }

    boolean hasActionTextColorStateList() {
      return actionTextColorStateList != null;
    }
  }
}
