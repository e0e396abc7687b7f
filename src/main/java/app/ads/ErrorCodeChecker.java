/*
 * Treats an integer as valid only when ErrorCode.lookup returns nonzero for it.
 */
package app.ads;

public final class ErrorCodeChecker implements ValueVerifier {
    public static final ErrorCodeChecker INSTANCE = new ErrorCodeChecker();

    @Override
    public final boolean isValid(int i) {
        return ErrorCode.lookup(i) != 0;
    }
}
