/*
 * Callback that receives the position of the selected item.
 */
package com.elteren.it;

public interface OnItemSelectedListener {
	void onItemSelected(int position);
}
