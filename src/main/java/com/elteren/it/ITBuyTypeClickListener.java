/*
 * Callback for a click that also passes a boolean flag.
 */
package com.elteren.it;

import android.view.View;

public interface ITBuyTypeClickListener {
  void Click(View v, boolean isExherting);
}
