// Stand-in for the app's server, older version's protocol: {cmd, params} posted to the path a *Util names.
package server;

import com.google.gson.JsonObject;

public class OldProtocol {
    static JsonObject handle(Store store, String path, JsonObject body) {
        throw new DoctorServer.Failure("未知的命令 " + body.get("cmd"));
    }
}
