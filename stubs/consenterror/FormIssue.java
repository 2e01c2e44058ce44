package consenterror;

/** Stand-in for the consent SDK's form error. */
public final class FormIssue {
    public final int code;
    public final String message;

    public FormIssue(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
