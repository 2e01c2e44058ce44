package ads;

import common.ParamsHolder;

/** Stand-in for the ads SDK's ad request. */
public final class AdLoadRequest {
    public final ParamsHolder params;

    public AdLoadRequest(ParamsHolder params) {
        this.params = params;
    }
}
