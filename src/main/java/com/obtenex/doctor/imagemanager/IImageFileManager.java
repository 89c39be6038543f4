package com.obtenex.doctor.imagemanager;

import com.obtenex.doctor.fileloader.IUUFileLoader;

import java.io.File;

/**
 * 头像文件管理类接口
 * 操作图片文件，包括异步下载和上传图片
 */
public interface IImageFileManager {

	/**
	 * 上传文件
	 * @param path     	需要上传到服务器的文件路径
	 * @param listener	上传结果回调
	 */
	public IUUFileLoader.IUUFileLoderHandler upload(String path, IUUFileLoader.OnFileUploaderListener listener);
	
	/**
	 * 上传文件
	 * @param file		需要上传的文件对象
	 * @param listener	上传结果回调
	 */
	public IUUFileLoader.IUUFileLoderHandler upload(File file, IUUFileLoader.OnFileUploaderListener listener);
	
	/**
	 * 下载文件
	 * @param url		文件服务器URL
	 * @param savePath  图片在本地保存的地址，文件名会在函数内部根据URL自定给出
	 * @param listener 	下载器回调
	 */
	public IUUFileLoader.IUUFileLoderHandler download(String url, String savePath, IUUFileLoader.OnFileDownLoaderListener listener);

	/**
	 * Domain and path are joined by plain concatenation, so one of them must carry the separating
	 * slash.
	 */
	public IUUFileLoader.IUUFileLoderHandler download(String domain, String path, String savePath, IUUFileLoader.OnFileDownLoaderListener listener);
	
	/**
	 * 移动文件
	 * @param oldPath 旧的文件存储地址
	 * @param newPath 新的存储地址
	 * @param url	由于修改文件名，所以需要重新构造image名
	 * @return 文件名无法从url得出时返回false
	 */
	public boolean moveAndRenameImage(String oldPath,String newPath, String url);

}
