/*
 * Declares a single weather lookup keyed by a numeric city id.
 */
package com.obtenex.doctor.other;

import com.obtenex.doctor.web.util.OnResultListener;

public interface IOtherUtil {
    void ObtainWeather(long cityId, OnResultListener onResultListener);
}
