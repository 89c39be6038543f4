// Stand-in for the vendor's chat audio file manager: like the project's ImageFileManager, a missing
// file is reported through onNoFileError, otherwise the file goes to UUFileLoader (file kind 1).
package com.doctor.patient.imagemanager;

import com.obtenex.doctor.fileloader.IUUFileLoader;
import com.obtenex.doctor.fileloader.UUFileLoader;

import java.io.File;

public class AudioFileManager implements IAudioFileManager {
    private static final AudioFileManager INSTANCE = new AudioFileManager();

    public static IAudioFileManager getInterface() {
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
        return UUFileLoader.getInstance().upload(1, file, listener);
    }
}
