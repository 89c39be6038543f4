// Stand-in for the vendor's video file manager interface; uploads go through the project's file
// loader (IUUFileLoader).
package com.doctor.patient.imagemanager;

import com.obtenex.doctor.fileloader.IUUFileLoader;

public interface IVideoFileManager {
    IUUFileLoader.IUUFileLoderHandler upload(String path, IUUFileLoader.OnFileUploaderListener listener);
}
