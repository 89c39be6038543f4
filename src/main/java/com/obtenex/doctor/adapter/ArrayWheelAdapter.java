/*
 * Serves a fixed String array to a WheelAdapter consumer: the item count, the length of the
 * longest entry, and an index lookup with bounds checks.
 */
package com.obtenex.doctor.adapter;

import com.obtenex.doctor.util.WheelAdapter;

public class ArrayWheelAdapter<T> implements WheelAdapter {
	private String[] items;
	
	
	public ArrayWheelAdapter(String[] items) {
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public int getMaximumLength() {
		// Null entries are skipped and an empty array gives 0; for {"ab", "xyz"} the loop ends at
		// 3.
		int maxLength = 0;
		for (String item : items) {
			if (item != null && item.length() > maxLength) {
				maxLength = item.length();
			}
		}
		return maxLength;
	}

	@Override
	public String getItem(int index) {
		// An index below 0 or at least the length returns null instead of throwing.
		return index >= 0 && index < items.length ? items[index].toString() : null;
	}

}
