// Stand-in for XDroidMvp's net NetError (scrambled cn.a.a.h.e_2): an exception with an error type;
// a() gives the message to show.
package cn.a.a.h;

public class e_2 extends Exception {
    public static final int ParseError = 0;
    public static final int NoConnectError = 1;
    public static final int AuthError = 2;
    public static final int NoDataError = 3;
    public static final int BusinessError = 4;
    public static final int OtherError = 5;

    private final int type;

    public e_2(String message, int type) {
        super(message);
        this.type = type;
    }

    public e_2(Throwable cause, int type) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String a() {
        return getMessage();
    }
}
