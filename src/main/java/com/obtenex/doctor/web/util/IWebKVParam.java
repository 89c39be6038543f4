package com.obtenex.doctor.web.util;

/**
 * The params of one call, key by key.
 */
public interface IWebKVParam {

	void put(String key, Object value);
}
