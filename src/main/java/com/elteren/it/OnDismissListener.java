/*
 * Callback invoked on dismissal, passing an untyped object.
 */
package com.elteren.it;

public interface OnDismissListener {
    public abstract void onDismiss(Object object);
}
