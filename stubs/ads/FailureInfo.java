package ads;

/** Stand-in for the consent SDK's update error. */
public final class FailureInfo {
    public final String message;

    public FailureInfo(String message) {
        this.message = message;
    }
}
