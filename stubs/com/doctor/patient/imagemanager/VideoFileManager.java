// Stand-in for the vendor's chat video file manager: like the project's ImageFileManager, a missing
// file is reported through onNoFileError, otherwise the file goes to UUFileLoader (file kind 2).
package com.doctor.patient.imagemanager;

import com.obtenex.doctor.fileloader.IUUFileLoader;
import com.obtenex.doctor.fileloader.UUFileLoader;

import java.io.File;

public class VideoFileManager implements IVideoFileManager {
    private static final VideoFileManager INSTANCE = new VideoFileManager();

    public static IVideoFileManager getInterface() {
        return INSTANCE;
    }

    @Override
    public IUUFileLoader.IUUFileLoderHandler upload(String path, IUUFileLoader.OnFileUploaderListener listener) {
        if (listener == null) return null;
        File file = new File(path);
        if (!file.exists()) {
            listener.onNoFileError();
            return null;
        }
        return UUFileLoader.getInstance().upload(2, file, listener);
    }
}
