package com.obtenex.doctor.util;

/**
 * 头部导航标题
 *
 */
public interface ILife {

	/**
	 * 动态标题
	 */
	public static final int FLAG_LIFE_DYNAMIC = 0;
	/**
	 * 随手拍标题
	 */
	public static final int FLAG_LIFE_BROADCAST = 1;
	/**
	 * 留言板标题
	 */
	public static final int FLAG_LIFE_SIGN = 2;
	/**
	 * 相册标题
	 */
	public static final int FLAG_LIFE_ALBUM = 3;

}
