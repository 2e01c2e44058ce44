package ads;

import java.util.List;

/** Stand-in for the ads SDK's request configuration: the test device ids. */
public final class TestDeviceConfiguration {
    public final List<String> testDeviceIds;

    public TestDeviceConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
