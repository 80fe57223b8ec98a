/*
 * Connects TCPSocketActivity's button field to the btnCmd view and later releases it. The
 * one-argument constructor searches the window's decor view, and unbind clears the reference,
 * throwing if it is called a second time.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class TCPSocketActivity_ViewBinding implements Unbinder {
  private TCPSocketActivity target;

  @UiThread
  public TCPSocketActivity_ViewBinding(TCPSocketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TCPSocketActivity_ViewBinding(TCPSocketActivity target, View source) {
    this.target = target;

    // Throws if btnCmd is absent or is not a Button; the quoted text names the field in that
    // error.
    target.button = Utils.findRequiredViewAsType(source, R.id.btnCmd, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TCPSocketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
