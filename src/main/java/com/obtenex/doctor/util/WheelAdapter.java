package com.obtenex.doctor.util;

/**
 * Items of a {@link WheelView}.
 */
public interface WheelAdapter {

	int getItemsCount();

	String getItem(int index);

	int getMaximumLength();
}
