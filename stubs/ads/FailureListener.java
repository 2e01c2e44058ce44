package ads;

/** Stand-in for the consent SDK's consent-info update failure listener. */
public interface FailureListener {
    void onFailure(FailureInfo error);
}
