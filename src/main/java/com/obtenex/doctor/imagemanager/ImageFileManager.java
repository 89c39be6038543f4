/*
 * Uploads and downloads image files through the UUFileLoader singleton, and reuses a local copy
 * when one already exists. download asks getLocalFilePath for a return code, and that method
 * leaves the local file name in the shared target field. download then reads target, so the two
 * steps must run in that order. moveAndRenameImage also writes target.
 */
package com.obtenex.doctor.imagemanager;

import android.text.TextUtils;

import com.uns.log.ILogger;
import com.uns.log.UnsLoggerHelper;
import com.obtenex.doctor.fileloader.IUUFileLoader;
import com.obtenex.doctor.fileloader.UUFileLoader;
import com.obtenex.doctor.util.FileOperation;

import java.io.File;

/**
 * 头像文件管理类，主要是处理上传与下载的过程
 * 上传文件，下载到对应文件
 */
public class ImageFileManager implements IImageFileManager{
	
	/**
	 * These are getLocalFilePath's return codes: non-negative codes let download go on, and
	 * negative ones make it return null.
	 */
	private static final int HAVE_LOCAL_FILE = 1;
	private static final int NO_LOCAL_FILE = 0;
	private static final int ERROR_NO_SDCARD = -1;
	private static final int ERROR_URL = -2;
	
	private String target;
    
	protected static ILogger logger = UnsLoggerHelper.getDefaultLogger();	
	
	private static IImageFileManager imageManager;
	private ImageFileManager(){
		
	}
	
	public static IImageFileManager getInstance(){
		
		if(null == imageManager){
			imageManager = new ImageFileManager();
		}
		
		return imageManager;
	}

	/**
	 * 上传图片
	 */
	@Override
	public IUUFileLoader.IUUFileLoderHandler upload(String path,IUUFileLoader.OnFileUploaderListener listener){
		
		return upload(new File(path), listener);
	}
	
	@Override
	public IUUFileLoader.IUUFileLoderHandler upload(File file, IUUFileLoader.OnFileUploaderListener listener){
		
		// With a null listener nothing is uploaded and null is returned. When the file is missing,
		// the listener gets onNoFileError and the result is also null.
		if(null != listener){
			if(!file.exists()){
				listener.onNoFileError();
			}else{
				return UUFileLoader.getInstance().upload(
						0, file, listener);
			}
		}
		return null;
	}

	/**
	 * 下载图片
	 * @param domain		服务器域名
	 * @param path			服务图片地址
	 * @param savePath		图片保存地址
	 * @param listener		下载结果回调接口
	 * @return IUUFileLoderHandler		下载任务句柄
	 */
	@Override
	public IUUFileLoader.IUUFileLoderHandler download(String domain, String path,
			String savePath, IUUFileLoader.OnFileDownLoaderListener listener) {
		// Plain concatenation with no separator added, so the slash between domain and path must
		// come from one of the two parts.
		return download(domain+path, savePath, listener);
	}

	@Override
	public IUUFileLoader.IUUFileLoderHandler download(String url, String savePath,
			IUUFileLoader.OnFileDownLoaderListener listener) {
		if(!TextUtils.isEmpty(url) ){
			int result = getLocalFilePath(url, savePath);
			IUUFileLoader.IUUFileLoderHandler down = null;
			// On code 1, onLoadSD is offered the cached file first, and onDownloadSuccess follows
			// if it returns false. On code 0, a download to target starts. A cache hit returns
			// null because no task is started.
			if(result >= 0){
				if(result > 0){
					if(!listener.onLoadSD(target)){
						//从sd卡中成功拿出图片时候
		        		listener.onDownloadSuccess(target);
					}
		        }else{
		        	
		        	down = UUFileLoader.getInstance().download(url, target, listener);
		        }
				return down;
			}
		}
    	return null;
	}
	
	/**
	 * @Description: 返回从url形成的本地文件路径，同时内部会检查文件是否存在
	 * @param url  网络地址，包括服务器域名与资源路径
	 * @param targetPath 本地存储路径，	<br/>不带文件名。
	 * @return value<br/>
	 * -2:URL出错<br/>
	 * -1:没有SD卡<br/>
	 * 0 :本地没有该文件，需要去服务器下载<br/>
	 * 1 :本地已有该文件
	 */
	private int getLocalFilePath(String url, String targetPath){
		
		int value = NO_LOCAL_FILE;
		
		if (!FileOperation.hasSDcard()) {			
			logger.e("请插入SDCard");
			return ERROR_NO_SDCARD;
		} else if (!TextUtils.isEmpty(url)){			
			String fileName = FileOperation.getFileName(url);
			// The local name is targetPath, then HEALTHY_, then the URL's file name, with no
			// separator added, so targetPath must end with a separator. moveAndRenameImage builds
			// the same name, so moved files are later found as cache hits.
			target = targetPath + "HEALTHY_"+ fileName;
			File temp = new File(target);
			if (temp.exists()) {
				value = HAVE_LOCAL_FILE;
			}else {
				
				File dir = temp.getParentFile();
				if (!dir.exists()) {
					dir.mkdirs();
				}
			}
		} else {
			return ERROR_URL;
		}		
		return value;
	}

	@Override
	public boolean moveAndRenameImage(String oldPath, String newPath,
			String url) {
		File oldFile = new File(oldPath);
		File fnewpath = new File(newPath);
		if(!fnewpath.exists()){//如果文件夹不存在
			fnewpath.mkdirs();//创建新文件夹
		}
		String fileName = FileOperation.getFileName(url);
		// When no file name can be taken from the URL, nothing is moved and false is returned,
		// though the folder may already have been created above.
		if(fileName == null){
			return false;
		}
		target = newPath+"HEALTHY_"+fileName;
		File fnew=new File(target); 
		oldFile.renameTo(fnew);
		return true;
	}	
}
