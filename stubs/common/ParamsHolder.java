package common;

/** Stand-in for the ads SDK's ad request builder. */
public final class ParamsHolder {
    public final int kind;

    public ParamsHolder(int kind) {
        this.kind = kind;
    }
}
